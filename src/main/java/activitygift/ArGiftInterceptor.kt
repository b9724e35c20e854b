/*
 * Passes a gift action along a chain of interceptors and stops it when the gift's props id is of
 * the AR type and the receiver's video is not reported as playing. In that case it notifies
 * observers; in every other case it hands off to the parent handle().
 */
package activitygift

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.media.VideoPlayStatus
import com.cydemex.gameapi.service.VideoLiveService

/**
 * 描述：AR互动效果拦截器
 */
open class ArGiftInterceptor(actAction: ActivityGiftInterceptor.ActAction, nextInterceptor: ArGiftInterceptor?) : ActivityGiftInterceptor(actAction, nextInterceptor) {
    override fun handle() {
        LogInjectManager.info("Inject_ARGiftInterceptor", arrayOf("handle"))
        Logger.info("ARGiftInterceptor","handle")
        // When intercepted, only notifyObserver() runs and super.handle() is never reached, so the
        // rest of the chain does not see this action.
        if (isIntercept()) {
            notifyObserver()
        } else {
            super.handle()
        }
    }

    // AR礼物且接收方视频未在播放时拦截
    open fun isIntercept(): Boolean {
        LogInjectManager.info("Inject_ARGiftInterceptor", arrayOf("isIntercept"))
        Logger.info("SpecialGiftInterceptor", "isIntercept")
        // If no VideoLiveService is available, the ?. call yields null, which is not PLAYING, so
        // an AR gift is still intercepted.
        return LovePluginGiftActivityModel.instance.isARGiftType(actAction.propsId) && (DartsApi.getDartsNullable(
                VideoLiveService::class.java)?.getVideoPlayStatus(actAction.receiveUid) != VideoPlayStatus.PLAYING)
    }

    companion object

}
