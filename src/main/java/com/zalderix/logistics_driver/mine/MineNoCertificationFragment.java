/*
 * Shows the cached phone number and photo from UserSession and offers two actions. Tapping
 * tv_contact calls the service hotline. Tapping tv_submit disables that button and asks
 * CertificationHelper to load the certification detail, passing a Callback that calls release on
 * this fragment when done. onResume re-enables the button, so coming back to the page allows
 * another submit.
 */
package com.zalderix.logistics_driver.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import aspect.SingleClick;

/**
 * 未认证页面
 */

public class MineNoCertificationFragment extends BaseFragment {
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_contact)
  TextView tvContact;

  Unbinder unbinder;

  protected void initViews() {
    unbinder = ButterKnife.bind(this, getView());
    ResUserCenter userCenter = UserSession.getUserCenter();
    // With no cached user center, the phone and photo keep their layout defaults.
    if (userCenter != null) {
      tvPhone.setText(userCenter.getPhone());
      GlideUtils.loadImageView(getContext(), userCenter.getPhoto(), ivIcon, R.drawable.driver_img_not_pass,
          R.drawable.driver_img_not_pass);
    }
  }

  @SingleClick
  @OnClick({R.id.tv_submit, R.id.tv_contact})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_contact:
        PageNavigator.callServiceHotline(getContext());
        break;
      case R.id.tv_submit:
        tvSubmit.setEnabled(false);
        setLoading(false);
        CertificationHelper.loadCertificationDetail(getContext(), new MineNoCertificationFragment.Callback(this));
      default:
        break;

    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Undoes the disable done on submit, so the button is usable again whenever the page returns
    // to the foreground.
    tvSubmit.setEnabled(true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mine_nocertification;
  }

  @Override
  public void initView(Context context, Bundle savedInstanceState) {
    initViews();
  }

  /**
   * Static, so it holds only the fragment passed in rather than an implicit outer reference.
   * Completion is reported back through release.
   */
  private static class Callback implements ActionCallback {
    final MineNoCertificationFragment fragment;

    Callback(MineNoCertificationFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onComplete() {
      fragment.release();
    }
  }
}
