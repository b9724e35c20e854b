/*
 * Holds the current channel's sid, ssid and template id in one process-wide object.
 * updateChannelInfo copies them from a ChannelInfo and reports whether either id changed.
 * updateSid overwrites all three without checks, and clearChannelInfo resets them. The getters
 * only read these fields.
 */
package app.channel

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.RoomTemplateType
import com.garvato.core.channel.ChannelInfo

object ChannelContext {
    /** The one instance, under the name the Java callers use. */
    @JvmField
    val instance: ChannelContext = this

    /**
     * Zero until updateChannelInfo or updateSid sets it, and zero again after clearChannelInfo.
     */
    private var currentSid: Long = 0L

    private var currentSsid: Long = 0L

    private var currentTemplateId: String = ""

    val sid: Long
        get() {
            LogInjectManager.info("Inject_ChannelContext", arrayOf("getSid"))
            return currentSid
        }

    val ssid: Long
        get() {
            LogInjectManager.info("Inject_ChannelContext", arrayOf("getSsid"))
            return currentSsid
        }

    /** sid and ssid under the names the room background's compositor reads. */
    val topSid: Long get() = sid

    val subSid: Long get() = ssid

    val templateId: String
        get() {
            LogInjectManager.info("Inject_ChannelContext", arrayOf("getTemplateId"))
            return currentTemplateId
        }

    /**
     * 清空频道信息
     */
    fun clearChannelInfo() {
        LogInjectManager.info("Inject_ChannelContext", arrayOf("clearChannelInfo"))
        currentSid = 0
        currentSsid = 0
        currentTemplateId = ""
        Logger.debug("ChannelContext", "clearChannelInfo")
    }

    /**
     * Compares both ids; the template id plays no part.
     */
    fun isSameChannel(sid: Long, ssid: Long): Boolean {
        LogInjectManager.info("Inject_ChannelContext", arrayOf("isSameChannel", sid, ssid))
        return currentSid == sid && currentSsid == ssid
    }

    /**
     * 更新频道信息, 发生改变返回True
     */
    fun updateChannelInfo(info: ChannelInfo): Boolean {
        LogInjectManager.info("Inject_ChannelContext", arrayOf("updateChannelInfo", info))
        Logger.debug("ChannelContext", "updateChannelInfo")
        // Only a change of sid or ssid sets this, so a changed template id on its own still
        // returns false.
        var hasUpdated = false
        val newSid = info.topSid
        // A zero sid leaves all three fields untouched and returns false.
        if (newSid == 0L) {
            Logger.warn("ChannelContext", "updateChannelInfo but channel info sid=0!!!!!!!")
            return hasUpdated
        }
        // Example: with stored ids 10 and 20, an info with topSid 10, subSid 21 and templateid
        // "-1" keeps sid and stores ssid 21. It also sets the CydeMexRoom template id and returns
        // true.
        if (currentSid != newSid) {
            currentSid = newSid
            hasUpdated = true
        }
        val newSsid = info.subSid
        if (currentSsid != newSsid) {
            currentSsid = newSsid
            hasUpdated = true
        }
        // A null, blank or "-1" template id falls back to the CydeMexRoom template.
        currentTemplateId = if (info.templateid.isNullOrBlank() || info.templateid == "-1") {
            RoomTemplateType.CydeMexRoom.templateId
        } else {
            info.templateid!!
        }
        Logger.debug("ChannelContext", "updateChannelInfo changed:$hasUpdated sid: $currentSid ssid:$currentSsid tpl=$currentTemplateId")
        return hasUpdated
    }

    /**
     * Unlike updateChannelInfo, this applies no zero check and no template fallback, and it does
     * not report whether anything changed.
     */
    fun updateSid(sid: Long, ssid: Long, templateId: String) {
        LogInjectManager.info("Inject_ChannelContext", arrayOf("updateSid", sid, ssid, templateId))
        Logger.debug("ChannelContext", "updateSid sid:$sid, ssid:$ssid, templateId:$templateId")
        currentSid = sid
        currentSsid = ssid
        currentTemplateId = templateId
    }
}
