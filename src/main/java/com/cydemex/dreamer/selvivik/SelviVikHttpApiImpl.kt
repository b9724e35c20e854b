/*
 * Uploads a gift-notice snapshot image to the server and fetches the preload config.
 * `uploadSelviVikData` is the entry point. A local file path is first sent through
 * `UploadService`, and the returned URL is passed to `uploadShine`; a value starting with "http"
 * skips the file upload and goes to `uploadShine` directly. `uploadShine` posts the photo URL
 * together with gift, channel, user and auth fields to the FTS host's
 * `/glory_hall/upload_glory_snapshot`, then emits the parsed `ShineResponse` or a
 * `ShineResponseException`. `getPreloadConfig` is independent and forwards a request to the `Http`
 * service found on the `LoveModelManager` event bus.
 */
package com.cydemex.dreamer.selvivik

import app.channel.ChannelContext
import app.host.HeaderProvider
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.repository.JsonHelper
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.services.HttpService
import com.yy.core.auth.IAuthCore
import com.yy.mobile.dreamer.baseapi.common.ChannelProvider
import com.yy.mobile.http.HttpRequestManager
import com.yy.mobile.http.RequestParams
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.StringUtils
import com.cydemex.dreamer.selvivik.entity.ShineResponse
import com.duowan.cydemex.common.http.HostEnum
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.yy.mobile.dreamer.baseapi.common.ApiEnvironment
import config.url.UrlProvider
import upload.UploadResult
import upload.UploadService
import services.ServiceLocator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelviVikHttpApiImpl : SelviVikService {

    private val TAG = "星光相册-http"

    /**
     * Resolves `UploadService` through `DartsApi`; if none is registered, the caller gets an
     * erroring `Observable` instead of null, so the chain in `uploadSelviVikData` still
     * terminates.
     */
    private fun uploadFile(path: String): Observable<UploadResult> {
        LogInjectManager.info("Inject_SelviVikHttpApiImpl", arrayOf<Any?>("uploadFile", path))

        return DartsApi.getDartsNullable<UploadService>(UploadService::class.java)
            ?.uploadToBs2Observable(path, 0, 40)
            ?: Observable.error(Throwable("找不到上传工具"))
    }

    private fun uploadShine(bs2Url: String, notice: LocalShineNotice): Single<ShineResponse> {
        LogInjectManager.info("Inject_SelviVikHttpApiImpl", arrayOf<Any?>("uploadShine", bs2Url, notice))

        // An empty URL is rejected before any request, with code -2, so it can be told apart from
        // the -1 parse failure below.
        if (StringUtils.isEmpty(bs2Url)) {
            Logger.info(TAG, "[失败]上传的图片链接不能为空")
            return Single.error(ShineResponseException(-2, "上传的图片链接不能为空"))
        }
        // `Single.create` builds the parameters only on subscription, so `timestamp`, `sid`,
        // `ssid` and the web token are read when the upload actually starts.
        return Single.create<ShineResponse> { emitter ->
            LogInjectManager.info(
                "Inject_SelviVikHttpApiImpl",
                arrayOf<Any?>(
                    "uploadShine\$lambda-7",
                    this@SelviVikHttpApiImpl,
                    bs2Url,
                    notice,
                    emitter
                )
            )

            val host = UrlProvider.getHost(HostEnum.FTS) + "/glory_hall/upload_glory_snapshot"
            val params = RequestParams()
            params.put("photoUrl", bs2Url)
            params.put("propsId", notice.propsInfo.propId.toString())
            params.put("timestamp", System.currentTimeMillis().toString())
            params.put("isSendUser", "true")
            params.put("sid", ChannelContext.sid.toString())
            params.put("ssid", ChannelContext.ssid.toString())
            params.put("count", notice.propsInfo.count.toString())
            params.put("combo", notice.propsInfo.combo.toString())
            // A missing compere, sender or receiver info is sent as uid "0" rather than failing
            // the request.
            params.put("compereUid", (notice.compereInfo?.uid ?: 0).toString())
            params.put("sendUid", (notice.sendInfo?.uid ?: 0).toString())
            params.put("recieveUid", (notice.recvInfo?.uid ?: 0).toString())
            params.put("seq", notice.seq)
            // The channel comes from `ChannelProvider` when one is registered, otherwise from the
            // current `ApiEnvironment`.
            params.put(
                "channel",
                (DartsApi.getDartsNullable(ChannelProvider::class.java)?.love()
                    ?: ApiEnvironment.current().love()).toString()
            )
            // `systeminfo` falls back to an empty string when `HeaderProvider` or its `pbHeaders`
            // is absent.
            var pbHeader = DartsApi.getDartsNullable(HeaderProvider::class.java)?.pbHeaders
            params.put("systeminfo", pbHeader?.systemInfo ?: "")
            params.put("ticket", ServiceLocator.get(IAuthCore::class.java).webToken)

            // Headers, unlike `systeminfo`, require a `HeaderProvider`: without one `!!` throws,
            // and `Single.create` delivers that throwable to the subscriber as an error. The
            // provider's headers are copied into a `LinkedHashMap`, keeping their iteration order.
            val headers =
                (DartsApi.getDartsNullable(HeaderProvider::class.java)!!).httpHeaders.let {
                    val map = LinkedHashMap<String, String>()
                    map.putAll(it)
                    return@let map
                }

            Logger.info(TAG, "星光相册数据包上传流程...")
            HttpRequestManager.getInstance().request(host, params, headers,
                { json ->
                    LogInjectManager.info(
                        "Inject_SelviVikHttpApiImpl",
                        arrayOf<Any?>(
                            "uploadShine\$lambda-7\$lambda-5",
                            this@SelviVikHttpApiImpl,
                            emitter,
                            bs2Url,
                            json
                        )
                    )

                    Logger.info(TAG, "解析上传回包数据 $json")
                    // A body that `JsonHelper` cannot turn into a `ShineResponse` ends the
                    // `Single` with code -1, carrying `bs2Url` so the failing image can be
                    // identified.
                    JsonHelper.fromJson(json, ShineResponse::class.java)?.let {
                        emitter.onSuccess(it)
                    } ?: let {
                        emitter.onError(
                            ShineResponseException(
                                -1, "解析上传回包数据出错", bs2Url
                            )
                        )
                    }
                }, {
                    LogInjectManager.info(
                        "Inject_SelviVikHttpApiImpl",
                        arrayOf<Any?>(
                            "uploadShine\$lambda-7\$lambda-6",
                            this@SelviVikHttpApiImpl,
                            emitter,
                            bs2Url,
                            it
                        )
                    )

                    Logger.info(TAG, "[失败]解析上传回包数据错误 $it")
                    // A network or server failure keeps the server's code from `responseData` and
                    // the error message, again tagged with the URL.
                    emitter.onError(ShineResponseException(it.responseData.code, it.message, bs2Url))
                }, false)
        }
    }

    override fun uploadSelviVikData(
        localPath: String, notice: LocalShineNotice
    ): Observable<ShineResponse> {
        LogInjectManager.info(
            "Inject_SelviVikHttpApiImpl",
            arrayOf<Any?>("uploadSelviVikData", localPath, notice)
        )

        Logger.info(TAG, "准备上传到服务器")
        // For example, a path beginning "http" is sent straight to `uploadShine`, while
        // "/sdcard/x.png" is uploaded first. The "http" prefix test is the only check that decides
        // which branch runs.
        return if (localPath.startsWith("http")) {
            uploadShine(localPath, notice).toObservable()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            uploadFile(localPath)
                .map {
                    LogInjectManager.info(
                        "Inject_SelviVikHttpApiImpl",
                        arrayOf<Any?>("uploadSelviVikData\$lambda-0", localPath, it)
                    )

                    // The upload counts as successful only when `code` is 0 and `response` is
                    // non-empty; that response string becomes the `photoUrl` for `uploadShine`.
                    // Any other result throws inside `map`, which Rx turns into an error carrying
                    // the upload code.
                    if (!StringUtils.isEmpty(it.response) && it.code == 0) {
                        it.response
                    } else {
                        throw ShineResponseException(it.code, it.exception?.message, localPath)
                    }
                }.flatMap {
                    LogInjectManager.info(
                        "Inject_SelviVikHttpApiImpl",
                        arrayOf<Any?>(
                            "uploadSelviVikData\$lambda-1",
                            this@SelviVikHttpApiImpl,
                            notice,
                            it
                        )
                    )

                    uploadShine(it, notice).toObservable()
                }
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * If no `Http` service is registered on the event bus, the safe call skips the request and
     * `callBack` is never invoked.
     */
    override fun getPreloadConfig(callBack: HttpService.RspCallBack<com.cydemex.dreamer.selvivik.entity.ShineBorderConfig>) {
        LogInjectManager.info("Inject_SelviVikHttpApiImpl", arrayOf<Any?>("getPreloadConfig", callBack))

        val url = UrlProvider.getHost(HostEnum.FTS) + "/glory_hall/get_preload_config"
        (LoveModelManager.getEventBus().getService("Http") as HttpService?)?.request(url, callBack)
    }
}
