/*
 * Maps numeric results of entering a channel to the tip text shown to the user. Entries are
 * grouped into kick-type errors and direct channel limits, and match turns an Int code back into
 * its entry.
 */
package com.duowan.cydemex.common.constant

/**
 * Each entry pairs a code with its tip. No two codes are equal, so match can find at most one
 * entry.
 */
enum class JoinChannelFailCodeEnum(var code: Int, var tip: String) {
    /////////////////////////////////////////被踢类错误 开始///////////////////////////////////////////////////////////////////////////////
    USER_KICK_OFF(0, "对不起，你已被踢出频道")//用户被踢出
    , USER_BAN_ID(1, "对不起，你的ID已被封禁，具体情况请联系客服咨询")//用户的ID被封
    , USER_BAN_PC(3, "对不起，你的IP已被封禁，具体情况请联系该频道ow/管理员咨询")//用户的IP被封
    , USER_LOGIN_SUCCESS(4, "进入频道成功")//用户登录成功
    , USER_LOGIN_DUOWAN_LIMIT(5, "对不起，你的账号暂时不允许进入该频道，请联系客服或ow咨询")
    , USER_NEED_PASSWD(6, "请正确输入频道密码后才可进入")//用户需要频道密码但是密码错误
    , USER_MUTIJOIN(7, "你已在其他端进入频道，是否确认继续进入？")    //用户多端登陆
    , USER_MUTIJOIN_ERR_MODE(8, "多端登陆，上报了错误的登陆模式")     //用户使用错误登陆模式多端登陆
    , USER_MUTIJOIN_TIMEOUT(9, "你已在其他端进入频道超时，请重新进入")
    ///////////////////////////////////////////进频道直接限制的错误类 开始///////////////////////////////////////////////////////////////////////////////
    , CHANNEL_FULL(10, "当前频道人数已达到上限，请选择其他频道进入")
    , CHANNEL_CONGEST(11, "对不起，当前进频道人数过多，请重进")
    , CHANNEL_NOT_EXIST(12, "对不起，你当前进入的频道不存在")
    , CHANNEL_FROZEN(13, "对不起，你当前进入的频道已被冻结")
    , CHANNEL_LOCKED(14, "对不起，你当前进入的频道已被锁定")
    , CHANNEL_ASID_RECYLED(15, "对不起，该短位ID已失效，请输入完整频道号进入")
    , CHANNEL_SUBSID_FULL(17, "对不起，当前子频道人数已达到上限，成为管理员或前往接待频道可正常进频道")
    , CHANNEL_SUBSID_LIMIT(18, "对不起，当前子频道只对会员和嘉宾开放，成为管理员或前往接待频道可正常进频道")
    , GUSET_ACCESS_LIMIT(19, "对不起，当前子频道禁止游客进入，你可前往进入该频道顶级频道")
    , CHANNEL_VIP_LIMIT(20, "对不起，当前子频道为VIP子频道，请选择其他频道进入")
    , CHANNEL_CHARGE_LIMIT(21, "对不起，当前子频道为付费子频道，请选择其他频道进入")
    , APP_TYPE_LIMIT(22, "对不起，当前频道模板类型暂不支持进入")
    /**
     * The semicolon ends the entry list so that the companion object can follow it.
     */
    ;




    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose code equals the
         * argument. For example, match(17) gives CHANNEL_SUBSID_FULL, while 2, 16 or any negative
         * code gives null.
         */
        fun match(code: Int): JoinChannelFailCodeEnum? {
            for (jcfce in values()) {
                if (jcfce.code == code) {
                    return jcfce
                }
            }
            // Callers must handle null for codes that have no entry.
            return null
        }
    }

}
