/*
 * Connects SettingsFragment's ButterKnife fields and its onClick handler to views in the inflated
 * layout. The constructor looks up every required view, stores the ones the fragment needs into
 * its fields, and gives each clickable row a debouncing listener that forwards the clicked view to
 * target.onClick, which switches on the view id. It keeps references to the clickable views so
 * that unbind can detach their listeners and clear the fragment fields; unbind may run only once.
 */
package com.zalderix.logistics_driver.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SettingsFragment target;

    /**
     * These fields hold clickable views only so that unbind can remove their listeners;
     * primaryActionView holds ll_safe, cacheActionView holds ll_disclaimer and termsActionView
     * holds ll_registration_agreement.
     */
    private View logoutView;
    private View environmentView;
    private View primaryActionView;
    private View cacheActionView;
    private View aboutActionView;
    private View privacyActionView;
    private View termsActionView;
    private View checkUpdateView;
    private View feedbackView;
    private View cancelAccountView;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, and its message names the
        // field and method that needed the view; castView then checks the view's type before it is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        logoutView = view;
        // Every clickable row uses this same forwarding pattern: the listener passes the clicked
        // view on, and onClick tells the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fragment reads these views, but they get no click listener, so no extra reference is
        // kept for them.
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.llAdSettings = Utils.findRequiredViewAsType(source, R.id.ll_ad_settings, "field 'llAdSettings'", LinearLayout.class);
        target.llAdCheck = Utils.findRequiredViewAsType(source, R.id.ll_ad_check, "field 'llAdCheck'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_environment, "field 'llEnvironment' and method 'onClick'");
        target.llEnvironment = Utils.castView(view, R.id.ll_environment, "field 'llEnvironment'", LinearLayout.class);
        environmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
        // These rows are bound for clicks only; the fragment has no field for them, so each view
        // is looked up with findRequiredView alone.
        view = Utils.findRequiredView(source, R.id.ll_safe, "method 'onClick'");
        primaryActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_disclaimer, "method 'onClick'");
        cacheActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
        aboutActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'onClick'");
        privacyActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_registration_agreement, "method 'onClick'");
        termsActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'onClick'");
        cancelAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // Checking and clearing target first makes a repeated unbind throw instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvLogout = null;
        target.tvUpdate = null;
        target.llAdSettings = null;
        target.llAdCheck = null;
        target.llEnvironment = null;
        target.tvEnvironment = null;
        // Removing the listeners stops these views from calling into the fragment once the binding
        // has been released.
        logoutView.setOnClickListener(null);
        logoutView = null;
        environmentView.setOnClickListener(null);
        environmentView = null;
        primaryActionView.setOnClickListener(null);
        primaryActionView = null;
        cacheActionView.setOnClickListener(null);
        cacheActionView = null;
        aboutActionView.setOnClickListener(null);
        aboutActionView = null;
        privacyActionView.setOnClickListener(null);
        privacyActionView = null;
        termsActionView.setOnClickListener(null);
        termsActionView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
    }

}
