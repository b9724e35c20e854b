/*
 * Decides whether the privacy policy must be shown again by comparing the current app version and
 * a policy version against the pair last saved in preferences under one key. The constructor loads
 * that saved pair into mHistoryLocalProtoVersionData, and each later read uses this in-memory
 * copy. needShow compares against it and records why the policy is due in showType. Saving writes
 * a new pair to preferences and replaces the copy, and resetProtoVersion overwrites both with a
 * default LocalProtoVersionData.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import com.duowan.cydemex.application.CydeMexAppVersion
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.PreferencesHelper

private const val KEY_POLICY_VERSION = "key_policy_version"

class PrivacyPolicyVersionManager {
    private val tag = "PrivacyPolicy"
    private var mHistoryLocalProtoVersionData: LocalProtoVersionData
    var showType = 0
        private set //0-客户端升级，1-协议版本升级

    fun resetProtoVersion() {
        mHistoryLocalProtoVersionData = LocalProtoVersionData()
        PreferencesHelper.put(KEY_POLICY_VERSION, (mHistoryLocalProtoVersionData.toString() + ""))
        MLog.info(tag, "resetProtoVersion：$mHistoryLocalProtoVersionData")
    }

    fun needShow(currentProtoVersion: String = ""): Boolean {
        val appVersion = CydeMexAppVersion.appVersion
        MLog.info(tag, "needShow: $currentProtoVersion, $appVersion, $mHistoryLocalProtoVersionData")
        // The app version is checked first, so when both versions differ showType ends up 0, not
        // 1.
        if (appVersion != mHistoryLocalProtoVersionData.appVersion) {
            showType = 0
            return true
        }
        // With the default argument of "", this returns true unless the stored protoVersion is
        // also "".
        if (currentProtoVersion != mHistoryLocalProtoVersionData.protoVersion) {
            showType = 1
            return true
        }
        return false
    }

    private fun innerSavePrivacyPolicyVersion(version: String) {
        val appVersion = CydeMexAppVersion.appVersion
        val data = LocalProtoVersionData(appVersion, version)
        // Compares the string forms and skips the write when nothing changed, which avoids a
        // redundant preference write.
        if (mHistoryLocalProtoVersionData.toString() == data.toString()) {
            MLog.info(tag, "innerSavePrivacyPolicyVersion same version data")
            return
        }
        val newValue = data.toString() + ""
        MLog.info(tag, "innerSavePrivacyPolicyVersion：$newValue")
        PreferencesHelper.put(KEY_POLICY_VERSION, newValue)
        // The in-memory copy is replaced only after the preference write, so needShow sees the
        // saved pair.
        mHistoryLocalProtoVersionData = data
    }

    private fun innerGetPrivacyPolicyVersion(): LocalProtoVersionData {
        val spHistoryValue = PreferencesHelper.get(KEY_POLICY_VERSION, "")
        if (spHistoryValue.isNotEmpty()) {
            val listTmp = spHistoryValue.split("_")
            // Only a value that splits into exactly two parts is used, so a stored value such as
            // "a_b_c" falls back to the default.
            if (listTmp.size == 2) {
                return LocalProtoVersionData(listTmp[0], listTmp[1])
            }
        }
        return LocalProtoVersionData()
    }

    fun savePrivacyPolicyVersion(version: String) {
        innerSavePrivacyPolicyVersion(version)
    }

    /**
     * This is read from the copy loaded at construction or by resetProtoVersion. Saves also
     * reassign that copy.
     */
    val historyPrivacyPolicyVersion: String
        get() = mHistoryLocalProtoVersionData.protoVersion


    init {
        mHistoryLocalProtoVersionData = innerGetPrivacyPolicyVersion()
    }
}
