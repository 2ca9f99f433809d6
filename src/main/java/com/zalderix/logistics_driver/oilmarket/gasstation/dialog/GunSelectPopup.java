/*
 * Full-screen popup that lets the user pick a fuel type and then a pump gun from a station's fuel
 * list, and records the choice in a ChooseOilCallModel that is read through getChooseOilModel. The
 * constructor inflates the layout and preselects the first fuel and its first gun. Clicking a fuel
 * moves the single checked flag, refills the gun list with that fuel's guns and rewrites the
 * model. Clicking a gun checks it, stores it and dismisses the popup. Check flags are written
 * straight onto the caller's DTO objects, so the selection stays on the list that was passed in.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.dialog;

import com.zalderix.logistics_driver.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseGunModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.ChooseOilCallModel;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.StationInfoModel;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ChooseGunAdapter;
import com.zalderix.logistics_driver.oilmarket.gasstation.adapter.ChooseOilGunAdapter;

public class GunSelectPopup extends PopupWindow {

    private final Context context;
    View contentView;
    TextView oilTitleView;
    RecyclerView oilList;
    TextView gunTitleView;
    RecyclerView gunList;

    private ChooseOilGunAdapter oilListAdapter;
    private ChooseGunAdapter gunListAdapter;

    /**
     * Held by reference from the caller; the checked flags set here land on these same DTO
     * objects.
     */
    private List<StationInfoModel.OilFuelGunListDTO> oilFuelGunList;

    /**
     * The fuel whose guns are shown; it stays null when the list passed in is null or empty,
     * because selectDefaultOil returns early.
     */
    private StationInfoModel.OilFuelGunListDTO selectedOil;
    /**
     * Result returned by getChooseOilModel; filled in by selectDefaultOil and overwritten on each
     * new fuel or gun click.
     */
    ChooseOilCallModel chooseOilModel;


    public GunSelectPopup(Context context,  List<StationInfoModel.OilFuelGunListDTO> oilFuelGunList) {
        this.context = context;
        this.oilFuelGunList = oilFuelGunList;
        this.chooseOilModel = new ChooseOilCallModel();

        initViews();
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.part_common_popup_choose_oil, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        oilTitleView = contentView.findViewById(R.id.tv_title_oil_type);
        oilList = contentView.findViewById(R.id.rcy_choose_oil);

        gunTitleView = contentView.findViewById(R.id.tv_title_gun_num);
        gunList = contentView.findViewById(R.id.rcy_choose_gun);

        setupGunLayoutManager(oilList);
        setupGunLayoutManager(gunList);
        contentView.findViewById(R.id.ic_back).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_choose_close).setOnClickListener(v -> dismiss());

        // Must run before the adapters are set up, because the gun list below reads selectedOil's
        // guns.
        selectDefaultOil();

        oilListAdapter = new ChooseOilGunAdapter(oilList);
        oilList.setAdapter(oilListAdapter);
        // The lambda parameter chooseOilModel is the clicked fuel item, so the field of the same
        // name is reached through this. Clicking the fuel that is already checked does nothing.
        oilListAdapter.setOnItemClick(((chooseOilModel, position) -> {
            if (!chooseOilModel.getChecked()) {
                // Clear every fuel's flag so that only the clicked one ends up checked.
                for (int i = 0; i < oilFuelGunList.size(); i++) {
                    if (oilFuelGunList.get(i).getChecked()) {
                        oilFuelGunList.get(i).setChecked(false);
                    }
                }
                oilFuelGunList.get(position).setChecked(true);
                oilListAdapter.notifyDataSetChanged();

                selectedOil = oilFuelGunList.get(position);
                // A new fuel resets the gun choice to its first gun: for guns A, B, C, A becomes
                // checked, B and C are unchecked, and A's id and name go into the result.
                if (selectedOil.getGunList().size() > 0) {
                    for (int i = 0; i < selectedOil.getGunList().size(); i++) {
                        if (i == 0) {
                            this.chooseOilModel.setGunId(selectedOil.getGunList().get(i).getId());
                            this.chooseOilModel.setGunId(selectedOil.getGunList().get(i).getOilNoName());
                            selectedOil.getGunList().get(i).setChecked(true);
                        } else {
                            selectedOil.getGunList().get(i).setChecked(false);
                        }
                    }

                    this.chooseOilModel.setGunId(selectedOil.getGunList().get(0).getId());
                    this.chooseOilModel.setGunName(selectedOil.getGunList().get(0).getOilNoName());


                    gunTitleView.setVisibility(View.VISIBLE);
                    gunList.setVisibility(View.VISIBLE);
                    gunTitleView.setVisibility(View.VISIBLE);

                    gunListAdapter.setItems(selectedOil.getGunList());
                } else {
                    this.chooseOilModel.setGunId("");
                    this.chooseOilModel.setGunName("");

                    gunListAdapter.setItems(new ArrayList<>());

                    gunTitleView.setVisibility(View.INVISIBLE);
                    gunList.setVisibility(View.INVISIBLE);
                    gunTitleView.setVisibility(View.INVISIBLE);
                }

                // The fuel fields are written in both branches, after the gun fields.
                this.chooseOilModel.setOilId(selectedOil.getId());
                this.chooseOilModel.setOilFuelNo(selectedOil.getFuelNo());
                this.chooseOilModel.setOilFuelName(selectedOil.getOilNoName());
            }
        }));
        oilListAdapter.setItems(oilFuelGunList);

        gunListAdapter = new ChooseGunAdapter(gunList);
        gunList.setAdapter(gunListAdapter);
        // Here the parameter is the clicked gun item. Picking a gun that isn't checked clears all
        // guns of the selected fuel, checks this one, stores its id and name and closes the popup;
        // clicking the checked gun leaves the popup open.
        gunListAdapter.setOnItemClick((chooseOilModel, position) -> {
            if (!chooseOilModel.getChecked()) {
                for (int i = 0; i < selectedOil.getGunList().size(); i++) {
                    selectedOil.getGunList().get(i).setChecked(false);
                }
                selectedOil.getGunList().get(position).setChecked(true);
                gunListAdapter.notifyDataSetChanged();

                this.chooseOilModel.setGunId(chooseOilModel.getId());
                this.chooseOilModel.setGunName(chooseOilModel.getOilNoName());
                dismiss();
            }
        });

        // Initial gun list for the default fuel; the title and list are shown only if that fuel
        // has guns.
        gunListAdapter.setItems(selectedOil.getGunList());
        if (selectedOil.getGunList().isEmpty())
        {
            gunTitleView.setVisibility(View.INVISIBLE);
            gunList.setVisibility(View.INVISIBLE);
        }else {
            gunTitleView.setVisibility(View.VISIBLE);
            gunList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选枪
     */
    public void selectGun(int index) {
        // Checks the gun at index on the current fuel and copies its id and name into the result;
        // it sets only that item's flag. The index must be in range of that gun list, and with no
        // guns nothing changes.
        if (!selectedOil.getGunList().isEmpty()) {
            selectedOil.getGunList().get(index).setChecked(true);

            this.chooseOilModel.setGunId(selectedOil.getGunList().get(index).getId());
            this.chooseOilModel.setGunName(selectedOil.getGunList().get(index).getOilNoName());

            if (gunListAdapter != null) {
                gunListAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * Preselects the first fuel and, if it has one, its first gun.
     */
    private void selectDefaultOil() {
        if (this.oilFuelGunList == null || this.oilFuelGunList.isEmpty()) {
            return;
        }
        /*默认 选择第一个*/
        selectedOil = oilFuelGunList.get(0);
        selectedOil.setChecked(true);

        chooseOilModel.setOilId(selectedOil.getId());
        chooseOilModel.setOilFuelNo(selectedOil.getFuelNo());
        chooseOilModel.setOilFuelName(selectedOil.getOilNoName());

        if (!selectedOil.getGunList().isEmpty()) {
            chooseOilModel.setGunId(selectedOil.getGunList().get(0).getId());
            chooseOilModel.setGunName(selectedOil.getGunList().get(0).getOilNoName());
        }
    }


    /**
     * Returns the same model instance that later clicks keep updating.
     */
    public ChooseOilCallModel getChooseOilModel() {
        return chooseOilModel;
    }

    private void setupGunLayoutManager(RecyclerView gunList) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // In the Flexbox library, direction 0 is row and wrap 1 is wrap, so items flow left to
        // right and continue on new lines.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);

        gunList.setLayoutManager(flexboxLayoutManager);
    }
}
