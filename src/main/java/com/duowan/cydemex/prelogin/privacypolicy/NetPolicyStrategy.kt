/*
 * Serves privacy policy data taken from a PrivacyPolicyData instance given at construction.
 * Versions and URLs are returned exactly as stored. The summary and the update content are each
 * converted into styled text: a non-empty string is passed through
 * PrivacyPolicyUtils.replaceAllSpan2JySpan and parsed by Html.fromHtml with a PolicyTagHandler.
 * isUpdateContentNotEmpty reports whether the raw update text has any characters. Every method
 * logs its name under the "PrivacyPolicy" tag.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.text.Html
import android.text.Spanned

import com.duowan.cydemex.common.log.MLog

class NetPolicyStrategy constructor(private val mPrivacyPolicyData: PrivacyPolicyData) : PolicyStrategy {

    private val tag = "PrivacyPolicy"

    override fun getVersion(): String {
        MLog.info(tag, "NetPolicyStrategy - getVersion")
        return mPrivacyPolicyData.protoVersion
    }

    override fun getProtocolUrl(): String {
        MLog.info(tag, "NetPolicyStrategy - getProtocolUrl")
        return mPrivacyPolicyData.protoUrl
    }

    override fun getPolicyUrl(): String {
        MLog.info(tag, "NetPolicyStrategy - getPolicyUrl")
        return mPrivacyPolicyData.policyUrl
    }

    override fun getSummary(): Spanned {
        MLog.info(tag, "NetPolicyStrategy - getSummary")
        return handleSummary()
    }

    override fun getUpdateContent(): Spanned {
        MLog.info(tag, "NetPolicyStrategy - getUpdateContent")
        return handleUpdateContent()
    }

    override fun isUpdateContentNotEmpty(): Boolean {
        MLog.info(tag, "NetPolicyStrategy - isUpdateContentNotEmpty")
        // Checks the raw string, so HTML that renders as nothing still counts as not empty.
        return mPrivacyPolicyData.updateCtx.isNotEmpty()
    }

    /**
     * 解析HTML格式符
     */
    private fun handleSummary(): Spanned {
        var summary = mPrivacyPolicyData.summary
        // An empty summary skips the span rewrite and the tag handler and yields an empty Spanned.
        if (summary.isEmpty()) {
            return Html.fromHtml("")
        } else {
            var realSummary = PrivacyPolicyUtils.replaceAllSpan2JySpan(summary)

            var sp = Html.fromHtml(realSummary, null, PolicyTagHandler())
            return sp
        }
    }

    /**
     * 解析HTML格式符
     */
    private fun handleUpdateContent(): Spanned {
        var updateCtx = mPrivacyPolicyData.updateCtx
        // Same handling as handleSummary, so callers get an empty Spanned rather than null when
        // updateCtx is empty.
        if (updateCtx.isEmpty()) {
            return Html.fromHtml("")
        } else {
            var realUpdateCtx = PrivacyPolicyUtils.replaceAllSpan2JySpan(updateCtx)

            var urSpan = Html.fromHtml(realUpdateCtx, null, PolicyTagHandler())
            return urSpan
        }
    }

}
