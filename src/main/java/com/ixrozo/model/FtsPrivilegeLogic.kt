/*
 * Decodes packets from the AppCenter service channel as FtsPrivilege protobuf messages and
 * dispatches them by uri. Only uri 4016 is handled: its free-gift status broadcast is copied into
 * an SFreeGiftStatusInfo and pushed to the FreeGiftStatusNotification observer. Other uris are
 * logged and dropped, and any exception from unpacking or parsing is caught and logged inside
 * onReceive.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.Yyftsprivilege
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter

/**
 * Fts 通道协议处理
 */
class FtsPrivilegeLogic : BaseChannelModel() {

    companion object {

        const val TAG = "FtsPrivilegeLogic"

        @JvmStatic
        fun getInstance() = LoveModelManager.getModelNullable(FtsPrivilegeLogic::class.java)
    }

    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        try {
            // Data from any other service app, or a null payload, is ignored without logging.
            if (svcApp == SvcApp.AppCenter.getAppid() && null != rawData) {
                val tmpData = unpackData(rawData)
                val ftsPrivilege = Yyftsprivilege.FtsPrivilege.parseFrom(tmpData)
                MLog.info(TAG, "onReceive uri = %d", ftsPrivilege.uri)
                when (ftsPrivilege.uri.toInt()) {
                    4016 -> onHandleFreeGiftStatusBroadCast(ftsPrivilege)
                }
            }
        } catch (e: Exception) {
            MLog.error(TAG, " onSvcData exception :" + e.message)
        }
    }

    private fun onHandleFreeGiftStatusBroadCast(privilege: Yyftsprivilege.FtsPrivilege) {
        val statusInfo = privilege.freeGiftStatusBroadCast
        // If the broadcast field is null, no notification is sent.
        statusInfo?.let { freeGiftStatusBroadCast ->
            val info = Types.SFreeGiftStatusInfo()
            info.freeGiftType = freeGiftStatusBroadCast.freeGiftType
            // The uid arrives as a signed 32-bit int, and masking after widening keeps it
            // unsigned, so -1 becomes 4294967295 instead of -1L.
            info.uid = freeGiftStatusBroadCast.uid.toLong() and 0xFFFFFFFFL
            info.nick = freeGiftStatusBroadCast.nick
            MLog.info(TAG, "onFreeGiftStatusNotification Notify")
            NotificationCenter.getObserver(NativeMapModelCallback.FreeGiftStatusNotification::class.java).onFreeGiftStatusNotification(info)
        }
    }
}
