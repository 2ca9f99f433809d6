/*
 * Hosts a single fragment named in the launch intent. start() launches it for a result, and
 * initView creates the fragment by reflection, places it in root_view and shifts the layout below
 * the status bar. An OK result received here is passed back to the caller.
 */
package com.zalderix.driver2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalderix.common.utils.StatusBarUtil;
import com.quabevik.android.util2.LauncherIntent;

public class ContainerActivity extends BaseActivity {

    /**
     * Puts the fragment class name under arg1 and its arguments under arg2; the caller receives
     * the result with the given request code.
     */
    public static void start(Activity self, Class<? extends Fragment> clazz, Bundle bundle, int code) {
        LauncherIntent.Builder builder = new LauncherIntent.Builder();
        builder.setClass(self, ContainerActivity.class);
        builder.putExtra("arg1", clazz.getName());
        builder.putExtra("arg2", bundle);
        builder.build().startActivityForResult(code);
    }

    @BindView(R.id.main_bg)
    View main_bg;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result closes this container and passes the result on. Other results leave it open.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    public void applyStatusBarHeight(){
        //全局背景
        int statusBar = StatusBarUtil.getStatusBarHeight(this);
        // Example: with a 72px status bar, main_bg becomes 72px tall and a root top margin of 16
        // becomes 88; because the margin is added to, each call adds the height again.
        main_bg.getLayoutParams().height = statusBar;

        View main = findViewById(R.id.root_view);
        ((ViewGroup.MarginLayoutParams) main.getLayoutParams()).topMargin += statusBar;
        main.requestLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        Bundle args = getIntent().getBundleExtra("arg2");
        String fragmentClazz = getIntent().getStringExtra("arg1");
        Fragment fragment;
        try {
            // The fragment class needs a public no-argument constructor; any failure is rethrown
            // and crashes the launch.
            fragment = (Fragment) Class.forName(fragmentClazz).newInstance();
            fragment.setArguments(args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // After a recreation the restored fragment is kept, and the newly created instance is
        // dropped.
        if (getSupportFragmentManager().findFragmentById(R.id.root_view) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_view, fragment);
            // Allows the commit even if the state has already been saved.
            transaction.commitAllowingStateLoss();
        }
        applyStatusBarHeight();
    }
}
