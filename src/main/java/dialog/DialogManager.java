package dialog;

/**
 * The room's dialog helper: a confirm dialog with two buttons and a notice with one, shown over the
 * activity it was made for. Listeners hear which button closed the dialog.
 */
public interface DialogManager {

    /** The two-button dialog's answer. */
    interface OkCancelListener {
        void onOk();

        void onCancel();
    }

    /** The same answer, under the name some callers use. */
    interface OnOkCancelListener extends OkCancelListener {
        /** Callers of this name act on ok only; cancel just closes the dialog. */
        @Override
        default void onCancel() {
        }
    }

    /** The one-button notice's answer. */
    interface DialogOkListener {
        void onOk();
    }

    void showOkCancelDialog(String message, String okText, String cancelText, boolean cancelable, OkCancelListener listener);

    void showOkCancelDialog(String message, String okText, String cancelText, OkCancelListener listener);

    /** With the usual button words, 确定 and 取消. */
    void showOkCancelDialog(String message, boolean cancelable, OkCancelListener listener);

    void showOkAndLabelDialog(String message, String okText, boolean cancelable, DialogOkListener listener);

    /** Whether the activity can still show a dialog (neither finishing nor destroyed). */
    boolean checkActivityValid();

    void dismissDialog();
}
