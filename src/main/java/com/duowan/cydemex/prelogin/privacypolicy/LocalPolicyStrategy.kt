/*
 * Serves the privacy policy and user agreement as pages bundled in the app's assets. The summary
 * and update content are always empty. The version is always "0", and isUpdateContentNotEmpty
 * always returns false. Each call logs its method name under the "PrivacyPolicy" tag.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.text.Html
import android.text.Spanned

import com.duowan.cydemex.common.log.MLog

/**
 * 隐私政策内容本地化
 *
 */
class LocalPolicyStrategy : PolicyStrategy {

    private val tag = "PrivacyPolicy"
    private val PRIVACY_POLICY_URL = "file:///android_asset/web/jy-app-privacy.html"
    private val APP_PROTOCOL_URL = "file:///android_asset/web/jy-app-register.html"

    override fun getProtocolUrl(): String {
        MLog.info(tag, "LocalPolicyStrategy - getProtocolUrl")
        return APP_PROTOCOL_URL
    }

    override fun getPolicyUrl(): String {
        MLog.info(tag, "LocalPolicyStrategy - getPolicyUrl")
        return PRIVACY_POLICY_URL
    }

    /**
     * Always empty, so no summary text is shown for this strategy.
     */
    override fun getSummary(): Spanned {
        MLog.info(tag, "LocalPolicyStrategy - getSummary")
        return Html.fromHtml("")
    }

    override fun getUpdateContent(): Spanned {
        MLog.info(tag, "LocalPolicyStrategy - getUpdateContent")
        return Html.fromHtml("")
    }

    override fun getVersion(): String {
        MLog.info(tag, "LocalPolicyStrategy - getVersion")
        return "0"
    }

    override fun isUpdateContentNotEmpty(): Boolean {
        MLog.info(tag, "LocalPolicyStrategy - isUpdateContentNotEmpty")
        return false
    }
}
