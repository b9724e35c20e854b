/*
 * Builds agreement text in which two character ranges become colored links without underlines.
 * Each link opens its fixed page through WebFactory. The Context is held only weakly, so a tap
 * after it has been collected does nothing.
 */
package com.duowan.cydemex.prelogin

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.duowan.cydemex.engagement.web.WebFactory

import java.lang.ref.WeakReference

object PrivacyPolicyUtils {
    private const val APP_PROTOCOL_URL = "https://portal.example/page/app-register.html"
    private const val PRIVACY_POLICY_URL = "https://portal.example/page/app-privacy.html"

    /**
     * Each Pair is a (start, end) character range with end exclusive, e.g. (5, 11) covers
     * characters 5 to 10; (0, 0) leaves that link out.
     */
    fun handlePrivacyText(context: Context, textView: TextView, string: String, appPrivacyPoint: Pair<Int, Int>,
                          privacyPoint: Pair<Int, Int>) {
        val weakContext = WeakReference(context)
        val spannableString = SpannableString(string)
        handleSpannableString(spannableString, appPrivacyPoint.first, appPrivacyPoint.second, APP_PROTOCOL_URL, weakContext, "用户协议")
        handleSpannableString(spannableString, privacyPoint.first, privacyPoint.second, PRIVACY_POLICY_URL, weakContext, "隐私权政策")
        textView.text = spannableString
        // LinkMovementMethod makes taps reach the ClickableSpans. The following span covers the
        // whole text, and INCLUSIVE_EXCLUSIVE makes it extend to text inserted at its start.
        textView.movementMethod = LinkMovementMethod.getInstance()
        (textView.text as Spannable).setSpan(NoUnderlineSpan(), 0, textView.text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    fun openPrivacyPolicy(weakContext: WeakReference<Context>, url: String, title: String) {
        weakContext.get()?.let { WebFactory.navigateFrom(it, url, title) }
    }

    private fun handleSpannableString(spannableString: SpannableString, start: Int, end: Int, url: String, context: WeakReference<Context>,
                                      title: String) {
        // Only (0, 0) is skipped; a range outside the string makes setSpan throw
        // IndexOutOfBoundsException.
        if (start == 0 && end == 0 ) return
        spannableString.setSpan(NoUnderlineSpan(), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy(context, url, title)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1aa4d2")), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
