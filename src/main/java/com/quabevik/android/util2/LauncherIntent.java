package com.quabevik.android.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * An intent bound to the context that starts it. Build one with {@link Builder}.
 */
public final class LauncherIntent {

    private final Context context;
    private final Intent intent;

    private LauncherIntent(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * Starts the activity. A context that is no activity starts it in a new task.
     */
    public void startActivity() {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the activity for a result when the context is an activity; any other context
     * starts it plainly, as no result could come back.
     */
    public void startActivityForResult(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startActivity();
        }
    }

    public static final class Builder {

        private final Intent intent = new Intent();
        private Context context;

        public Builder setClass(Context context, Class<?> clazz) {
            this.context = context;
            intent.setClass(context, clazz);
            return this;
        }

        public Builder setData(Uri data) {
            intent.setData(data);
            return this;
        }

        public Builder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, long value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, Bundle value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, Parcelable value) {
            intent.putExtra(key, value);
            return this;
        }

        public LauncherIntent build() {
            return new LauncherIntent(context, intent);
        }
    }
}
