/*
 * Callback for parsed results. It has three callBackActBarInfo overloads, one per payload type,
 * and each payload may be null.
 */
package com.lanvitec.activity.api

import com.lanvitec.activity.api.actinfo.ActBarInfo
import com.lanvitec.activity.api.actinfo.ActMsgBean
import com.lanvitec.activity.api.actinfo.CommDailyPkInfo

interface IParseDataCallback {
    fun callBackActBarInfo(data: ActBarInfo?)
    fun callBackActBarInfo(data: CommDailyPkInfo?)
    fun callBackActBarInfo(data: ActMsgBean?)
}
