/*
 * Decides whether channel context handling should be blocked by checking the current node of the
 * slide service against an expected channel ssid. Both methods look up NewSlideService through
 * ServiceLocator and parse the sid and ssid of current(false). They never intercept when the
 * parsed slide ssid is zero or below. Otherwise they intercept when that ssid differs from
 * ChannelContext's ssid or from the keyInfo passed in. When the service or its current node is
 * null, both return false.
 */
package channel.interceptor

import interceptor.ChannelContextInterceptor
import services.ServiceLocator
import channelcontext.ChannelContext
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.newslide.NewSlideService
import com.yy.mobile.util.ParamUtils
import com.yy.mobile.util.log.Logger

class DefaultChannelContextInterceptor : ChannelContextInterceptor {

    companion object{
        const val TAG = "DefaultChannelContextInterceptor"
    }

    /**
     * Only the ssid values are compared, and the sids are just logged: slide (100, 200) against a
     * context of (100, 201) returns true, and against (999, 200) returns false.
     */
    override fun isIntercepted(): Boolean {
        LogInjectManager.info("Inject_DefaultChannelContextInterceptor",arrayOf("isIntercepted"))
        ServiceLocator.getService(NewSlideService::class.java)?.current(false)?.run {
            val slipSid = ParamUtils.parseLong(this.sid)
            val slipSsid = ParamUtils.parseLong(this.ssid)
            // The log text gives the reason: a top-level channel may redirect to a reception
            // channel, so its ids need not match the context, and such a node is let through.
            if (slipSsid <= 0) {
                Logger.info(
                    TAG,
                    "doIntercept: currentSlipNode ssid <= 0," +
                            "进入的可能是顶级频道，顶级频道不拦截，因为顶级频道可能设置接待频道，会导致当前频道信息不一致"
                )
                return false
            }
            val channelSid = ChannelContext.getChannelSid()
            val channelSsid = ChannelContext.getChannelSsid()
            val needIntercept = slipSsid != channelSsid
            Logger.info(
                TAG,
                "ChannelContext($channelSid-$channelSsid), currentSlipNode($slipSid-$slipSsid) , needIntercept:$needIntercept"
            )
            if (needIntercept) {
                Logger.warn(
                    TAG,
                    "#上下滑#keyinfo已拦截！！！交友ChannelContext($channelSid-$channelSsid), 上下滑当前频道信息($slipSid-$slipSsid) "
                )
            }
            return needIntercept
        }
        // Reached when no slide service is registered or it has no current node.
        return false
    }

    /**
     * keyInfo is compared directly with the slide ssid, so callers pass an ssid: keyInfo 200
     * against slide ssid 200 returns false.
     */
    override fun isIntercepted(keyInfo: Long): Boolean {
        LogInjectManager.info("Inject_DefaultChannelContextInterceptor",arrayOf("isIntercepted",keyInfo))
        ServiceLocator.getService(NewSlideService::class.java)?.current(false)?.run {
            val slipSid = ParamUtils.parseLong(this.sid)
            val slipSsid = ParamUtils.parseLong(this.ssid)
            if (slipSsid <= 0) {
                Logger.info(
                    TAG,
                    "doIntercept: currentSlipNode ssid <= 0," +
                            "进入的可能是顶级频道，顶级频道不拦截，因为顶级频道可能设置接待频道，会导致当前频道信息不一致"
                )
                return false
            }

            val needIntercept = slipSsid != keyInfo
            Logger.info(
                TAG,
                "keyInfo($keyInfo), currentSlipNode($slipSid-$slipSsid) , needIntercept:$needIntercept"
            )
            if (needIntercept) {
                Logger.warn(
                    TAG,
                    "#上下滑#keyinfo已拦截！！！keyInfo($keyInfo), 上下滑当前频道信息($slipSid-$slipSsid) "
                )
            }
            return needIntercept
        }
        return false
    }
}
