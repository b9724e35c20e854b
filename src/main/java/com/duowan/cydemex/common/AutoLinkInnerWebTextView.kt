/*
 * A TextView that rewrites each http link in its text whenever the text changes. The new span
 * draws without an underline. On click it first asks an optional listener, then opens the URL
 * through WebFactory. setText compares the old and new text and rewrites links only when they
 * differ. The rewrite itself sets the text again, and that nested call sees the same characters
 * and stops there.
 */
package com.duowan.cydemex.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.web.WebFactory
import com.duowan.cydemex.util.MD5Utils
import java.lang.ref.WeakReference

class AutoLinkInnerWebTextView : TextView {

    private val tag = "AutoLinkInnerWebTextView"

    var interceptHyperLinkListener: InterceptHyperLinkListener? = null
    private var intercept: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The comparison uses only the string content and ignores spans, so text with equal
        // characters but different links is not rewritten. The nested setText from
        // interceptHyperLink matches the current text in this way, which ends the recursion.
        intercept = isSame(getText(), text)
        MLog.info(tag, "intercept:$intercept")
        super.setText(text, type)
        if (!intercept) {
            intercept = true
            intercept = interceptHyperLink(this)
        }
    }


    private fun isSame(first: CharSequence?, second: CharSequence?): Boolean {
        // Null and zero-length count alike. Two empty texts are the same, and exactly one empty
        // text makes them differ.
        val firstEmpty = first == null || first.isEmpty()
        val secondEmpty = second == null || second.isEmpty()
        if (firstEmpty && secondEmpty) {
            return true
        } else if (!(firstEmpty || secondEmpty)) {
            return isSameMD5(first!!, second!!)
        } else {
            return false
        }
    }


    private fun isSameMD5(first: CharSequence, second: CharSequence): Boolean {
        val firstMD5 = MD5Utils.getMD5String(first.toString())
        val secondMD5 = MD5Utils.getMD5String(second.toString())
        MLog.info(tag, "firstMD5:" + firstMD5 + ", secondMD5:" + secondMD5)
        return firstMD5 == secondMD5
    }


    /**
     * Returns true whenever the text holds at least one URLSpan, even if none starts with http. In
     * that case the text is still replaced and LinkMovementMethod is installed.
     */
    private fun interceptHyperLink(tv: TextView): Boolean {
        val text = tv.text
        if (text == null || text.isEmpty()) {
            return false
        } else {
            if (text is Spanned) {
                val spans = text.getSpans(0, text.length, URLSpan::class.java)
                if (spans.isEmpty()) {
                    return false
                }
                val size = spans.size
                val spannableStringBuilder = SpannableStringBuilder(text)
                var i = 0
                while (i < size) {
                    val span = spans[i]
                    val url = span.url
                    MLog.info(tag, "...url:$url")
                    // The prefix test admits both http and https. Other schemes keep their
                    // original URLSpan.
                    if (url.startsWith("http")) {
                        val spanStart = text.getSpanStart(span)
                        val spanEnd = text.getSpanEnd(span)
                        // If any ForegroundColorSpan overlaps the link's range, customLinkColor is
                        // true and updateDrawState leaves the paint color as other spans set it.
                        val ins = text.getSpans(spanStart, spanEnd, ForegroundColorSpan::class.java)
                        // The builder copies the original characters unchanged, so offsets read
                        // from the original text also fit the builder.
                        spannableStringBuilder.setSpan(CustomUrlSpan(tv.context, url, ins.isNotEmpty(), interceptHyperLinkListener), spanStart, spanEnd, Spanned
                                .SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder.removeSpan(span)
                    }
                    ++i
                }
                tv.text = spannableStringBuilder
                tv.movementMethod = LinkMovementMethod.getInstance()
                return true
            } else {
                return false
            }
        }
    }

    class CustomUrlSpan(context: Context, private val url: String, private val customLinkColor: Boolean, private val listener: AutoLinkInnerWebTextView.InterceptHyperLinkListener?) : URLSpan(url) {
        private val tag = "AutoLinkInnerWebTextView"
        /**
         * A weak reference lets the span, which lives inside the text, exist without keeping the
         * Context reachable.
         */
        private val weakContext: WeakReference<Context>

        init {
            this.weakContext = WeakReference(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            if (!this.customLinkColor) {
                ds.color = ds.linkColor
            }
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            MLog.info(this.tag, "onClick:" + this.url)
            if (this.listener != null) {
                // A true result means the listener consumed the click, and the web page is not
                // opened.
                val intercept = this.listener.intercept(this.url)
                MLog.info(this.tag, "onClick:" + this.url + ", " + intercept)
                if (!intercept) {
                    this.toWeb()
                }
            } else {
                this.toWeb()
            }

        }

        private fun toWeb() {
            // If the Context has been collected, the click does nothing.
            val context = this.weakContext.get()
            if (context != null) {
                WebFactory.navigateFrom(context, this.url, "")
            }

        }
    }

    /**
     * Return true to handle the URL yourself, or false to let the span open it in the web page.
     */
    interface InterceptHyperLinkListener {
        fun intercept(url: String): Boolean
    }
}
