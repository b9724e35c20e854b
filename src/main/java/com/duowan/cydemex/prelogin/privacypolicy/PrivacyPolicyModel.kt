/*
 * Keeps the current policy strategy and the stored agreed version, and answers whether the policy
 * dialog must be shown. onCreate starts with a local strategy built from the stored version, and
 * queryPrivacyPolicy may then replace it with the server's data. needShow, agreePrivacyPolicy and
 * the text and URL getters all read whichever strategy is current, so agreeing after a successful
 * query saves the server version rather than the local one.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import android.content.Context
import android.text.Spanned

import com.duowan.cydemex.application.CydeMexAppVersion
import com.duowan.yylove.bizmodel.basemodel.AppModel
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.log.MLog

import io.reactivex.Single

import java.util.HashMap

class PrivacyPolicyModel : AppModel() {
    private val tag = "PrivacyPolicy"
    /**
     * Used only until onCreate replaces it with a strategy carrying the stored version.
     */
    private var mPolicyStrategy: PolicyStrategy = DefaultPolicyStrategy()
    /**
     * Null until onCreate, and every method using it falls back to false, 0 or doing nothing while
     * it is null.
     */
    private var mPrivacyPolicyVersionManager: PrivacyPolicyVersionManager? = null

    override fun onCreate() {
        super.onCreate()

        mPrivacyPolicyVersionManager = PrivacyPolicyVersionManager()
        val historyVersion = mPrivacyPolicyVersionManager?.historyPrivacyPolicyVersion ?: DefaultProtoVersion
        MLog.info(tag, "onCreate - $historyVersion")
        // 默认设置本地版本的策略，
        // 可能会被后续的查询接口覆盖
        setPolicyStrategy(DefaultPolicyStrategy(historyVersion))
    }


    /**
     * Builds the check URL from the stored version and fetches it, then emits the server data on
     * code 0 or an empty PrivacyPolicyData otherwise; network errors and the one-second timeout
     * pass through as errors.
     */
    fun queryPrivacyPolicy(): Single<PrivacyPolicyData> {
        return Single.fromCallable {
            MLog.info(tag, "queryPrivacyPolicy start")
            val params = HashMap<String, String>()

            params["appId"] = "1001"
            params["protoVersion"] = mPrivacyPolicyVersionManager?.historyPrivacyPolicyVersion
                    ?: DefaultProtoVersion
            return@fromCallable UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/check_policy_update_info", params)
        }.flatMap { url ->
            MLog.info(tag, "queryPrivacyPolicy flatMap:$url")
            return@flatMap PrivacyPolicyApi.queryPrivacyPolicy(url)
        }.map { result ->
            MLog.info(tag, "queryPrivacyPolicy map:$result")
            val default = PrivacyPolicyData()
            if (result.code == 0 && result.data != null) {
                // Example: the stored version is 2 and the server answers 3, so the strategy
                // switches to version 3 and needShow compares 3 against 2; an answer of 0 keeps
                // the local strategy.
                if (result.data!!.protoVersion != DefaultProtoVersion) {
                    // 接口会根据当前的协议版本返回
                    // 1.具体的协议版本
                    // 2.返回 0 ，表示不需要更新协议
                    setPolicyStrategy(NetPolicyStrategy(result.data!!))
                }
                return@map result.data!!
            }
            return@map default
        }
    }

    fun needShow(): Boolean {
        // False before onCreate has created the version manager.
        return mPrivacyPolicyVersionManager?.needShow(mPolicyStrategy.getVersion()) ?: false
    }

    fun testResetProtoVersion(c: Context) {
        // Clears the stored version only on snapshot builds.
        if (CydeMexAppVersion.isSnapShot(c)) {
            clearLocalProtoVersion()
        }
    }

    /**
     * With a network the URL is returned unchanged; offline, a URL equal to the current protocol
     * or policy URL maps to its bundled asset page, and any other URL gives null.
     */
    fun getRealVisitUrl(hasNet: Boolean, visitUrl: String) : String? {
        if (hasNet) {
            return visitUrl
        } else {
            if (getProtocolUrl() == visitUrl) {
                return "file:///android_asset/web/jy-app-register.html"
            } else if (getPolicyUrl() == visitUrl) {
                return "file:///android_asset/web/jy-app-privacy.html"
            }
        }
        return null
    }

    private fun setPolicyStrategy(strategy: PolicyStrategy) {
        mPolicyStrategy = strategy
    }

    fun agreePrivacyPolicy() {
        // Saves the current strategy's version, so it records the server version only if
        // queryPrivacyPolicy has already switched strategies.
        mPrivacyPolicyVersionManager?.savePrivacyPolicyVersion(mPolicyStrategy.getVersion())
    }

    fun clearLocalProtoVersion() {
        mPrivacyPolicyVersionManager?.resetProtoVersion()
    }

    fun getShowType(): Int {
        // 0 when the version manager does not exist yet.
        return mPrivacyPolicyVersionManager?.showType ?: 0
    }

    fun getSummary(): Spanned {
        return mPolicyStrategy.getSummary()
    }

    fun getUpdateContent(): Spanned {
        return mPolicyStrategy.getUpdateContent()
    }

    fun getPolicyUrl(): String {
        return mPolicyStrategy.getPolicyUrl()
    }

    fun getProtocolUrl(): String {
        return mPolicyStrategy.getProtocolUrl()
    }
}
