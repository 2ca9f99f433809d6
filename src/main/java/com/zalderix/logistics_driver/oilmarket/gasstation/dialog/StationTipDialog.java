/*
 * Centered dialog that can't be cancelled by the user and shows an error message as a list, one
 * row per line of text. Only its acknowledge button closes it. The constructor splits the message
 * into tipLines; onBindData later builds the adapter and hands it those lines.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.common.SpaceItemDecoration;
import com.zalderix.logistics_driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import aspect.SingleClick;

import adapter.StationTipAdapter;

public class StationTipDialog extends DialogManagerDelegate.SimpleDialogManager {

    @BindView(R.id.tv_i_know)
    TextView tvIKnow;

    private StationTipAdapter tipAdapter;

    private final List<String> tipLines = new ArrayList<>();

    public StationTipDialog(String errMsg) {
        setContent(errMsg);
    }

    @Override
    protected int getWidth(DisplayMetrics displayMetrics) {
        // Division happens first, so for 1080 pixels this gives 1080 / 5 * 4 = 864; widths not
        // divisible by 5 are rounded down before scaling.
        return displayMetrics.widthPixels / 5 * 4;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_station_tip;
    }

    @Override
    protected boolean isCancelable() {
        // The back key and taps outside the dialog don't close it; only the button does.
        return false;
    }

    @SingleClick
    @OnClick(R.id.tv_i_know)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_i_know) {
            dismissDialog();
        }
    }

    @BindView(R.id.rcy_content)

    RecyclerView rcyContent;

    /**
     * Needs tipAdapter, which exists only after onBindData. An empty list leaves the adapter
     * unfilled.
     */
    public void initJoinPoints(){
        if (tipLines.size()>0){
            tipAdapter.setItems(tipLines);
        }
    }

    private void setContent(String errorMessage) {
        if (tipLines.size()>0){
            tipLines.clear();
        }

        // Splits on line feeds, and String.split drops trailing empty strings: "a\nb\n" gives two
        // rows, while an empty message gives one empty row.
        final String[] split = errorMessage.split("\\n");
        tipLines.addAll(Arrays.asList(split));
    }

    @Override
    public void onBindData(final Context context, View view, Bundle bundle, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, bundle, callback);

        tipAdapter = new StationTipAdapter(rcyContent);

        rcyContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyContent.addItemDecoration(new SpaceItemDecoration(10));
        rcyContent.setHasFixedSize(false);

        rcyContent.setAdapter(tipAdapter);

        // Called last, once the adapter is attached to the list.
        initJoinPoints();

    }
}
