/*
 * Helpers for the pre-login privacy flow: showing the policy dialog, turning two ranges of a text
 * into coloured clickable links, and opening a policy page online or from bundled assets when
 * offline. handlePrivacyText reads the current URLs from PrivacyPolicyModel once, so the links
 * keep those URLs even if the model's strategy changes later. A tap goes through
 * openPrivacyPolicy, which asks the model again for the offline mapping.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.content.Context
import android.graphics.Color
import android.support.v4.app.FragmentActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.web.WebFactory
import com.duowan.cydemex.prelogin.NoUnderlineSpan
import com.duowan.cydemex.util.NetworkUtils
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

import java.lang.ref.WeakReference

import kotlin.Pair

object PrivacyPolicyUtils {
    /**
     * Shows a non-cancelable dialog that forwards both button clicks to the given listener; any
     * exception while creating or showing it is logged under the activity's class name and
     * swallowed.
     */
    fun showPrivacyPoliceDialog(activity: FragmentActivity, from: Int, listener: PrivacyPolicyDialog.PrivacyListener) {
        try {
            val dialog = PrivacyPolicyDialog.newInstance(from)
            dialog.isCancelable = false
            dialog.setPrivacyListener(object : PrivacyPolicyDialog.PrivacyListener {
                override fun onCancelClick() {
                    listener.onCancelClick()
                }

                override fun onOkClick() {
                    listener.onOkClick()
                }
            })
            dialog.show(activity)
        } catch (e:Throwable) {
            MLog.error(activity.javaClass.simpleName, e)
        }
    }

    /**
     * Each Pair holds the start and end offsets in string for the user agreement link and the
     * privacy policy link, and a pair of (0, 0) skips that link. Nothing is applied when the model
     * is not registered.
     */
    fun handlePrivacyText(context: Context, textView: TextView, string: String, appPrivacyPoint: Pair<Int, Int>, privacyPoint: Pair<Int, Int>) {
        val privacyPolicyModel = LoveModelManager.getModelNullable(PrivacyPolicyModel::class.java)
        if (privacyPolicyModel != null) {
            val protocolUrl = privacyPolicyModel.getProtocolUrl()
            val policyUrl = privacyPolicyModel.getPolicyUrl()
            // The click handlers hold only a weak reference, so a link tapped after the context is
            // collected does nothing.
            val wrContext = WeakReference(context)

            val spannableString = SpannableString(string)

            handleSpannableString(spannableString, appPrivacyPoint.first, appPrivacyPoint.second, protocolUrl, wrContext, "用户协议")

            handleSpannableString(spannableString, privacyPoint.first, privacyPoint.second, policyUrl, wrContext, "隐私权政策")

            textView.text = spannableString
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            (textView.text as Spannable).setSpan(NoUnderlineSpan(), 0, textView.text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            MLog.error("PrivacyPolicyUtils", "why LoveModelManager.getModelNullable(PrivacyPolicyModel::class.java) is null")
        }
    }

    /**
     * With a network it opens url as given; offline it opens the model's bundled-asset mapping for
     * url. It does nothing if the context is gone or the model is absent.
     */
    fun openPrivacyPolicy(weakContext: WeakReference<Context>, url: String, title: String) {
        val context = weakContext.get()
        if (context != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                WebFactory.navigateFrom(context, url, title)
            } else {
                val privacyPolicyModel = LoveModelManager.getModelNullable(PrivacyPolicyModel::class.java)
                if (privacyPolicyModel != null) {
                    MLog.info("PrivacyPolicy", "realUrl:" + privacyPolicyModel.getRealVisitUrl(false, url))
                    WebFactory.navigateFrom(context, privacyPolicyModel.getRealVisitUrl(false, url), title)
                }
            }
        }
    }

    private fun handleSpannableString(spannableString: SpannableString, start: Int, end: Int,
                                      url: String, context: WeakReference<Context>, title: String) {
        // Only the exact pair (0, 0) means no link; any other range goes straight to setSpan,
        // which throws for offsets outside the text.
        if (start == 0 && end == 0) {
            return
        }

        // Underline removal, click handling and colour all cover the same range.
        spannableString.setSpan(NoUnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy(context, url, title)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1aa4d2")), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    const val customJySpanTag = "jySpan"
    private val spanTag = "span"
    /**
     * Replaces every occurrence of the substring span with jySpan, including occurrences inside
     * longer words.
     */
    fun replaceAllSpan2JySpan(temp: String): String {
        return temp.replace(spanTag, customJySpanTag)
    }
}
