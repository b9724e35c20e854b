/*
 * Holds the app context, a debug flag and one service object per host role; setters inject them
 * and the rest of the game code reads them. Each setter stores its argument and returns the
 * registry, so calls can be chained in any order. Most getters throw a RuntimeException when read
 * before their setter has run, so setup must finish before first use; miscApi, innerApi and sdkApi
 * return null instead. The four optional getters cache nothing and look the service up through
 * DartsApi on every read.
 */
package app.gameapi

import android.content.Context
import app.log.Log2
import app.plugin.event.LoveRoomUiCallback
import com.yy.android.sniper.api.darts.DartsApi
import com.cydemex.gameapi.inner.SeatApiProxy
import com.cydemex.gameapi.service.ActivityGiftController
import com.cydemex.gameapi.service.AppInfoProvider
import com.cydemex.gameapi.service.ChannelService
import com.cydemex.gameapi.service.ComponentHost
import com.cydemex.gameapi.service.GrabLoveRelayProvider
import com.cydemex.gameapi.service.HttpRequester
import com.cydemex.gameapi.service.ImageLoader
import com.cydemex.gameapi.service.LiveComponentManager
import com.cydemex.gameapi.service.LiveRoomListener
import com.cydemex.gameapi.service.LiveRoomService
import com.cydemex.gameapi.service.Logger
import com.cydemex.gameapi.service.LoginService
import com.cydemex.gameapi.service.MySeatService
import com.cydemex.gameapi.service.ReportService
import com.cydemex.gameapi.service.SeatSubscriptionService
import com.cydemex.gameapi.service.SvgaPlayerFactory
import com.cydemex.gameapi.service.UserCardManager
import com.cydemex.gameapi.service.VideoLiveService
import selsara.SelsaRaController
import selsara.SeatCondition

/**
 * A Kotlin object, so there is one registry per process, and each setter overwrites the value that
 * every reader then sees.
 */
object GameApi {

    /**
     * False until setDebugEnabled(true) runs; read through isDebugEnabled.
     */
    private var debugEnabled = false

    /** The registry itself, for callers that reach it as GameApi.instance. */
    @JvmField
    val instance: GameApi = this

    /**
     * These backing fields stay null until their setter runs; the public getters below either turn
     * a null into an exception or pass it through.
     */
    private var appContext: Context? = null
    private var _channelApi: ChannelService? = null
    private var _frustratingApi: LiveRoomService? = null
    private var _uiApi: ComponentHost? = null
    private var _platformApi: AppInfoProvider? = null
    private var _imageApi: ImageLoader? = null
    private var _loginApi: LoginService? = null
    private var _miscApi: Logger? = null
    private var _httpApi: HttpRequester? = null
    private var _svgaApi: SvgaPlayerFactory? = null
    private var _statisticsApi: ReportService? = null
    private var _giftApi: ActivityGiftController? = null
    private var _mediaApi: VideoLiveService? = null
    private var _rxRelay: GrabLoveRelayProvider? = null
    private var _innerApi: MySeatService? = null
    private var extraApi: SeatSubscriptionService? = null
    private var _sdkApi: UserCardManager? = null
    private var _multiLiveApi: LiveComponentManager? = null
    private var _pluginBus: LoveRoomUiCallback? = null

    /**
     * JvmStatic lets Java call GameApi.isDebugEnabled() without going through the instance.
     */
    @JvmStatic
    val isDebugEnabled: Boolean
        get() = debugEnabled

    /**
     * Throws rather than returning null, so any read before setContext fails at once with this
     * message.
     */
    val context: Context
        get() = appContext ?: throw RuntimeException("you need init by context")

    val frustratingApi: LiveRoomService
        get() = _frustratingApi ?: throw RuntimeException("you need inject frustrating api")

    val channelApi: ChannelService
        get() = _channelApi ?: throw RuntimeException("you need inject channel api")

    val uiApi: ComponentHost
        get() = _uiApi ?: throw RuntimeException("you need inject ui api")

    val imageApi: ImageLoader
        get() = _imageApi ?: throw RuntimeException("you need inject image api")

    val platformApi: AppInfoProvider
        get() = _platformApi ?: throw RuntimeException("you need inject platform api")

    val loginApi: LoginService
        get() = _loginApi ?: throw RuntimeException("you need inject login api")

    /**
     * Unlike most getters here, this returns null when no Logger was set, so callers must
     * null-check it.
     */
    val miscApi: Logger?
        get() = _miscApi

    val httpApi: HttpRequester
        get() = _httpApi ?: throw RuntimeException("you need inject http api")

    val svgaApi: SvgaPlayerFactory
        get() = _svgaApi ?: throw RuntimeException("you need inject svga api")

    val statisticsApi: ReportService
        get() = _statisticsApi ?: throw RuntimeException("you need inject statistics api")

