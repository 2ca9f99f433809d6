/*
 * Shows the user's certified vehicle (plate, type, size, load unit and four document images),
 * fetched from v1/user/cert/car when the views are bound, on retry, and on an EventRefresh of type
 * 3. Each response fills the text views and rebuilds a four-entry photo list, and tapping an image
 * opens PhotoPreviewActivity at that image's fixed index. The submit button asks the server
 * whether the vehicle may be changed, then hands off to CertifyUtil, whose callback opens the
 * user-info screen. Views come from CarDetailFragment_ViewBinding, and EventBus registration runs
 * from bindViews to onDestroy.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.ui.maintain.MaintainPageManager;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.PrePhotoInfo;
import com.zalderix.logistics_driver.entity.ResCar;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.CertifyUtil;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.PhotoPreviewActivity;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarDetailFragment extends ActionbarFragment {

    Unbinder unbinder;
    TextView tvCarno;
    TextView tvCartype;
    TextView etCarrule;
    TextView etCarweight;
    ImageView driverCard;
    ImageView driveringCard;
    ImageView transportCard;
    ImageView transportPermitCard;
    TextView tvContact;
    LinearLayout flContentGroup;
    FrameLayout emptymask;
    /**
     * Indices must match the cases in onClickDriving: 0 driver, 1 transport qualification, 2
     * driving, 3 transport permit. The list is empty until the first response, so a tap before
     * then previews an empty list.
     */
    private ArrayList<PrePhotoInfo> photos = new ArrayList<>();
    /**
     * Holds the pending change-vehicle check, so a second submit tap can dispose the first request
     * before starting another.
     */
    private Disposable vehiclePos;

    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTitle("我的车辆");
    }

    @Override
    protected int getContainerId() {
        return R.id.emptymask;
    }

    @Override
    protected View getContentView() {
        return flContentGroup;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cardetail;
    }

    @Override
    protected void bindViews() {
        // ButterKnife.bind needs the fragment's view, and unbinder is released in onDestroyView.
        // bindViews can run again for a new view while the fragment instance lives on, and
        // unregister only happens in onDestroy. The isRegistered check stops EventBus from
        // throwing on a second register.
        unbinder = ButterKnife.bind(this, getView());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
    }

    private void loadData() {
        // The request is dropped at DESTROY_VIEW. Results arrive on the main thread.
        HttpFactory.getInstance().getDefaultHttpMethods().getApi().get("v1/user/cert/car", MapUtil.newMap())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(new HttpFunc<ResCar>(new TypeToken<HttpResult<ResCar>>() {}.getType()))
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResCar>() {
                    @Override
                    public void accept(ResCar res) throws Exception {
                        // showContent runs before changeView, so the content area is shown even
                        // for a null body, which changeView ignores.
                        showContent();
                        changeView(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Maintenance errors get the maintenance page. Any other failure goes to
                        // the base fragment's error view.
                        if (MaintainPageManager.checkMaintain(e)) {
                            getMaintainPageManager().showMaintain(e);
                        } else {
                            showError(e);
                        }
                    }
                });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    private void changeView(ResCar car) {
        if (car == null) {
            return;
        }
        tvCarno.setText(car.getCarNo());

        // The response gives the car type as an id, and the display name comes from the cached
        // common data. If that cache is null or no id matches, tvCartype keeps its old text. If
        // several ids match, the last one wins.
        if (DataManager.getCommon() != null) {
            for (ResCommon.ItemBean itemBean : DataManager.getCommon().getCarType()) {
                if (itemBean.getId().equals(car.getCarType())) {
                    tvCartype.setText(itemBean.getName());
                }
            }
        }
        etCarrule.setText(car.getCarSize());
        // Each load gets a loading placeholder, a failure image and its own default document
        // drawable.
        GlideUtils.loadImageViewWithAllCache(getActivity(), car.getDrive(), driverCard, R.drawable.img_loading, R.drawable.img_load_fail, R.drawable.ic_drivers_license_new);
        GlideUtils.loadImageViewWithAllCache(getActivity(), car.getDrivingLicense(), driveringCard, R.drawable.img_loading, R.drawable.img_load_fail, R.drawable.ic_car_info);
        GlideUtils.loadImageViewWithAllCache(getActivity(), car.getTransportBusinessQualification(), transportCard, R.drawable.img_loading, R.drawable.img_load_fail, R.drawable.ic_transportation_business_license);
        GlideUtils.loadImageViewWithAllCache(getActivity(), car.getTransportBusinessLicense(), transportPermitCard, R.drawable.img_loading, R.drawable.img_load_fail, R.drawable.ic_transportation_license);
        etCarweight.setText(car.getCarUnit());
        PrePhotoInfo driver = new PrePhotoInfo();
        driver.setPath(car.getDrive());
        PrePhotoInfo driving = new PrePhotoInfo();
        driving.setPath(car.getDrivingLicense());
        PrePhotoInfo tba = new PrePhotoInfo();
        tba.setPath(car.getTransportBusinessQualification());
        PrePhotoInfo tbl = new PrePhotoInfo();
        tbl.setPath(car.getTransportBusinessLicense());
        // Preview order: driver, transport qualification, driving, transport permit
        photos.clear();
        // Clearing the list first keeps it at exactly four entries across reloads, so the fixed
        // click indices never point at old entries.
        photos.add(driver);
        photos.add(tba);
        photos.add(driving);
        photos.add(tbl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views. That is why loadData is tied to DESTROY_VIEW: a late
        // response must not reach changeView after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in bindViews.
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View view) {
    }

    /**
     * Maps each image's view id to its index in photos. The submit button's id also comes through
     * here and starts the change-vehicle check.
     */
    public void onClickDriving(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_card:
                previewImage(0, photos);
                break;
            case R.id.iv_transport_qa_card:
                previewImage(1, photos);
                break;
            case R.id.iv_driving_card:
                previewImage(2, photos);
                break;
            case R.id.iv_transport_permit_card:
                previewImage(3, photos);
                break;
            case R.id.tv_submit:
                checkVehicle();
                break;
            default:
                break;
        }
    }

    /**
     * The list is copied into a new ArrayList because putParcelableArrayList accepts only an
     * ArrayList, which also means PrePhotoInfo must be Parcelable.
     */
    private void previewImage(int position, List<PrePhotoInfo> list) {
        Intent intent = new Intent(getContext(), PhotoPreviewActivity.class);
        Bundle args = new Bundle();
        args.putInt("EXTR_POSITION", position);
        args.putParcelableArrayList("BUNDLE_VIP_LIST", new ArrayList<>(list));
        args.putBoolean("tag", false);
        intent.putExtras(args);
        startActivity(intent);
    }

    private void checkVehicle() {
        // Drops a request still in flight, so only the latest tap produces a result.
        if (vehiclePos != null && !vehiclePos.isDisposed()) {
            vehiclePos.dispose();
        }
        // Tied to DESTROY rather than DESTROY_VIEW, so this request outlives view teardown and is
        // dropped only when the fragment itself is destroyed.
        vehiclePos = HttpFactory.getInstance().getDefaultHttpMethods().getApi()
                .get("v1//user/allow/changeVehicle", MapUtil.newMap()).
                compose(bindUntilEvent(FragmentEvent.DESTROY)).
                map(new HttpFunc<String>(new TypeToken<HttpResult<String>>() {}.getType()))
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        getCertfication(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Both a normal result (true) and a NullPointerException (false) go on to
                        // getCertfication. Every other error is shown by ErrorHandler.
                        if (!(e instanceof NullPointerException)) { // 更换失败
                            ErrorHandler.handle(getContext(), e);
                        } else {
                            getCertfication(false);
                        }
                    }
                });

    }

    /**
     * Registers a callback with CertifyUtil. When that callback fires, it opens the user-info
     * screen with the flag true.
     */
    private void getCertfication(boolean canSwitch) {
        CertifyUtil.setCertInfo(getContext(), new CertInfoHandleCallBack() {
            @Override
            public void handleMessage() {
                ActivityUtil.toUserInfo(getContext(), true);
            }
        }

        );
    }

    @Subscribe
    public void onEventMainThread(EventRefresh refreshEvent) {
        if (refreshEvent == null) {
            return;
        }
        // Only type 3 reloads the vehicle; a null event or any other type is ignored.
        if (refreshEvent.getType() == 3) {
            onRetry();
        }
    }
}
