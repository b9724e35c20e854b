/*
 * Turns a send-gift result code into the text shown to the user. Codes 1, -505 and -10 give an
 * empty string, -3 picks a crystal or balance message by gift type, -12 and -601 prefer the server
 * msg, and -500 hides messages starting with "ResultCode" behind a network-error text. Other codes
 * are looked up in errorMessages, then fall back to msg, then to a generic string formatted with
 * the code.
 */
package com.duowan.cydemex.giftmodel.proto.entity

import android.content.Context
import com.duowan.cydemex.R

/**
 * 送礼结果码对应的提示文案
 */
object GiftProtoType {

    /**
     * SOURCE retention keeps the annotation for compile-time checks only; it is absent at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TConsumeResult

    /**
     * Keys are boxed Ints except one object key, so lookups by an Int result code match only the
     * numeric entries.
     */
    private val errorMessages: Map<Any, String> = mapOf(
        -1 to "非法账户",
        -1 to "非法账户",
        -2 to "该业务不存在",
        -3 to "该账户余额不足",
        -4 to "该礼物道具已经下架",
        -5 to "该账户不可用",
        -9 to "消费被冻结",
        -11 to "该礼物无法送出~",
        -12 to "守护禁止了免费礼物",
        -13 to "您的包裹礼物数量不足",
        -401 to "赠送礼物失败，请尝试重新登录App",
        -66 to "账户已冻结，如有疑问请联系10客服",
        // 键为对象本身，按结果码查询时不会命中
        GiftProtoType to "该礼物暂不可送，如有疑问请联系10客服"
    )

    @JvmStatic
    fun resolveSendResultMessage(
        context: Context,
        giftType: Int,
        @TConsumeResult resultCode: Int,
        msg: String?
    ): String {
        // An empty string here means no message should be shown.
        if (resultCode == 1 || resultCode == -505 || resultCode == -10) {
            return ""
        } else if (resultCode == -3) {
            // For gift type 20038 the white crystal shortage text is used; every other type gets
            // the balance text.
            return if (giftType == 20038) {
                context.getString(R.string.cydemex_send_gift_result_not_enough_white_crystal)
            } else {
                context.getString(R.string.cydemex_send_gift_result_not_enough_balance)
            }
        } else if (resultCode == -12) {
            return if (msg.isNullOrBlank()) context.getString(R.string.cydemex_send_gift_result_free_gift_close) else msg
        } else if (resultCode == -601) {
            return if (msg.isNullOrBlank()) context.getString(R.string.cydemex_send_gift_result_consumption_suspicious) else msg
        } else if (resultCode == -500) {
            // For example msg "ResultCode -500" becomes the network-error text, while a null msg
            // becomes the generic string formatted with -500.
            return if (msg != null && msg.startsWith("ResultCode")) {
                "送礼失败：网络异常"
            } else {
                msg ?: context.getString(R.string.cydemex_send_gift_result_error, resultCode)
            }
        }

        // The map entries for -3 and -12 are never read here, since those codes return above; for
        // example -4 gives the delisted text, and an unlisted -7 with empty msg gives the generic
        // string with -7.
        val errorMsg = errorMessages[resultCode]
        return if (errorMsg != null && errorMsg.isNotEmpty()) { errorMsg }
        else if (msg != null && msg.isNotEmpty()) { msg }
        else { context.getString(R.string.cydemex_send_gift_result_error, resultCode) }
    }
}
