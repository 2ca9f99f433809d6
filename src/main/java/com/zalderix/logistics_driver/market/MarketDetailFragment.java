/*
 * Shows one vehicle-finding market listing and lets a certified driver call its contact or enroll
 * for it. bindViews reads the arguments built by newInstance, initData and onRetry call
 * fetchDetail, and each successful fetch passes through bindDetail, which stores the result in the
 * shared detail field and fills every view. Clicks go through checkCert, which needs a loaded
 * detail and a passing certification, before dialing or calling enrollCar. enrollCar flips the
 * enroll flag locally first and only reverts it when the request fails.
 */
package com.zalderix.logistics_driver.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.DateFormatter;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResEnroll;
import com.zalderix.logistics_driver.entity.ResMarketDetailNew;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.NumberFormatter;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.TransportUnitNameLookup;
import com.zalderix.logistics_driver.view.Actionbar;
import com.zalderix.logistics_driver.view.CenterDialog;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import apierror.ApiErrorChecker;
import com.zalderix.logistics_driver.utils.glide.GlideUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import aspect.SingleClick;

public class MarketDetailFragment extends ActionbarFragment {
    /**
     * Released in onDestroyView once the views it bound are gone.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.iv_icon_from)
    ImageView ivIconFrom;
    @BindView(R.id.tv_from_label)
    TextView tvFromLabel;
    @BindView(R.id.tv_from)
    TextView tvFrom;

    @BindView(R.id.iv_icon_to)
    ImageView ivIconTo;
    @BindView(R.id.tv_to_label)
    TextView tvToLabel;
    @BindView(R.id.tv_to)
    TextView tvTo;


    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tophone)
    TextView tvTophone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.fl_content_group)
    LinearLayout flContentGroup;

    /**
     * Button bar, visible only when the "type" argument is true.
     */
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.tv_accept)
    TextView tvAccept;

    /**
     * Null until a fetch succeeds; checkCert uses that null to block clicks while loading, and
     * enrollCar and onClick rely on it being non-null after checkCert passes.
     */
    private ResMarketDetailNew detail;
    /**
     * Taken from the "id" argument in bindViews and used in both request paths, so bindViews must
     * run before fetchDetail or enrollCar.
     */
    private String carId;

    /**
     * Builds but does not show the "under review" dialog; the caller calls show(). Only the "know"
     * button id gets a listener that dismisses it, and any other id gets null.
     */
    private CenterDialog showAuditDialog() {
        final CenterDialog dialog = new CenterDialog(getContext());
        dialog.setOptions(new CenterDialog.DefaultDialogOptions() {
            @Override
            public String getTitle() {
                return "审核中";
            }

            @Override
            public String getContent() {
                return "您的信息正在审核，请耐心等待审核通过。";
            }

            @Override
            public View.OnClickListener getClickListener(String id) {
                switch (id) {
                    case "know":
                        return new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        };
                }
                return null;
            }
        });
        return dialog;
    }

    /**
     * Loads the listing by carId and hands it to bindDetail on the main thread; the request runs
     * on the io scheduler.
     */
    private void fetchDetail() {
        // bindUntilEvent(DESTROY_VIEW) disposes the stream when the view is destroyed, so a late
        // response never reaches views that ButterKnife has unbound. The anonymous TypeToken
        // subclass keeps the generic HttpResult<ResMarketDetailNew> type at runtime, and HttpFunc
        // uses it to unwrap the payload.
        OilMarketHttpFactory.getInstance()
                .getHttpMethods()
                .getApi()
                .get("v1/findcar/" + carId, MapUtil.newMap())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(new HttpFunc<ResMarketDetailNew>(new TypeToken<HttpResult<ResMarketDetailNew>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResMarketDetailNew>() {
                               @Override
                               public void accept(ResMarketDetailNew rmdn) throws Exception {
                                   // Switches to the content state before filling the views, so a
                                   // retry after an error also makes the data visible.
                                   showContent();
                                   bindDetail(rmdn);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // API errors go to the maintenance page manager; any other
                                // failure shows the error state, from which onRetry fetches again.
                                if (ApiErrorChecker.isApiError(throwable)) {
                                    getMaintainPageManager().showMaintain(throwable);
                                } else {
                                    showError(throwable);
                                }
                            }
                        });
    }

    /**
     * Enrolls the driver in this listing; it assumes detail is non-null, which onClick's checkCert
     * call guarantees.
     */
    private void enrollCar() {
        final ResUserCenter center = UserSession.getUserCenter();
        // With no user center cached, it returns without a message or request.
        if (center == null) {
            return;
        }
        // Cert types 2, 3 and 4 may enroll; any other type gets a toast and is sent to the
        // authentication page.
        int type = center.getCert().getType();
        //2-承运方，4-托运方和承运方
        if (type != 2 && type != 3 && type != 4) {
            Toast.makeText(getContext(), "个人司机资质未申请", Toast.LENGTH_SHORT).show();
            PageNavigator.openUserAuthentication(getContext());
            return;
        }
        // Optimistic update: the button reads 已报名 before the server answers, and onClick will not
        // call enrollCar again while the flag is true.
        detail.setEnroll(true);
        bindDetail(detail);
        OilMarketHttpFactory.getInstance()
                .getHttpMethods()
                .getApi()
                .post("v1/findcar/enroll/" + carId, MapUtil.newMap())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(new HttpFunc<ResEnroll>(new TypeToken<HttpResult<ResEnroll>>() {
                }.getType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResEnroll>() {
                               @Override
                               public void accept(ResEnroll enroll) throws Exception {
                                   Toast.makeText(getContext(), "已报名", Toast.LENGTH_SHORT).show();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof NullPointerException) {
                                    // a NullPointerException is still treated as enrolled
                                    Toast.makeText(getContext(), "已报名", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Any other failure restores the flag and re-renders, so the
                                    // button reads 报名接货 again and the driver can retry.
                                    detail.setEnroll(false);
                                    bindDetail(detail);
                                }
                            }
                        });
    }


    /**
     * Loading starts as soon as the base class asks for data.
     */
    @Override
    protected void initData() {
        fetchDetail();
    }

    @Override
    protected void bindViews() {
        // Binding must happen before any @BindView field is touched, including llBtns just below.
        unbinder = ButterKnife.bind(this, getView());
        getView().findViewById(R.id.rl_work).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.fl_content_root).setBackgroundResource(R.color.gray_background);
        carId = getArguments().getString("id");
        // The boolean stored under "type" by newInstance's show parameter decides whether the
        // enroll button bar appears.
        if (getArguments().getBoolean("type")) {
            llBtns.setVisibility(View.VISIBLE);
        } else {
            llBtns.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentView() {
        return flContentGroup;
    }

    /**
     * Called from the error state that fetchDetail's failure path shows.
     */
    @Override
    public void onRetry() {
        fetchDetail();
    }

    @Override
    protected int getContainerId() {
        return R.id.fl_layout_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_detail_sep;
    }

    /**
     * Both the dial and the enroll button are gated by checkCert, so neither acts before detail
     * has loaded.
     */
    @SingleClick
    @OnClick({R.id.tv_tophone, R.id.tv_accept})
    public void onClick(View v) {
        if (!checkCert()) {
            return;
        }

        int id = v.getId();
        switch (id) {
            case R.id.tv_tophone:
                PageNavigator.dialPhone(getContext(), detail.getLinkPhone());
                break;
            case R.id.tv_accept:
                // An already enrolled listing ignores further taps.
                if (!detail.isEnroll()) {
                    enrollCar();
                }
                break;
        }
    }

    /**
     * Returns true only when detail is loaded, a user center exists, and its cert has type 3 and
     * status 2. Every other case shows feedback and returns false. Examples: type 3 with status 1
     * shows the review dialog, type 0 shows the authentication prompt, and type 2 shows the
     * mismatch dialog.
     */
    private boolean checkCert() {
        if (detail == null) {
            Toast.makeText(getContext(), "正在获取数据，请稍后...", Toast.LENGTH_SHORT).show();
            return false;
        }
        boolean pass = false;
        ResUserCenter center = UserSession.getUserCenter();
        if (center == null) {
            // A missing user center sends the user to login, and pass stays false.
            PageNavigator.logoutToLogin(getContext());
        } else {
            ResUserCenter.CertBean cert = center.getCert();
            final int type = cert.getType();
            final int status = cert.getStatus();
            switch (type) {
                case 3:
                    switch (status) {
                        // Status 0 or 3 on a type 3 cert offers a dialog whose ok button opens
                        // authentication and whose cancel button only dismisses.
                        case 0:
                        case 3:
                            final CenterDialog dialog = new CenterDialog(getContext());
                            dialog.setOptions(new CenterDialog.DefaultDialogOptions() {
                                @Override
                                public String getTitle() {
                                    return "请先去认证您的个人信息";
                                }

                                @Override
                                public String getContent() {
                                    return "只有认证后，才可以使用。";
                                }

                                @Override
                                public String getPositiveText() {
                                    return "前往认证";
                                }

                                @Override
                                public String getNegativeText() {
                                    return "暂不认证";
                                }

                                @Override
                                public View.OnClickListener getClickListener(String id) {
                                    switch (id) {
                                        case "ok":
                                            return new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    PageNavigator.openUserAuthentication(MarketDetailFragment.this.getContext());
                                                }
                                            };
                                        case "cancel":
                                            return new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            };
                                    }
                                    return null;
                                }
                            });
                            dialog.show();

                            break;
                        case 1: //审核中

                            showAuditDialog().show();
                            break;
                        // Status 2 is the only case that lets the click proceed; any status not
                        // listed shows nothing and returns false.
                        case 2:
                            pass = true;
                            break;
                    }
                    break;
                // Type 0 gets the same authentication prompt as a type 3 cert with status 0 or 3.
                case 0:
                    final CenterDialog dialog = new CenterDialog(getContext());
                    dialog.setOptions(new CenterDialog.DefaultDialogOptions() {
                        @Override
                        public String getTitle() {
                            return "请先去认证您的个人信息";
                        }

                        @Override
                        public String getContent() {
                            return "只有认证后，才可以使用。";
                        }

                        @Override
                        public String getPositiveText() {
                            return "前往认证";
                        }

                        @Override
                        public String getNegativeText() {
                            return "暂不认证";
                        }

                        @Override
                        public View.OnClickListener getClickListener(String id) {
                            switch (id) {
                                case "ok":
                                    return new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            PageNavigator.openUserAuthentication(MarketDetailFragment.this.getContext());
                                        }
                                    };
                                case "cancel":
                                    return new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    };
                            }
                            return null;
                        }
                    });
                    dialog.show();
                    break;
                // Every type other than 0 and 3 lands here, including 2 and 4, which enrollCar
                // would accept.
                default:   //资质不匹配
                    final CenterDialog dialog2 = new CenterDialog(getContext());
                    dialog2.setOptions(new CenterDialog.DefaultDialogOptions() {
                        @Override
                        public String getTitle() {
                            return "资质不匹配";
                        }

                        @Override
                        public String getContent() {
                            // Prefixes a role name for types 1, 2 and 4. For example, type 2 gives
                            // "承运方无法使用司机端功能"; any other type gives only "无法使用司机端功能".
                            StringBuilder builder = new StringBuilder();
                            switch (type) {
                                case 2://承运方
                                    builder.append("承运方");
                                    break;
                                case 4://托运方和承运方
                                    builder.append("托运方和承运方");
                                    break;
                                case 1://托运方
                                    builder.append("托运方");
                                    break;
                            }
                            builder.append("无法使用司机端功能");
                            return builder.toString();
                        }

                        @Override
                        public View.OnClickListener getClickListener(String id) {
                            switch (id) {
                                case "know": {
                                    return new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog2.dismiss();
                                        }
                                    };
                                }
                            }
                            return null;
                        }
                    });

                    dialog2.show();
                    break;
            }
        }
        return pass;
    }

    /**
     * super runs first, so the DESTROY_VIEW event that ends the Rx streams fires before the views
     * are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns only the argument Bundle, not a fragment. Its keys "id" and "type" must match what
     * bindViews reads, and show=true makes the enroll button bar visible.
     */
    public static Bundle newInstance(String id, boolean show) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("type", show);
        return bundle;
    }

    /**
     * Transparent action bar with a back button that uses its own arrow drawable.
     */
    @Override
    protected void setupActionbar(Actionbar actionbar) {
        actionbar.setTitle("找车详情");
        actionbar.setTheme("trans");
        actionbar.setShowActionbarBack(true);
        actionbar.getmViewActionbarBack().setImageResource(R.drawable.push_back);
    }

    /**
     * The detail is stored even when null, so a null result keeps checkCert blocking clicks. The
     * method is called after fetches and again by enrollCar to reflect the enroll flag.
     */
    private void bindDetail(ResMarketDetailNew detail) {
        this.detail = detail;
        if (detail == null) {
            return;
        }

        GlideUtils.loadImageView(getContext(), detail.getLogo(), ivLogo, R.drawable.default_car, R.drawable.default_car);
        tvCompany.setText(detail.getCompanyName());
        tvName.setText(detail.getSourceBrand());
        // The unit name is looked up from the numeric goods unit as a string and reused for both
        // the price unit and the weight suffix.
        String unitName = TransportUnitNameLookup.getTransportUnitName(String.valueOf(detail.getGoodsUnit()));
        tvPrice.setText(NumberFormatter.formatTwoDecimals(detail.getShipFee()));

        // For a unit name U, this reads 元/U(参考), beside the fee formatted to two decimals.
        tvUnit.setText("元/" + unitName + "(参考)");

        // Province and city are always joined with "·"; county and street address are appended
        // only when non-empty. For example, province P, city C, an empty county and address A give
        // "P·C·A".
        StringBuilder builder = new StringBuilder();
        builder
                .append(detail.getSendProvince())
                .append("·")
                .append(detail.getSendCity());

        String sendCounty = detail.getSendCounty();
        if (!TextUtils.isEmpty(sendCounty)) {
            builder.append("·").append(sendCounty);
        }

        String sendAddress = detail.getSendAddress();
        if (!TextUtils.isEmpty(sendAddress)) {
            builder.append("·").append(sendAddress);
        }

        tvFrom.setText(builder.toString());

        // The receiving address follows the same joining rule as the sending address.
        StringBuilder builder2 = new StringBuilder();
        builder2
                .append(detail.getReceiveProvince())
                .append("·")
                .append(detail.getReceiveCity());

        String toCounty = detail.getReceiveCounty();
        if (!TextUtils.isEmpty(toCounty)) {
            builder2.append("·").append(toCounty);
        }

        String toAddress = detail.getReceiveAddress();
        if (!TextUtils.isEmpty(toAddress)) {
            builder2.append("·").append(toAddress);
        }

        tvTo.setText(builder2.toString());

        // The weight is shown to three decimals, with the unit name appended directly and no
        // space.
        tvWeight.setText(NumberFormatter.formatThreeDecimals(detail.getGoodsWeight()) + unitName);
        tvUser.setText(detail.getLinkMan());

        String phone;
        // The full number shows only for a logged-in user whose cert status is 2, whatever the
        // cert type.
        if (UserSession.isLoggedIn() && UserSession.getUserCenter() != null && UserSession.getUserCenter().getCert().getStatus() == 2) {
            phone = detail.getLinkPhone();
            tvPhone.setText(phone);
        } else {
            // masks the middle digits of the contact phone
            phone = detail.getLinkPhone();
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901". It expects a non-null number of at least four characters.
            tvPhone.setText((phone.substring(0, 3) + "****") + phone.substring(phone.length() - 4));
        }

        // The due value is shown as a date only, in yyyy-MM-dd form.
        tvDate.setText(DateFormatter.format("yyyy-MM-dd", detail.getDue()));
        tvInfo.setText(detail.getCarInfo());
        // The button text follows the enroll flag, which is how enrollCar's optimistic set and its
        // revert become visible.
        tvAccept.setText(detail.isEnroll() ? "已报名" : "报名接货");
    }
}
