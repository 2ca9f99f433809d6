package dialog;

/**
 * Makes the dialog builders that pages hand out.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static DialogHelper.DialogBuilder newBuilder(DialogHelper page) {
        return new DialogHelper.DialogBuilder(page);
    }
}
