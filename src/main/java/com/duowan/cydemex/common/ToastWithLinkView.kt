/*
 * A toast-like view that shows an optional icon above an HTML message. Tapping an http link in the
 * message opens it in the web page. showIconToast fills the views, rewrites the links, shows the
 * view and schedules its own hiding after 2 or 3.5 seconds. showErrorToast calls it with the error
 * icon and the short duration.
 */
package com.duowan.cydemex.common

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.duowan.cydemex.R
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.engagement.web.WebFactory
import java.lang.ref.WeakReference

class ToastWithLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.layout_icon_link_toast, this)
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        background = resources.getDrawable(R.drawable.icon_toast_bg)
    }

    /**
     * Example: short toasts shown at 0 ms and 1500 ms take seq 1 and 2. The hide at 2000 ms sees 1
     * ≠ 2 and does nothing, and the hide at 3500 ms hides the view.
     */
    private var hideSeq = 0

    private fun showIconToast(toastIcon: Int, msg: String, len: Int) {

        // An icon value of 0 or less hides the icon instead of showing it.
        if (toastIcon > 0) {
            findViewById<ImageView>(R.id.toast_icon).setImageResource(toastIcon)
            findViewById<ImageView>(R.id.toast_icon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.toast_icon).visibility = View.GONE
        }
        // Html.fromHtml turns anchor tags into URLSpans, which interceptHyperLink then replaces.
        findViewById<TextView>(R.id.toast_content).text = Html.fromHtml(msg)
        interceptHyperLink(findViewById<TextView>(R.id.toast_content))
        visibility = View.VISIBLE
        // Any length other than LENGTH_SHORT, including LENGTH_LONG, gets the 3500 ms timeout.
        val l = if (len == Toast.LENGTH_SHORT) SHORT_DURATION_TIMEOUT else LONG_DURATION_TIMEOUT
        // Each call posts its own hide; an earlier pending hide does nothing once a newer toast is shown.
        val seq = ++hideSeq
        YYTaskExecutor.postToMainThread({ if (seq == hideSeq) visibility = View.GONE }, l)
    }

    private fun interceptHyperLink(tv: TextView): Boolean {
        val text = tv.text

        if (text is Spanned) {
            val length = text.length
            val spans = text.getSpans(0, length, URLSpan::class.java)
            if (spans.isEmpty()) {
                return false
            }
            val spannableStringBuilder = SpannableStringBuilder(text)
            for (span in spans) {
                val url = span.url
                // Links whose URL does not start with http keep their original URLSpan.
                if (url.startsWith("http")) {
                    spannableStringBuilder.setSpan(CustomUrlSpan(tv.context, url), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.removeSpan(span)
                }
            }
            tv.text = spannableStringBuilder
            tv.movementMethod = LinkMovementMethod.getInstance()
            return true
        } else {
            return false
        }
    }

    fun showErrorToast(errorMsg: String) {

        showIconToast(R.drawable.common_toast_error, errorMsg, Toast.LENGTH_SHORT)
    }

    /**
     * As a plain ClickableSpan it keeps the default link drawing and has no listener, so every
     * click goes straight to WebFactory while the Context is still alive.
     */
    class CustomUrlSpan(context: Context, private val url: String) : ClickableSpan() {
        private val weakContext: WeakReference<Context>

        init {
            this.weakContext = WeakReference(context)
        }

        override fun onClick(widget: View) {
            Log.d("MFToastUtil", "onClick")
            val context = this.weakContext.get()
            if (context != null) {
                WebFactory.navigateFrom(context, this.url, "")
            }

        }
    }

    companion object {


        /**
         * Both timeouts are in milliseconds and serve as the delay before the posted hide.
         */
        const val SHORT_DURATION_TIMEOUT: Long = 2000
        const val LONG_DURATION_TIMEOUT: Long = 3500
    }
}
