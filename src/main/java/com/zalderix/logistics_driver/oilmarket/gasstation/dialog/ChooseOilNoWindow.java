/*
 * Full-screen popup that lets the user pick a fuel grade and then a nozzle for that grade, each
 * shown as a wrapping flexbox list. The constructor builds the views and preselects the first
 * grade and its first nozzle. Every selection is written into one ChooseOilCallModel, which
 * callers read through getChooseOilCallModel. A grade tap refills the nozzle list, and a nozzle
 * tap records that nozzle and closes the window. Checked flags live on the passed-in model objects
 * and are changed in place. restoreViewAndData swaps in a snapshot held in chooseOilNoHistory.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ChooseGunAdapter;
import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ChooseOilGunAdapter;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseOilCallModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseOilNoHistory;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ChooseOilNoWindow extends PopupWindow {

    private final Context mContext;
    /**
     * The caller's list is stored by reference, so checked flags set here stay on the caller's
     * objects.
     */
    private List<StationInfoModel.OilFuelGunListDTO> mChooseOilModelList;
    TextView stationOilNoTextView;
    RecyclerView stationOilNoRecyclerView;
    TextView stationOilGunNoTextView;
    RecyclerView stationOilGunNoRecyclerView;
    private ChooseOilGunAdapter chooseOilAdapter;
    private ChooseGunAdapter chooseGunAdapter;
    /**
     * The grade whose nozzles fill the second list; chooseDefaultOilGun sets it only when the
     * grade list is non-empty.
     */
    private StationInfoModel.OilFuelGunListDTO mCurrentChooseGun;
    /**
     * The result object, holding the ids and names of the chosen grade and nozzle.
     */
    ChooseOilCallModel chooseOilCallModel;
    ChooseOilNoHistory chooseOilNoHistory;
    public ChooseOilNoWindow(Context context, List<StationInfoModel.OilFuelGunListDTO> ChooseOilModelList) {
        this.mContext = context;
        this.mChooseOilModelList = ChooseOilModelList;
        chooseOilCallModel = new ChooseOilCallModel();
        initView();
    }

    /**
     * Checks the nozzle at position within the current grade and records its id and name. The
     * other nozzles keep their flags, so a caller wanting a single checked nozzle must clear them
     * first. Does nothing when the grade has no nozzles, and needs mCurrentChooseGun to be set.
     */
    public void changeGunCheckList(int position) {
        if (!mCurrentChooseGun.getGunList().isEmpty()) {
            mCurrentChooseGun.getGunList().get(position).setChecked(true);
            chooseOilCallModel.setGunId(mCurrentChooseGun.getGunList().get(position).getId());
            chooseOilCallModel.setGunName(mCurrentChooseGun.getGunList().get(position).getOilNoName());
            if (chooseGunAdapter != null) {
                chooseGunAdapter.notifyDataSetChanged();
            }
        }
    }


    private void initView() {
        View inflate = View.inflate(mContext, R.layout.window_choose_oil_no, null);
        setContentView(inflate);
        // Filling the whole screen lets the background view catch taps around the panel and close
        // the window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        stationOilNoTextView = (TextView) inflate.findViewById(R.id.station_oil_no_flag);
        stationOilNoRecyclerView = (RecyclerView) inflate.findViewById(R.id.station_oil_no_list);
        stationOilGunNoTextView = (TextView) inflate.findViewById(R.id.station_oil_gun_no_flag);
        stationOilGunNoRecyclerView = (RecyclerView) inflate.findViewById(R.id.station_oil_gun_no_list);

        initRecyclerView(stationOilNoRecyclerView);
        initRecyclerView(stationOilGunNoRecyclerView);

         /*
         *点击背景消失
         */
        inflate.findViewById(R.id.background).setOnClickListener(v -> dismiss());
        /*
          点击关闭按钮消失
         */
        inflate.findViewById(R.id.close).setOnClickListener(v -> dismiss());

        // Must run before the adapters are filled, because the nozzle list below reads
        // mCurrentChooseGun.
        chooseDefaultOilGun();
        chooseOilAdapter = new ChooseOilGunAdapter(stationOilNoRecyclerView);
        stationOilNoRecyclerView.setAdapter(chooseOilAdapter);

        // Only an unchecked grade is handled, so tapping the selected grade changes nothing. The
        // handler then clears every grade flag before checking the tapped one, keeping a single
        // grade checked.
        chooseOilAdapter.setOnItemClick((model, position) -> {

            if (!model.getChecked()) {
                for (int i = 0; i < mChooseOilModelList.size(); i++) {
                    if (mChooseOilModelList.get(i).getChecked()) {
                        mChooseOilModelList.get(i).setChecked(false);
                    }
                }
                mChooseOilModelList.get(position).setChecked(true);
                chooseOilAdapter.notifyDataSetChanged();
                mCurrentChooseGun = mChooseOilModelList.get(position);
                if (mCurrentChooseGun.getGunList().size() > 0) {
                    // Checks only the first nozzle and clears the rest, dropping any earlier
                    // nozzle choice on this grade.
                    for (int i = 0; i < mCurrentChooseGun.getGunList().size(); i++) {
                        if (i == 0) {
                            chooseOilCallModel.setGunId(mCurrentChooseGun.getGunList().get(i).getId());
                            chooseOilCallModel.setGunId(mCurrentChooseGun.getGunList().get(i).getOilNoName());
                            mCurrentChooseGun.getGunList().get(i).setChecked(true);
                        } else {
                            mCurrentChooseGun.getGunList().get(i).setChecked(false);
                        }

                    }
                    // Records the first nozzle as the default for the new grade. chooseGunAdapter
                    // is assigned later in initView, but this handler runs only on taps, after it
                    // exists.
                    chooseOilCallModel.setGunId(mCurrentChooseGun.getGunList().get(0).getId());
                    chooseOilCallModel.setGunName(mCurrentChooseGun.getGunList().get(0).getOilNoName());
                    stationOilGunNoTextView.setVisibility(View.VISIBLE);
                    stationOilGunNoRecyclerView.setVisibility(View.VISIBLE);
                    stationOilGunNoTextView.setVisibility(View.VISIBLE);
                    chooseGunAdapter.setItems(mCurrentChooseGun.getGunList());
                } else {
                    // With no nozzles, the gun fields become empty strings and the nozzle section
                    // is hidden; INVISIBLE still keeps its layout space.
                    chooseOilCallModel.setGunId("");
                    chooseOilCallModel.setGunName("");
                    chooseGunAdapter.setItems(new ArrayList<>());
                    stationOilGunNoTextView.setVisibility(View.INVISIBLE);
                    stationOilGunNoRecyclerView.setVisibility(View.INVISIBLE);
                    stationOilGunNoTextView.setVisibility(View.INVISIBLE);
                }
                // Grade fields are written in both branches, after the nozzle fields.
                chooseOilCallModel.setOilId(mCurrentChooseGun.getId());
                chooseOilCallModel.setOilFuelNo(mCurrentChooseGun.getFuelNo());
                chooseOilCallModel.setOilFuelName(mCurrentChooseGun.getOilNoName());
            }
        });
        chooseOilAdapter.setItems(mChooseOilModelList);


        chooseGunAdapter = new ChooseGunAdapter(stationOilGunNoRecyclerView);
        stationOilGunNoRecyclerView.setAdapter(chooseGunAdapter);
        // A tap on an unchecked nozzle clears all nozzles of the current grade, checks the tapped
        // one, records it and closes the window. Tapping the already checked nozzle leaves the
        // window open.
        chooseGunAdapter.setOnItemClick((model, position) -> {
            if (!model.getChecked()) {

                for (int i = 0; i < mCurrentChooseGun.getGunList().size(); i++) {
                    mCurrentChooseGun.getGunList().get(i).setChecked(false);
                }
                mCurrentChooseGun.getGunList().get(position).setChecked(true);
                chooseGunAdapter.notifyDataSetChanged();
                chooseOilCallModel.setGunId(model.getId());
                chooseOilCallModel.setGunName(model.getOilNoName());
                dismiss();
            }
        });
        chooseGunAdapter.setItems(mCurrentChooseGun.getGunList());

        // The initial visibility follows the same empty-list rule as the grade tap handler.
        if (mCurrentChooseGun.getGunList().isEmpty()) {
            stationOilGunNoTextView.setVisibility(View.INVISIBLE);
            stationOilGunNoRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            stationOilGunNoTextView.setVisibility(View.VISIBLE);
            stationOilGunNoRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a non-empty list, checks the first grade and copies its fields, plus its first nozzle's
     * id and name when it has nozzles. Flags already set on other grades are left untouched. With
     * a null or empty list, nothing is set.
     */
    private void chooseDefaultOilGun() {
        if (mChooseOilModelList != null && !mChooseOilModelList.isEmpty()) {
            mCurrentChooseGun = mChooseOilModelList.get(0);
            mCurrentChooseGun.setChecked(true);
            chooseOilCallModel.setOilId(mCurrentChooseGun.getId());
            chooseOilCallModel.setOilFuelNo(mCurrentChooseGun.getFuelNo());
            chooseOilCallModel.setOilFuelName(mCurrentChooseGun.getOilNoName());
            if (!mCurrentChooseGun.getGunList().isEmpty()) {
                chooseOilCallModel.setGunId(mCurrentChooseGun.getGunList().get(0).getId());
                chooseOilCallModel.setGunName(mCurrentChooseGun.getGunList().get(0).getOilNoName());
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * Returns the live object, so later taps change what a caller already holds, until
     * restoreViewAndData replaces it.
     */
    public ChooseOilCallModel getChooseOilCallModel() {
        return chooseOilCallModel;
    }

    /**
     * Stores references to the current result, grade and list rather than copies; an empty list is
     * not stored.
     */
    private void saveHistory(){
        chooseOilNoHistory = new ChooseOilNoHistory();
        if (chooseOilCallModel!=null){
            chooseOilNoHistory.setChooseOilCallModel(chooseOilCallModel);
        }
        if (mCurrentChooseGun!=null){
            chooseOilNoHistory.setCurrentChooseGun(mCurrentChooseGun);
        }
        if (mChooseOilModelList!=null&& !mChooseOilModelList.isEmpty()){
            chooseOilNoHistory.setChooseOilModelList(mChooseOilModelList);
        }
    }
    /**
     * Returns at once when no snapshot exists. Otherwise it replaces all three pieces of state and
     * refills both lists, leaving the nozzle section's visibility as it was.
     */
    public void restoreViewAndData(){
        if (chooseOilNoHistory==null){
            return;
        }
        chooseOilCallModel = chooseOilNoHistory.getChooseOilCallModel();
        mCurrentChooseGun = chooseOilNoHistory.getCurrentChooseGun();
        mChooseOilModelList = chooseOilNoHistory.getChooseOilModelList();
        if (chooseOilAdapter!=null&&!mChooseOilModelList.isEmpty()){
            chooseOilAdapter.setItems(mChooseOilModelList);
        }
        if (chooseGunAdapter!=null) {
            if (mCurrentChooseGun != null) {
                chooseGunAdapter.setItems(mCurrentChooseGun.getGunList());
            }
        }
    }
    /**
     * Row direction with wrapping makes items flow left to right and start a new line when the row
     * is full.
     */
    private void initRecyclerView(RecyclerView orderRecyclerView) {
        FlexboxLayoutManager flm = new FlexboxLayoutManager(mContext);
        flm.setFlexDirection(FlexDirection.ROW);
        flm.setFlexWrap(FlexWrap.WRAP);
        orderRecyclerView.setLayoutManager(flm);
    }

}
