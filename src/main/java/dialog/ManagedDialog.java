package dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog that a page's {@link DialogHelper2} shows, finds and dismisses for it.
 */
public interface ManagedDialog {

    void show(FragmentActivity activity);

    void dismiss(FragmentActivity activity);

    boolean isShowing();
}
