/*
 * Describes a permission request once through a Builder, then hands it to a new
 * PermissionRequester on each request call. The requester runs onGranted at once if every
 * permission is already held. Otherwise it waits for the activity's result, which any of the
 * activity's requesters can answer, because its pending table is static. The display names become
 * the rationale tip and the refusal message.
 */
package com.zalderix.driver2.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-off permission request: asks for the permissions, explaining them by name, and runs the
 * granted action once all are given.
 */
public class PermissionRequest {

    private final Activity activity;
    private final List<String> permissions;
    private final List<String> permissionNames;
    private final Runnable onGranted;

    private PermissionRequest(Builder builder) {
        this.activity = builder.activity;
        // The builder copies caller lists in its setters, so later edits to those lists do not
        // change this request.
        this.permissions = builder.permissions;
        this.permissionNames = builder.permissionNames;
        this.onGranted = builder.onGranted;
    }

    public void request() {
        PermissionRequester requester = new PermissionRequester(activity);
        // With no names, no rationale is set, so no tip shows and a refusal gives no toast.
        if (!permissionNames.isEmpty()) {
            // Names are joined after a fixed prefix, e.g. ["存储权限", "相机权限"] gives "需授予存储权限、相机权限".
            requester.setRationale("需授予" + TextUtils.join("、", permissionNames));
        }
        requester.request(permissions.toArray(new String[0]), onGranted);
    }

    public static class Builder {
        private Activity activity;
        private List<String> permissions = new ArrayList<>();
        private List<String> permissionNames = new ArrayList<>();
        private Runnable onGranted;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPermissions(List<String> permissions) {
            // The list is copied, so a null argument fails here rather than at request time.
            this.permissions = new ArrayList<>(permissions);
            return this;
        }

        /**
         * Names shown to the user, e.g. "存储权限".
         */
        public Builder setPermissionNames(List<String> names) {
            this.permissionNames = new ArrayList<>(names);
            return this;
        }

        public Builder setOnGranted(Runnable onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
