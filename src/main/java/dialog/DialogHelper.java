package dialog;

/**
 * A page that shows dialogs: it owns a {@link DialogHelper2} and hands out builders for it.
 */
public interface DialogHelper {

    DialogHelper2 getDialogHelper();

    DialogBuilder getPageHelper();

    default Transaction beginTransaction() {
        return new Transaction(getDialogHelper());
    }

    /**
     * Shows one dialog through the page's helper.
     */
    class DialogBuilder {

        private final DialogHelper page;
        private ManagedDialog dialog;

        DialogBuilder(DialogHelper page) {
            this.page = page;
        }

        public DialogBuilder setDialog(ManagedDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public void show() {
            if (dialog != null) {
                page.getDialogHelper().show(dialog);
            }
        }

        /**
         * Dismisses the dialog set here, or with none set every dialog of the page.
         */
        public void dismiss() {
            DialogHelper2 helper = page.getDialogHelper();
            if (dialog != null) {
                helper.dismiss(dialog);
            } else {
                helper.destroy();
            }
        }
    }

    /**
     * Collects a replacement and applies it on commit: the replaced dialog is dismissed and the
     * dialog below it shows again.
     */
    class Transaction {

        private final DialogHelper2 helper;
        private ManagedDialog replaced;

        Transaction(DialogHelper2 helper) {
            this.helper = helper;
        }

        public Transaction replace(ManagedDialog dialog) {
            this.replaced = dialog;
            return this;
        }

        public void commit() {
            if (replaced != null) {
                helper.replace(replaced);
                replaced = null;
            }
        }
    }
}
