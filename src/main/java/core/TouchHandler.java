package core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quabevik.android.component.AppComponentObserver;

/**
 * Closes the soft keyboard when the user touches the page outside the text field being edited.
 * It never consumes a touch.
 */
public class TouchHandler implements AppComponentObserver {

    private static final int STATE_DESTROY = 32;

    private Activity activity;

    public TouchHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return true when the touch was consumed; a touch outside the focused text field only closes
     * the keyboard, so this is false
     */
    public boolean handleDispatchTouchEvent(MotionEvent event) {
        if (activity != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = activity.getCurrentFocus();
            if (focused instanceof EditText && !isInside(focused, event)) {
                hideKeyboard(focused);
            }
        }
        return false;
    }

    /**
     * A touch that no view took: closes the keyboard; not consumed.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (activity != null && event.getAction() == MotionEvent.ACTION_UP) {
            View focused = activity.getCurrentFocus();
            if (focused != null) {
                hideKeyboard(focused);
            }
        }
        return false;
    }

    private static boolean isInside(View view, MotionEvent event) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private void hideKeyboard(View focused) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
    }

    @Override
    public void onStateChanged(Context context, int state) {
        if (state == STATE_DESTROY) {
            activity = null;
        }
    }
}
