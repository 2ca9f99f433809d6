package ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

/**
 * One section of a page whose views live in the page's layout: attaching binds the section's
 * views (its ButterKnife binding) from the activity.
 */
public abstract class ViewPart {

    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
    }

    public Context getContext() {
        return activity;
    }

    public Resources getResources() {
        return activity.getResources();
    }
}
