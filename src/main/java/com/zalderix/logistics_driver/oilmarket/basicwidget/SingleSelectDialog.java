/*
 * Wraps a MySingleListAdapter in a centered dialog with a title, a list and confirm and cancel
 * buttons. Building the views is left to onCreate, which binds the adapter, turns each row tap
 * into changeSelectState and sizes the window. Confirm only calls selectOk and leaves the dialog
 * open, so the listener reads the choice (for example through getmSelectItem) and dismisses it.
 * Cancel calls seletCancel and then dismisses. The adapter's list and selection belong to the
 * caller, so a choice made here is still on the adapter after the dialog closes.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.adapter.MySingleListAdapter;
import com.zalderix.logistics_driver.oilmarket.util.OilScreenUtils;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;

public class SingleSelectDialog extends Dialog {

    private Context context;
    private View view;
    //设置点击外部可以取消
    private boolean isBackCancelable;
    //按回退键可以取消
    private boolean iscancelable;
    private OnSelectResultListener onSelectResultListener;
    /**
     * Set to CENTER by the constructor and read in onCreate to pick how the window is sized.
     */
    int gravity ;
    private MySingleListAdapter mAdapter;
    private String mTitle;

    /**
     * Only stores its arguments. The adapter and listener are first used in onCreate, when the
     * dialog is shown.
     */
    public SingleSelectDialog(Context context, boolean iscancelable, boolean isBackCancelable, MySingleListAdapter adpter, OnSelectResultListener listener, String title) {
        super(context,R.style.oilSingleDialog);
        this.mAdapter = adpter;
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.gravity = Gravity.CENTER;//初始化定位方法
        this.onSelectResultListener = listener;
        this.mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.oil_single_select_dialog, null);
        setContentView(dialogContentView);
        TextView tvTitle = dialogContentView.findViewById(R.id.tv_title);
        ListView lvDataList = dialogContentView.findViewById(R.id.lv_data_list);
        Button btnSure = dialogContentView.findViewById(R.id.tv_sure_btn);
        Button btnCancel = dialogContentView.findViewById(R.id.tv_cancel_btn);
        lvDataList.setAdapter(mAdapter);
        // Falls back to "请选择" when no title is given.
        tvTitle.setText(OilUtils.isEmpty(mTitle)? "请选择" : mTitle);
        lvDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击条目是选中一个 其他为没被选
                mAdapter.changeSelectState(i);
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectResultListener.selectOk();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectResultListener.seletCancel();
                dismiss();
            }
        });
        // iscancelable is passed to setCancelable (back key) and isBackCancelable to
        // setCanceledOnTouchOutside.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);

        Window window = getWindow();
        window.setGravity(gravity);

        if (gravity == Gravity.BOTTOM) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {
            // Division comes before multiplication. On a 1080×1920 screen the window is 1080/4*3 =
            // 810 wide and 1920/5*3 = 1152 high, and a 1081-wide screen also gives 810.
            int width = OilScreenUtils.getScreenWidth(context) / 4 * 3;
            int height = OilScreenUtils.getScreenHeight(context) / 5 * 3;
            window.setLayout(width, height);
        }

    }

    public interface OnSelectResultListener {
        void selectOk();
        void seletCancel();
    }
}
