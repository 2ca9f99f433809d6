package dialog;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs of one activity, in the order they were shown: the last one is on top. A dialog
 * leaves the list when it is dismissed through here or reports its own dismiss with
 * {@link #remove}.
 */
public class DialogHelper2 {

    private final FragmentActivity activity;
    private final List<ManagedDialog> dialogs = new ArrayList<>();

    private DialogHelper2(FragmentActivity activity) {
        this.activity = activity;
    }

    public static DialogHelper2 create(FragmentActivity activity) {
        return new DialogHelper2(activity);
    }

    /**
     * Shows the dialog on top of the others. Nothing is shown once the activity is finishing.
     */
    public void show(ManagedDialog dialog) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialogs.remove(dialog);
        dialogs.add(dialog);
        dialog.show(activity);
    }

    /**
     * @return true while any dialog of the list shows
     */
    public boolean isShowing() {
        for (ManagedDialog dialog : dialogs) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dismisses the top dialog.
     */
    public void dismiss() {
        if (!dialogs.isEmpty()) {
            dismiss(dialogs.get(dialogs.size() - 1));
        }
    }

    public void dismiss(ManagedDialog dialog) {
        dialogs.remove(dialog);
        dialog.dismiss(activity);
    }

    /**
     * Dismisses every dialog; called when the page goes away.
     */
    public void destroy() {
        List<ManagedDialog> all = new ArrayList<>(dialogs);
        dialogs.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            all.get(i).dismiss(activity);
        }
    }

    public boolean contains(ManagedDialog dialog) {
        return dialogs.contains(dialog);
    }

    /**
     * A dialog can be replaced when there is another dialog below it to go back to.
     */
    public boolean canReplace(ManagedDialog dialog) {
        return dialogs.indexOf(dialog) > 0;
    }

    /**
     * @return the topmost dialog of that class, or null
     */
    public <T extends ManagedDialog> T find(Class<T> type) {
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            ManagedDialog dialog = dialogs.get(i);
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /**
     * Drops a dialog that was dismissed by other means (back key, its own buttons).
     */
    public void remove(ManagedDialog dialog) {
        dialogs.remove(dialog);
    }

    /**
     * Dismisses the dialog and shows again the one now on top, if it no longer shows.
     */
    void replace(ManagedDialog dialog) {
        dismiss(dialog);
        if (!dialogs.isEmpty()) {
            ManagedDialog top = dialogs.get(dialogs.size() - 1);
            if (!top.isShowing() && activity != null && !activity.isFinishing()) {
                top.show(activity);
            }
        }
    }
}
