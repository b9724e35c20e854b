/*
 * Answers the game API's app-information queries for the host app. Each method logs and then
 * returns either a fixed value or a value read from a host singleton or service at call time.
 * Nothing is cached, so every call reflects the current host state and the methods can be called
 * in any order.
 */
package com.duowan.cydemex.gamesdk

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.config.BasicConfig
import com.cydemex.gameapi.service.AppInfoProvider
import com.cydemex.gameapi.service.SvcSettingType
import com.cydemex.mobile.dispatch.ClientInfo
import com.garvato.core.BaseEnv
import services.ServiceLocator
import app.proto.Event as AppPlatformInfo
import rankswitch.RankIxbeTra

class DreamerPlatformApiImpl : AppInfoProvider {
    override fun getAppContext(): Context {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("getAppContext"))
        return BasicConfig.getInstance().appContext
    }

    override fun appId(): String {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("appId"))
        // The app id is a fixed constant here and is not read from any configuration.
        return "yym180and"
    }

    override fun platformInfo(): AppPlatformInfo {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("platformInfo"))
        return ClientInfo.getInstance().platformInfo
    }

    override fun pbHeader(): Map<String, String> {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("pbHeader"))
        // The header map is always empty and read-only, so callers cannot add headers to it.
        return emptyMap<String, String>()
    }

    override fun loveRxBusName(): String {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("loveRxBusName"))
        return "plugin_cydemex"
    }

    override fun isPkPunishOpen(): Boolean {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("isPkPunishOpen"))
        // The PK punish switch is looked up through ServiceLocator on every call, so it follows
        // changes made after startup.
        return ServiceLocator.get(RankIxbeTra::class.java).isPkPunishOpen
    }

    override fun getSvcSettingType(): SvcSettingType {
        LogInjectManager.info("Inject_DreamerPlatformApi", arrayOf("getSvcSettingType"))
        // Only Dev and Product map by name. Every other environment setting is reported as Test.
        return when (BaseEnv.getInstance().svcSetting) {
            BaseEnv.SvcSetting.Dev -> SvcSettingType.Dev
            BaseEnv.SvcSetting.Product -> SvcSettingType.Product
            else -> SvcSettingType.Test
        }
    }
}
