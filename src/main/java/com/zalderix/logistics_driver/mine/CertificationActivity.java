/*
 * Runs a three-step certification flow (driver details, vehicle details, completion), with one
 * fragment per step in R.id.fl_content. initView reads the changeCar extra, copies the cached
 * certification into a ResCarDetail for the vehicle steps, creates or recovers the three
 * fragments, and then picks the starting step. setStep is the only path between steps: it recolors
 * the step indicator and calls switchTab, which hides the old fragment and shows or adds the new
 * one. Later step changes arrive as EventChangeTab events through EventBus, and activity results
 * go to the current step's fragment.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCarDetail;
import com.zalderix.logistics_driver.entity.ResCertificationDetail;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.eventbus.EventChangeTab;
import com.zalderix.logistics_driver.view.Actionbar;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆认证页面
 */

public class CertificationActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.user_info_number)
    TextView userNum;
    @BindView(R.id.user_info_text)
    TextView userText;
    @BindView(R.id.car_info_number)
    TextView carNum;
    @BindView(R.id.car_info_text)
    TextView carText;
    @BindView(R.id.car_info_line)
    View carInfoLine;
    @BindView(R.id.car_user_info_line)
    View carUserInfoLine;
    @BindView(R.id.other_info_line)
    View otherInfoLine;
    @BindView(R.id.other_car_info_line)
    View otherCarInfoLine;
    @BindView(R.id.other_info_number)
    TextView tvOtherInfoNumber;
    @BindView(R.id.other_info_text)
    TextView tvOtherInfoText;

    /**
     * Read from the changeCar intent extra; when true the flow starts at the vehicle step whatever
     * progress was saved.
     */
    private boolean changeCarFlag = false;
    /**
     * Cached certification, filled by initPointcuts and later used for the saved completion step;
     * may be null.
     */
    private ResCertificationDetail certDetail;
    /**
     * Step index 0 to 2 mapped to its fragment and an added flag; filled in initView before the
     * first switchTab.
     */
    private final Map<Integer, FragmentItem> fragments = new HashMap<>();
    private int currentTab = 0;
    private int previousTab = 0;

    /**
     * Uses the same key initView reads with getBooleanExtra, so the bundle has to reach the
     * activity as intent extras.
     */
    public static Bundle createArguments(boolean changeCar) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("changeCar", changeCar);
        return bundle;
    }

    /**
     * Uses one transaction to hide the previous step and show the new one; an item not yet checked
     * is added under its class name as tag, the tag restoreOrCreate searches for. When nav equals
     * the current step, both items are the same, so an added fragment is hidden and shown again in
     * one transaction and stays visible.
     */
    private void switchTab(int nav) {
        previousTab = currentTab;
        currentTab = nav;

        FragmentItem nowItem = fragments.get(currentTab);
        FragmentItem preItem = fragments.get(previousTab);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (preItem != null && preItem.isChecked()) {
            transaction.hide(preItem.getFragment());
        }
        if (nowItem != null) {
            if (nowItem.isChecked()) {
                transaction.show(nowItem.getFragment());
            } else {
                // Marked before adding so a later return to this step shows the fragment instead
                // of adding a second copy.
                nowItem.setChecked(true);
                transaction.add(R.id.fl_content, nowItem.getFragment(),
                        nowItem.getFragment().getClass().getName());
            }
        }
        transaction.commit();
    }

    /**
     * Copies the cached certification field by field into the vehicle data for steps 1 and 2, and
     * stores it in certDetail for the step choice that follows; with no certification the result
     * is an empty ResCarDetail.
     */
    private ResCarDetail initPointcuts() {
        certDetail = UserSession.getCertification();
        ResCarDetail car = new ResCarDetail();
        ResUserCenter userCenter = UserSession.getUserCenter();
        // For example cert type 3 with default car status 3 yields "4"; type 3 with status 1
        // leaves it empty.
        String carStatus = "";

        if (userCenter != null) {
            ResUserCenter.CertBean certBean = userCenter.getCert();
            if (certBean != null) {
                int type = certBean.getType();
                // 类型为 3 且默认车辆状态为 3 时才设置 carStatus
                if (type != 0 && type == 3) {
                    int defaultCarStatus = certBean.getDefaultCarStatus();
                    if (defaultCarStatus == 3) {
                        carStatus = "4";
                    }
                }
            }

        }

        // Only the audit status comes from the user center; a null or empty carId becomes an empty
        // string.
        if (certDetail != null) {
            car.setId(!TextUtils.isEmpty(certDetail.getCarId()) ? certDetail.getCarId() : "");
            car.setRunningLicense(certDetail.getRunningLicense());
            car.setAuditStatus(carStatus);
            car.setRunningLicenseSubPage(certDetail.getRunningLicenseSubPage());
            car.setCarNo(certDetail.getCarNo());
            car.setVehicleHolder(certDetail.getVehicleHolder());
            car.setCarType(certDetail.getCarType());
            car.setUseCharacter(certDetail.getUseCharacter());
            car.setVehicleIdentificationNumber(certDetail.getVehicleIdentificationNumber());
            car.setRunningRegisterDate(certDetail.getRunningRegisterDate());
            car.setRunningIssueDate(certDetail.getRunningIssueDate());
            car.setIssuingRuningOrganizitions(certDetail.getIssuingRuningOrganizitions());
            car.setRunningLicenseNo(certDetail.getRunningLicenseNo());
            car.setCarSize(certDetail.getCarSize());
            car.setOwnWeight(certDetail.getOwnWeight());
            car.setCarUnit(certDetail.getCarUnit());
            car.setLicensePlateTypeCode(certDetail.getLicensePlateTypeCode());
            car.setVehicleEnergyType(certDetail.getVehicleEnergyType());
            car.setTransportBusinessLicense(certDetail.getTransportBusinessLicense());
            car.setTransportBusinessLicenseNo(certDetail.getTransportBusinessLicenseNo());
            car.setSemiDrivingLicenseUrl(certDetail.getSemiDrivingLicenseUrl());
            car.setSemiDrivingLicenseSubPageUrl(certDetail.getSemiDrivingLicenseSubPageUrl());
            car.setSemiDrivingLicenseValidityData(certDetail.getTrailerSelectValidDate());
            car.setSemiDrivingLicenseValidityUrl(certDetail.getTrailerValidImgUrl());
            car.setSemiCarNo(certDetail.getSemiCarNo());
            car.setSemiVehicleHolder(certDetail.getSemiVehicleHolder());
            car.setRunningLicenseValidityUrl(certDetail.getCarValidImgUrl());
            car.setRunningLicenseValidityData(certDetail.getCarSelectValidDate());
            car.setRemark(certDetail.getRemark());
            car.setEnvironUrl(certDetail.getEnvironUrl());
            car.setEnviron(certDetail.getEnviron());
        }

        return car;
    }

    /**
     * Picks the starting step and applies it through setStep. A vehicle change always starts at 1;
     * otherwise the saved completion is parsed, with a null certification or unparsable text
     * giving 0. For example "2" opens the completion step, while "3" is mapped back to 0, so the
     * flow restarts at the driver step.
     */
    private void unlockScreenOrientation() {
        int step;
        if (changeCarFlag) {
            step = 1;
        } else {
            String stepStr = certDetail == null ? "0" : certDetail.getCertInfoCompletion();
            try {
                step = Integer.parseInt(stepStr);
            } catch (Exception e) {
                step = 0;
            }
            if (step == 3) {
                step = 0;
            }
        }
        setStep(step);
    }

    /**
     * Reuses a fragment the FragmentManager still holds under its class-name tag, for example
     * after recreation, hiding it and marking it added so switchTab shows rather than duplicates
     * it; otherwise instantiates a new, not yet added one with args.
     */
    private FragmentItem restoreOrCreate(String className, Bundle args) {
        Fragment existing = getSupportFragmentManager().findFragmentByTag(className);
        if (existing != null) {
            getSupportFragmentManager().beginTransaction().hide(existing).commit();
            return new FragmentItem(existing, true);
        }
        return new FragmentItem(Fragment.instantiate(this, className, args), false);
    }

    /**
     * Order matters: changeCarFlag and certDetail must be set and all three fragments mapped
     * before unlockScreenOrientation reaches switchTab.
     */
    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        actionbar.setTheme("white");
        actionbar.setTitle(getString(R.string.title_driver_certification));

        changeCarFlag = getIntent().getBooleanExtra("changeCar", false);
        ResCarDetail car = initPointcuts();

        Bundle bundle = new Bundle();
        bundle.putBoolean("changeCar", changeCarFlag);
        bundle.putSerializable("data", car);
        bundle.putString("url", "v1/user/addVehicle");

        // The driver step gets no arguments; steps 1 and 2 share one bundle with the flag and the
        // vehicle data.
        fragments.put(0, restoreOrCreate(UserAuthenticationFragment.class.getName(), null));
        fragments.put(1, restoreOrCreate(CarAuthenticationFragment.class.getName(), bundle));
        fragments.put(2, restoreOrCreate(CarAuthenticationCompleteFragment.class.getName(), bundle));

        unlockScreenOrientation();
    }

    /**
     * Step 0 enables only the driver marker, step 1 enables the driver and vehicle markers and
     * dims the third, and step 2 lights only the third marker, keeping what earlier steps set.
     * Other tags leave the indicator unchanged but still reach switchTab.
     */
    public void setStep(int tag) {
        if (tag == 0) {
            userNum.setEnabled(true);
            userText.setEnabled(true);
            carInfoLine.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            carNum.setEnabled(false);
            carText.setEnabled(false);
            carUserInfoLine.setBackgroundColor(getResources().getColor(R.color.certify_step_line_normal));
            otherInfoLine.setBackgroundColor(getResources().getColor(R.color.certify_step_line_normal));
        } else if (tag == 1) {
            userNum.setEnabled(true);
            userText.setEnabled(true);
            carNum.setEnabled(true);
            carText.setEnabled(true);
            carUserInfoLine.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            otherInfoLine.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tvOtherInfoNumber.setEnabled(false);
            tvOtherInfoText.setEnabled(false);
            otherCarInfoLine.setBackgroundColor(getResources().getColor(R.color.certify_step_line_normal));
        } else if (tag == 2) {
            otherCarInfoLine.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tvOtherInfoNumber.setEnabled(true);
            tvOtherInfoText.setEnabled(true);
        }

        switchTab(tag);
    }

    /**
     * POSTING runs this on the poster's thread, and setStep touches views, so events must be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void changeTabEvent(EventChangeTab event) {
        if (event != null) {
            setStep(event.getTabFlag());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requireNonNull throws NullPointerException if currentTab has no entry in fragments.
        Fragment fragment = Objects.requireNonNull(this.fragments.get(currentTab)).getFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happened in initView; unregistering stops EventBus from keeping this
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certify;
    }
}
