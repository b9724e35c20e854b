/*
 * Turns a text-chat send result event into a user-facing message, or null when no message applies.
 * A zero reason gives null. Each known nonzero reason maps to a fixed string. Reasons 9 and 8 read
 * a countdown from the event's props to build their text. Any other nonzero reason gets a generic
 * failure message. The object keeps no state.
 */
package com.duowan.cydemex.yysdkpackage.channel

import com.duowan.cydemex.common.log.MLog
import com.bratevik.outlet.SessEvent

object TextChatSvcResult {
    private const val TAG = "TextChatSvcResult"

    /**
     * A null event or a zero reason returns null; evt.res is logged but does not affect the
     * result.
     */
    fun transformResult(evt: SessEvent.ETTextChatSvcResultRes?): String? {
        if (evt == null)
            return null
        val res = evt.res
        val reason = evt.reason
        MLog.info(TAG, "res:$res, reason:$reason")

        if (reason != 0) {
            when (reason) {
                9 -> {
                    // prop 2 的值是倒计时
                    val timeLeft = evt.props.getStrVal(2)
                    // parseInt throws NumberFormatException if the prop bytes are not a decimal
                    // integer. For example, "15" puts 15 seconds in the text, while "0" or a
                    // negative value gives the wording without a number.
                    return if (Integer.parseInt(String(timeLeft)) > 0) {
                        "到下次发言还需要等待${String(timeLeft)}秒"
                    } else {
                        "到下次发言还需要等一等哦~"
                    }
                }
                8 -> {
                    val timeLeft = evt.props.getStrVal(1)// prop 1 的值就是倒计时
                    // Reason 8 reads prop 1, whereas reason 9 reads prop 2.
                    val timeInterval = Integer.parseInt(String(timeLeft))
                    return if (timeInterval > 0) {
                        "还需要等待${String(timeLeft)}秒发言~"
                    } else {
                        "还需要等一等才能发言哦~"
                    }
                }
                // Reasons 31, 32 and 11 share one text, and so do 19 and 20.
                32 ->
                    return "不要心急，歇一歇!"
                31 ->
                    return "不要心急，歇一歇!"
                12 -> return "嘿! 君子有所言，有所不言!"
                11 -> return "不要心急，歇一歇!"
                10 -> return "绑定手机才能发言哦!"
                7 -> return "该频道禁止游客发言"
                23 -> return "由于你多次违反平台规范，人品值过低不能发言！"
                6 -> return "您已被该频道禁言"
                5 -> return "该频道禁止所有人发言"
                18 -> return "服务器开小差~"
                17 -> return "登录后可参与有趣互动哦~"
                24 -> return "到下次发言还需要等一等哦~"
                25 -> return "您是网监用户，目前不支持发言"
                26 -> return "会员表情每次最多发送5个"
                27 -> return "为了防止文字刷屏，每次只能发送一个YY链接。请修改内容后重试。"
                28 -> return "用户表情每次最多发送5个"
                29 -> return "本频道禁止发送飞机票"
                30 -> return "本频道禁止发送url"
                21 -> return "本频道禁止发送url和飞机票"
                20 -> return "输入的文本长度过长啦~"
                19 -> return "输入的文本长度过长啦~"
                else -> return "发言失败~"
            }
        }
        return null
    }
}
