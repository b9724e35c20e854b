/*
 * Answers the AppInfoProvider queries by forwarding each one to GameApi.instance.platformApi.
 * Nothing is cached: every call reads GameApi.instance again, so each answer follows the platform
 * API current at that moment.
 */
package app.appinfo

import android.content.Context
import app.gameapi.GameApi
import app.proto.Event
import com.cydemex.gameapi.service.AppInfoProvider
import com.cydemex.gameapi.service.SvcSettingType

object AppInfo : AppInfoProvider {
    /**
     * True only when appId() equals this exact literal. The comparison is case-sensitive, so an id
     * differing only in letter case gives false.
     */
    fun isYymandApp(): Boolean {
        return appId() == "yymand"
    }

    override fun appId(): String {
        return GameApi.instance.platformApi.appId()
    }

    override fun getAppContext(): Context =
        GameApi.instance.platformApi.appContext
    override fun getSvcSettingType(): SvcSettingType =
        GameApi.instance.platformApi.svcSettingType
    override fun isPkPunishOpen(): Boolean =
        GameApi.instance.platformApi.isPkPunishOpen

    override fun loveRxBusName(): String {
        return GameApi.instance.platformApi.loveRxBusName()
    }

    override fun pbHeader(): Map<String, String> {
        return GameApi.instance.platformApi.pbHeader()
    }

    override fun platformInfo(): Event {
        return GameApi.instance.platformApi.platformInfo()
    }
}
