package dialog;

/**
 * @className: DialogCallback
 * @classDescription: 弹窗Callback
 */
public interface DialogCallback {

    /**
     * Called when the dialog is confirmed.
     */
    void onDialogOk();

    /**
     * Called when the dialog is dismissed.
     */
    void onDialogCancel();

}
