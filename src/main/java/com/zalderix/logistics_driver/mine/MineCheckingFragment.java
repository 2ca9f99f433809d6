/*
 * Shows the signed-in user's phone number and photo from the cached user center, or logs out to
 * the login page when none is cached.
 */
package com.zalderix.logistics_driver.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.common.ui.BaseFragment;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.utils.PageNavigator;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

public class MineCheckingFragment extends BaseFragment {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_checking;
    }

    @Override
    protected void bindViews() {
        // Binding must come first because the fields are written right after; ic_def_logged is
        // passed for both image-resource arguments of loadImageView.
        unbinder= ButterKnife.bind(this,getView());

        ResUserCenter user = UserSession.getUserCenter();
        if (user != null){
            tvPhone.setText(user.getPhone());
            GlideUtils.loadImageView(getContext(),user.getPhoto(),ivIcon, R.mipmap.ic_def_logged,
                    R.mipmap.ic_def_logged);
        }else {
            PageNavigator.logoutToLogin(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in bindViews.
        unbinder.unbind();
    }
}
