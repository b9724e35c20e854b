/*
 * Builds the request headers for the love business: a protobuf Event, an HTTP header map and a YYP
 * header map, plus a host name. Each header path derives a RoomGameType from GameCenterModel, or
 * the default type when that model is absent. It then asks PlatformProductConfigProvider for
 * BizType.LOVE. The "PLATFORM" service from LoveModelManager, cast to AppEnvironment, supplies the
 * channel and host name when registered; otherwise fixed fallbacks are used. getPbHeaders prefers
 * PlatformModel's platformInfo and builds the default headers only when that is missing.
 */
package app.dreamer.impl

import app.host.HeaderProvider
import app.proto.Event
import app.proto.SettingsRecord
import com.duowan.cydemex.playmodel.PlatformModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.config.BizType
import com.yy.mobile.plugin.fennero.core.config.PlatformProductConfigProvider
import com.yy.mobile.plugin.fennero.core.config.RoomGameType
import com.yy.mobile.util.IntParser
import com.cydemex.mobile.dispatch.ClientInfo
import services.AppEnvironment

class PlatformApiImpl : HeaderProvider {

    private val APP_LOVE_ID = "app-id-placeholder"
    private val YYP_APP_LIVE_ID = "app-id-placeholder"

    /**
     * Returns the service's publishChannelApp, or APP_LOVE_ID when no platform service is
     * registered. getDefaultPbHeaders uses the result as a format pattern.
     */
    private fun getVersion(): String {
        val platformService: services.AppEnvironment? = LoveModelManager.getInstance().getService("PLATFORM") as services.AppEnvironment?
        val publishChannelApp = if (platformService != null) {
            platformService.publishChannelApp()
        } else {
            APP_LOVE_ID
        }
        return publishChannelApp
    }

    override fun getDefaultPbHeaders(): Event {
        val platformService: services.AppEnvironment? = LoveModelManager.getInstance().getService("PLATFORM") as services.AppEnvironment?
        val versionCode = ClientInfo.getVersionCode()
        // When IntParser finds the version code is not numeric, the channel string is used as a
        // format pattern with versionCode as its argument. A numeric version code takes
        // YYP_APP_LIVE_ID instead.
        var publishChannel = if (!IntParser.isNumber(versionCode)) {
            String.format(getVersion(), versionCode)
        } else {
            YYP_APP_LIVE_ID
        }

        // A registered platform service overwrites the value chosen above with its raw channel.
        // The branch above therefore only decides the channel when the service is absent.
        if (platformService != null) {
            publishChannel = platformService.rawPublishChannelApp()
        }

        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        // With a model present, its gameType and subType form the RoomGameType. A null model falls
        // back to RoomGameType.defaultType().
        val roomGameType = gameCenterModel?.let {
            RoomGameType(
                it.gameType,
                it.subType
            )
        } ?: RoomGameType.defaultType()

        val platformRroductContext = PlatformProductConfigProvider
            .getProductContext(publishChannel, BizType.LOVE, roomGameType)

        val platformIdentity = platformRroductContext.platformIdentityLiveData

        // The head type and name come from the product context. Each identity field is copied one
        // to one into the SettingsRecord detail.
        return Event().apply {
            type = platformRroductContext.headType
            name = platformRroductContext.headName
            detail = SettingsRecord().apply {
                mode = platformIdentity.mode
                title = platformIdentity.title
                summary = platformIdentity.summary

                link = platformIdentity.link
                width = platformIdentity.width
                height = platformIdentity.height
                category = platformIdentity.category
                timestamp = platformIdentity.timestamp

                owner = platformIdentity.owner

            }

        }
    }

    override fun getHostName(): String {
        val platformService: services.AppEnvironment? = LoveModelManager.getInstance().getService("PLATFORM") as services.AppEnvironment?
        val hostName = if (platformService != null) platformService.hostName() else "dreamer"
        return hostName
    }

    override fun getHttpHeaders(): MutableMap<String, String> {
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        // This is the same game-type derivation as in getDefaultPbHeaders; changes to that rule
        // have to be repeated in all three header methods.
        val roomGameType = gameCenterModel?.let {
            RoomGameType(
                it.gameType,
                it.subType
            )
        } ?: RoomGameType.defaultType()
        return PlatformProductConfigProvider
            .getHeaders(BizType.LOVE, roomGameType)
    }

    override fun getPbHeaders(): Event {
        // A cached platformInfo wins, so the default headers, and their service lookups, are built
        // only when PlatformModel or its platformInfo is null.
        return LoveModelManager.getModel(PlatformModel::class.java)?.platformInfo
            ?: getDefaultPbHeaders()
    }

    override fun getYYPHeaders(): MutableMap<com.duowan.cydemex.publess.yyprotocol.core.Uint16, String> {
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        val roomGameType = gameCenterModel?.let {
            RoomGameType(
                it.gameType,
                it.subType
            )
        } ?: RoomGameType.defaultType()
        return PlatformProductConfigProvider
            .getYYPHeaders(BizType.LOVE, roomGameType)
    }
}
