/*
 * Shows a drop-down filter panel with one field, the oil station name, and reports the choice back
 * to its host through FilterWindowCallback. The host should call initViewAndData before showing
 * the panel, so the field and the held condition start from the current filter. On confirm,
 * setCondition copies the field text into mCondition and the panel closes. The callback then gets
 * clickReset for an empty name, or clickOk with the condition.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.entity.OilStationFilterCondition;
import com.zalderix.logistics_driver.oilmarket.util.OilUtils;

public class OilCollectFilterWindow extends PopupWindow {
    private final Activity context;
    private FilterWindowCallback listener;
    private TextView mCancelBtn;
    private TextView mSureBtn;
    /**
     * Created lazily and kept across showings, so every clickOk call passes this same instance,
     * with its name overwritten each time.
     */
    private OilStationFilterCondition mCondition;
    private EditText mStationNameEdit;
    private View view;

    public OilCollectFilterWindow(Activity context, FilterWindowCallback listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.oil_station_filter_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mSureBtn = (TextView) contentView.findViewById(R.id.bt_sure);
        mCancelBtn = (TextView) contentView.findViewById(R.id.bt_cancel);
        mStationNameEdit = (EditText) contentView.findViewById(R.id.et_oil_station_name);
        view = contentView.findViewById(R.id.background);

        //点击背景关闭
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCondition returns true on every path, so confirm always closes the window and
                // notifies the listener.
                if (setCondition()) {
                    dismiss();
                    // Empty input was stored as "" by setCondition, so clearing the field and
                    // confirming removes the filter rather than searching for an empty name.
                    if (OilUtils.isEmpty(mCondition.getOilStationName())) {
                        listener.clickReset();
                    } else {
                        listener.clickOk(mCondition);
                    }

                }
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the text: the window stays open and the listener is not told, so the
                // user still has to confirm for the reset to take effect.
                mStationNameEdit.setText("");
            }
        });
    }

    /**
     * 初始化状态
     *
     * @param stationName 油站名称
     */
    public void initViewAndData(String stationName) {
        // Seeds both the condition and the field, so reopening the window shows the name the host
        // currently filters by.
        if (OilUtils.isNull(mCondition)) {
            mCondition = new OilStationFilterCondition();
        }
        mCondition.setOilStationName(stationName);
        if (mStationNameEdit!=null){
            mStationNameEdit.setText(stationName);
        }
    }

    /**
     * Describe:保存条件 true保存成功 false 保存失败
     */
    private boolean setCondition() {
        if (OilUtils.isNull(mCondition)) {
            mCondition = new OilStationFilterCondition();
        }
        if (mStationNameEdit != null) {
            String stationName = mStationNameEdit.getText().toString();
            // Any text that OilUtils.isEmpty treats as empty is stored as "", which is the value
            // the confirm handler tests to choose clickReset.
            if (OilUtils.isEmpty(stationName)) {
                mCondition.setOilStationName("");
            } else {
                mCondition.setOilStationName(stationName);
            }
        }
        return true;
    }

    public interface FilterWindowCallback {
        void clickOk(OilStationFilterCondition condition);

        void clickReset();
    }
}