    val giftApi: ActivityGiftController
        get() = _giftApi ?: throw RuntimeException("you need inject gift api")

    val mediaApi: VideoLiveService
        get() = _mediaApi ?: throw RuntimeException("you need inject media api")

    val rxRelay: GrabLoveRelayProvider
        get() = _rxRelay ?: throw RuntimeException("you need inject rxRelay")

    /**
     * Stays null until initInnerApi has run.
     */
    val innerApi: MySeatService?
        get() = _innerApi

    /**
     * Nullable, so it returns null until setSdkApi runs instead of throwing.
     */
    val sdkApi: UserCardManager?
        get() = _sdkApi

    val multiLiveApi: LiveComponentManager
        get() = _multiLiveApi ?: throw RuntimeException("you need inject multiLive")

    /**
     * Also read under the name plugin, which only forwards here, so both throw the same way when
     * unset.
     */
    val pluginBus: LoveRoomUiCallback
        get() = _pluginBus ?: throw RuntimeException("you need inject LovePluginBus")

    /** PluginEventPoster reads the plugin bus under this name. */
    val plugin: LoveRoomUiCallback
        get() = pluginBus

    /**
     * The result is not stored here: each read asks DartsApi again for a LiveRoomListener, and the
     * result may be null.
     */
    val optionalLiveApi: LiveRoomListener?
        get() = DartsApi.getDartsNullable(LiveRoomListener::class.java)

    /**
     * Uses the same per-read lookup as optionalLiveApi, here for SelsaRaController.
     */
    val optionalMessageApi: SelsaRaController?
        get() = DartsApi.getDartsNullable(SelsaRaController::class.java)

    val optionalAccountApi: LiveDialogController?
        get() = DartsApi.getDartsNullable(LiveDialogController::class.java)

    val optionalChatApi: SeatCondition?
        get() = DartsApi.getDartsNullable(SeatCondition::class.java)

    /**
     * Builds a fresh SeatApiProxy on each call and replaces any earlier one held for innerApi.
     */
    fun initInnerApi() {
        _innerApi = SeatApiProxy()
    }

    /**
     * Like every setter here, this stores the argument, overwriting any earlier value, and returns
     * the registry for chaining, e.g. GameApi.setContext(ctx).setPluginBus(bus).
     */
    fun setPluginBus(api: LoveRoomUiCallback): GameApi {
        this._pluginBus = api
        return this
    }

    fun setMultiLiveApi(api: LiveComponentManager): GameApi {
        this._multiLiveApi = api
        return this
    }

    fun setSdkApi(api: UserCardManager): GameApi {
        this._sdkApi = api
        return this
    }

    fun setChannelApi(api: ChannelService): GameApi {
        this._channelApi = api
        return this
    }

    fun setFrustratingApi(api: LiveRoomService): GameApi {
        this._frustratingApi = api
        return this
    }

    fun setGiftApi(api: ActivityGiftController): GameApi {
        this._giftApi = api
        return this
    }

    fun setExtraApi(api: SeatSubscriptionService): GameApi {
        this.extraApi = api
        return this
    }

    fun setHttpApi(api: HttpRequester): GameApi {
        this._httpApi = api
        return this
    }

    fun setStatisticsApi(api: ReportService): GameApi {
        this._statisticsApi = api
        return this
    }

    fun setMediaApi(api: VideoLiveService): GameApi {
        this._mediaApi = api
        return this
    }

    fun setUiApi(api: ComponentHost): GameApi {
        this._uiApi = api
        return this
    }

    fun setPlatformApi(api: AppInfoProvider): GameApi {
        this._platformApi = api
        return this
    }

    fun setSvgaApi(api: SvgaPlayerFactory): GameApi {
        this._svgaApi = api
        return this
    }

    fun setMiscApi(api: Logger): GameApi {
        this._miscApi = api
        return this
    }

    fun setLoginApi(api: LoginService): GameApi {
        this._loginApi = api
        return this
    }

    fun setImageApi(api: ImageLoader): GameApi {
        this._imageApi = api
        return this
    }

    fun setRxRelay(api: GrabLoveRelayProvider): GameApi {
        this._rxRelay = api
        return this
    }

    /**
     * The passed Context is kept until the next setContext call, since nothing in this registry
     * clears it.
     */
    fun setContext(context: Context): GameApi {
        this.appContext = context
        return this
    }

    /**
     * Only changes the flag that isDebugEnabled reads; nothing else here reads it.
     */
    fun setDebugEnabled(enabled: Boolean): GameApi {
        debugEnabled = enabled
        return this
    }

    // Only logs; the injected apis are kept.
    fun release() {
        // Logs under the tag GameApi at info level.
        Log2.LogFacade.info("GameApi", "uninit")
    }

}
