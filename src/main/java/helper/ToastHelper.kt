package helper

/** Short messages of the seat grids. */
object ToastHelper {
    @JvmStatic
    fun show(message: CharSequence) = app.ui.ToastHelper.showToast(message)
}
