/*
 * Supplies privacy policy data from built-in values: the version passed to the constructor
 * (default "0"), two fixed page paths on the JY host, and a hard-coded HTML summary. The policy
 * link inside the summary comes from getPolicyUrl(), so the summary always points at the same page
 * that getPolicyUrl returns. The update content is always empty, and isUpdateContentNotEmpty
 * always reports false. Every public method writes a line under the "PrivacyPolicy" tag before
 * returning.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.text.Html
import android.text.Spanned

import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.log.MLog

/**
 * 隐私政策内容
 */
class DefaultPolicyStrategy constructor(private val historyVersion: String = "0") : PolicyStrategy {

    private val tag = "PrivacyPolicy"
    /**
     * Relative paths; UrlProvider.generateUrl resolves them against HostEnum.JY, with null as its
     * third argument.
     */
    private val PRIVACY_POLICY_URL = "page/h5-page-201804-feat-m/jy-app-privacy.html"
    private val APP_PROTOCOL_URL = "page/h5-page-201804-feat-m/jy-app-register.html"

    /**
     * Returns the constructor value unchanged, "0" when none was given.
     */
    override fun getVersion(): String {
        MLog.info(tag, "DefaultPolicyStrategy - getVersion：$historyVersion")
        return historyVersion
    }

    override fun getProtocolUrl(): String {
        MLog.info(tag, "DefaultPolicyStrategy - getProtocolUrl")
        return UrlProvider.generateUrl(HostEnum.JY, APP_PROTOCOL_URL, null)
    }

    override fun getPolicyUrl(): String {
        MLog.info(tag, "DefaultPolicyStrategy - getPolicyUrl")
        return UrlProvider.generateUrl(HostEnum.JY, PRIVACY_POLICY_URL, null)
    }

    override fun getSummary(): Spanned {
        MLog.info(tag, "DefaultPolicyStrategy - getSummary")
        return handle()
    }

    /**
     * Always empty, matching the false result of isUpdateContentNotEmpty.
     */
    override fun getUpdateContent(): Spanned {
        MLog.info(tag, "DefaultPolicyStrategy - getUpdateContent")
        return Html.fromHtml("")
    }


    /**
     * Rebuilt on every call, and each build calls getPolicyUrl, which logs one more time.
     * Html.fromHtml treats the embedded "\n" as whitespace, so the visible line breaks come only
     * from the <br /> tags.
     */
    private fun handle(): Spanned {
        var text = "<p>" +
                "<span style=\"font-size: 14pt;\">" +
                "&nbsp; &nbsp; 欢迎使用YY交友软件，客户端使用完全免费，在使用过程中会产生流量费，流量费用标准请咨询当地运营商。" +
                "</span>" +
                "\n<br /><span style=\"font-size: 14pt;\">" +
                "&nbsp; &nbsp; 在使用我们的产品或服务前，请您务必仔细阅读并彻底理解本隐私政策，在确认充分理解并同意后再使用相关产品或服务。" +
                "</span>" +
                "\n<br /><span style=\"font-size: 14pt;\">" +
                "&nbsp; &nbsp; 如果您不同意本隐私政策任何内容，您应立即停止使用我们的产品和服务。若您使用我们提供的产品或服务，即表示您已充分理解并同意我们在本隐私政策中所述内容。" +
                "</span>" +
                "\n<br /><span style=\"font-size: 14pt;\">" +
                "&nbsp; &nbsp; 若您拒绝向我们提供某些个人信息，YY交友APP整体仍然可用，但可能导致您无法正常使用某些功能" +
                "</span>" +
                "\n<br /><span style=\"font-size: 14pt;\">" +
                "&nbsp; &nbsp; 详细隐私政策，您可参考" +
                "<span style=\"color: #e03e2d;\">\n" +
                "<a style=\"color: #e03e2d;\" href=\"${getPolicyUrl()}\">《YY交友隐私政策》</a>" +
                " &nbsp;" +
                "</span>" +
                "</span>" +
                "</p>"
        // The span tags are rewritten by PrivacyPolicyUtils.replaceAllSpan2JySpan first.
        // PolicyTagHandler then receives any tags that Html does not handle itself.
        var sp = Html.fromHtml(PrivacyPolicyUtils.replaceAllSpan2JySpan(text), null, PolicyTagHandler())
        return sp
    }

    override fun isUpdateContentNotEmpty(): Boolean {
        MLog.info(tag, "DefaultPolicyStrategy - isUpdateContentNotEmpty")
        return false
    }
}
