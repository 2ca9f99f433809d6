/*
 * Binds ModifyPwdActivity's annotated fields to views from the inflated layout and wires the code
 * and submit buttons to onCodeClick and onClick through debouncing listeners. The constructor
 * fills all eleven fields; unbind sets them back to null, removes both listeners and then runs the
 * parent's unbind. A binding can be unbound only once, because a second call throws.
 */
package com.zalderix.logistics_driver.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.driver2.BaseActivity_ViewBinding;
import com.zalderix.logistics_driver.R;

/**
 * 修改密码
 */


public class ModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ModifyPwdActivity target;
    /**
     * The views that carry listeners, kept so that unbind can remove the listeners again.
     */
    private View tvCodeView;
    private View tvSubmitView;

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
        super(target, source);
        this.target = target;
        // The findRequired lookups throw if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in the error message.
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvProcessText = Utils.findRequiredViewAsType(source, R.id.tv_process_text, "field 'tvProcessText'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The code button is looked up once and serves both as the tvCode field and as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onCodeClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        this.tvCodeView = view;
        // DebouncingOnClickListener drops further clicks until a reset posted to the main thread
        // has run, on top of the @SingleClick aspect on the handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCodeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    }

    /**
     * Clears every field and both listeners so the activity holds no views once bindings are
     * released; the parent's unbind runs last.
     */
    @Override
    public void unbind() {
        ModifyPwdActivity modifyPwdActivity = this.target;
        if (modifyPwdActivity != null) {
            this.target = null;
            modifyPwdActivity.tvProcess = null;
            modifyPwdActivity.tvProcessText = null;
            modifyPwdActivity.line = null;
            modifyPwdActivity.llCode = null;
            modifyPwdActivity.tvPhone = null;
            modifyPwdActivity.etCode = null;
            modifyPwdActivity.tvCode = null;
            modifyPwdActivity.tvSubmit = null;
            modifyPwdActivity.llPwd = null;
            modifyPwdActivity.etPwd = null;
            modifyPwdActivity.etNewPwd = null;
            this.tvCodeView.setOnClickListener(null);
            this.tvCodeView = null;
            this.tvSubmitView.setOnClickListener(null);
            this.tvSubmitView = null;
            super.unbind();
            return;
        }
        // Reached only when target is already null, which means unbind was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
