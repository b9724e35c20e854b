/*
 * Holds the common pre-send checks and the toast helpers that the send interceptors use.
 * checkCommon tests the parameters in a fixed order and stops at the first failure. It shows the
 * failure message as a toast and returns it paired with false; a pass returns true with an empty
 * string.
 */
package com.cydemex.mobile.gift.process.sender

import gift.send.param.GiftSendParam
import android.content.Context
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.cydemex.mobile.gift.GiftLog
import app.love.CydeMexToastUtil

/**
 * 负责送礼的时候的参数校验逻辑
 */
object GiftSendValidator {

    private const val TAG = "GiftSendValidator"

    /**
     * 判断参数中主播uid是否合法，在activity活动未开始情况下，param.compereUid会默认取0
     */
    private fun isCompereUidValid(ownUid: Long): Boolean {
        return ownUid > 0
    }

    /**
     * 检查通用规则
     *
     * @return kotlin.Pair<Boolean, String> 检查是否成功，和失败时message
     */
    fun checkCommon(context: Context, param: GiftSendParam): Pair<Boolean, String> {
        // A cached compereUid of 0 skips the change check. Example: a cache of 100 with a param of
        // 200 fails as "compere changed", while a cache of 0 with a param of 200 goes on to the
        // later checks. The !! requires CydeMexPluginModel to exist.
        val compereUidCache = CydeMexPluginModel.getInstance()!!.compereUid
        if (compereUidCache > 0 && param.compereUid != compereUidCache) {
            GiftLog.logInfo(TAG, "#sendGift# checkCommon compereUid:" + compereUidCache + " ,param.compereUid:" + param.compereUid);
            // apply shows the toast and still yields the string itself for the Pair.
            return Pair(false, context.getString(R.string.cydemex_send_gift_compere_changed).apply { showToast(this) })
        }
        if (!isCompereUidValid(param.compereUid)) {
            GiftLog.logInfo(TAG, "#sendGift# checkCommon 活动未开始")
            return Pair(false, context.getString(R.string.cydemex_send_gift_not_started).apply { showToast(this) })
        }
        // Fails on an empty receiver list, or on one where every uid is 0 or below.
        if (!param.receivers.any { it.uid > 0 }) {
            GiftLog.logInfo(TAG, "#sendGift# checkCommon receivers 没有嘉宾")
            return Pair(false, context.getString(R.string.cydemex_send_gift_no_person).apply { showToast(this) })
        }
        // Fails if either sid or ssid is 0.
        if (CydeMexPluginModel.getInstance()?.currentSid == 0L
                || CydeMexPluginModel.getInstance()?.currentSsid == 0L) {
            GiftLog.logInfo(TAG, "#sendGift# checkCommon sid(${CydeMexPluginModel.getInstance()?.currentSid} or ssid(${CydeMexPluginModel.getInstance()?.currentSsid})) is 0")
            return Pair(false, context.getString(R.string.cydemex_send_gift_no_sid_ssid).apply { showToast(this) })
        }
        return Pair(true, "")
    }

    fun showMessage(context: Context, message: Int) {
        // Resolves the string resource and shows it as a toast, without logging or returning
        // anything.
        context.getString(message).apply { showToast(this) }
    }

    fun showToast(message: String) {
        CydeMexToastUtil.showInfo(message)
    }
}
