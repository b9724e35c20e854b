/*
 * Builds one shared Event describing the platform, and a FriendCommon.PlatformInfo for friend
 * requests. The environment values come from the model's platform through the companion's
 * getEnvironment, each read lazily and at most once. Construction sets the event's type and name
 * and the URI environment flag. Each read of platformInfoValue then rewrites the event's detail
 * from the GameCenterModel, if one is registered, so every caller gets the same mutable instance.
 */
package com.duowan.cydemex.playmodel

import app.plugin2.InternalModel
import app.proto.Event
import app.proto.SettingsRecord
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.url.EnvUriSetting
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import services.AppEnvironment

class PlatformModel : InternalModel() {
    private val tag: String = "PlatformModel"

    private val platformInfo = Event()
    private val hostName by lazy { getEnvironment(this).osVersion }
    private val businessType by lazy { getEnvironment(this).appId }
    private val version by lazy { getEnvironment(this).platformName }
    private val systemInfo by lazy { getEnvironment(this).packageName }
    private val hdid by lazy { getEnvironment(this).deviceId }
    private val channelSource by lazy { getEnvironment(this).appVersion }

    init {
        platformInfo.type = 3
        // Reading systemInfo here resolves its lazy value during construction, from the
        // environment's package name.
        platformInfo.name = systemInfo
        initUriSetting()
    }

    private fun initUriSetting() {
        super.onCreate()
        val isDebug = !LoveModelManager.getInstance().isDebugMode()
        EnvUriSetting.env = if (isDebug) 1 else 0
    }

    private fun fillPlatformInfo(width:Int, height:Int) {
        // A fresh SettingsRecord replaces the previous detail on each call, with gameType as width
        // and subType as height.
        platformInfo.detail = SettingsRecord().apply {
            mode = 3

            title = hostName
            summary = version
            link = businessType
            this.width = width
            this.height = height

            category = hdid
            owner = channelSource
        }
    }

    val platformInfoValue: Event get() {
        val model = getModel(GameCenterModel::class.java) as GameCenterModel?
        model?.let {
            fillPlatformInfo(it.gameType, it.subType)
        }
        return platformInfo
    }

    /** The platform info, as the Java models ask for it. */
    fun getPlatformInfo(): Event = platformInfoValue

    /**
     * The platform info the play models send with their requests: the mobile platform (3) and the
     * app's version, as the other svc models send it.
     */
    val friendPlatformInfo: FriendCommon.PlatformInfo
        get() = FriendCommon.PlatformInfo().setPlatform(3).setSystemInfo(version)

    companion object {
        private fun getEnvironment(model: PlatformModel): AppEnvironment = model.platform
    }
}
