package tv.athena.util.toast

import android.content.Context
import android.widget.Toast

/**
 * The app's toast: a plain platform Toast that callers give a view or text.
 */
class ToastCompat(context: Context) : Toast(context) {

    companion object {
        fun makeText(context: Context, text: CharSequence, duration: Int): Toast {
            return Toast.makeText(context, text, duration)
        }
    }
}
