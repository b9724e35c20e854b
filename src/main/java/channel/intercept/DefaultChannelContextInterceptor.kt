/*
 * Decides whether key info should be blocked by comparing the ssid of the current slide node from
 * NewSlideService with an expected ssid, either the one held in ChannelContext or one passed in by
 * the caller. Both checks parse sid and ssid with SafeParser, never intercept when the node's ssid
 * is not positive, and log the comparison, adding a warning when it intercepts. Nothing is cached,
 * so each call reads the service, the current node and the context again.
 */
package channel.intercept

import app.channel.ChannelContext
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.newslide.NewSlideService
import com.yy.mobile.util.SafeParser
import com.yy.mobile.util.log.Logger
import intercept.InterceptChecker
import services.ServiceLocator

/**
 * des: keyinfo隔离拦截器
 */
class DefaultChannelContextInterceptor : InterceptChecker {

    /**
     * Returns true when the current slide node's ssid differs from the ssid held in
     * ChannelContext. A missing NewSlideService or current node counts as not intercepted.
     */
    override fun isIntercepted(): Boolean {
        LogInjectManager.info("Inject_DefaultChannelContextInterceptor", "isIntercepted")
        val newSlideService = ServiceLocator.get(NewSlideService::class.java) ?: return false
        val currentSlipNode = newSlideService.current(false) ?: return false
        val slipSid = SafeParser.parseLong(currentSlipNode.sid)
        val slipSsid = SafeParser.parseLong(currentSlipNode.ssid)
        // A node ssid of 0 or below is never intercepted. The logged reason is that a top-level
        // channel may set a reception channel, which would leave ChannelContext out of line with
        // the slide node.
        if (slipSsid <= 0L) {
            Logger.info(
                TAG,
                "doIntercept: currentSlipNode ssid <= 0,进入的可能是顶级频道，顶级频道不拦截，因为顶级频道可能设置接待频道，会导致当前频道信息不一致"
            )
            return false
        }
        var isIntercept = false
        // 获取ChannelContext 上下文中的频道信息
        val channelContext = ChannelContext
        val curSid = channelContext.sid
        val curSsid = channelContext.ssid
        // Only ssid decides the result; sid is only logged. For example, node 100-200 against
        // context 101-200 is not intercepted.
        if (slipSsid != curSsid) {
            isIntercept = true
        }

        Logger.info(
            TAG,
            "ChannelContext($curSid-$curSsid), currentSlipNode($slipSid-$slipSsid) , needIntercept:$isIntercept"
        )

        if (isIntercept) {
            Logger.warn(
                TAG,
                "#上下滑#keyinfo已拦截！！！交友ChannelContext($curSid-$curSsid), 上下滑当前频道信息($slipSid-$slipSsid) "
            )
        }
        return isIntercept
    }

    override fun isIntercepted(keyInfo: Long): Boolean {
        LogInjectManager.info("Inject_DefaultChannelContextInterceptor", "isIntercepted", keyInfo)
        var isIntercept = false
        val newSlideService = ServiceLocator.get(NewSlideService::class.java) ?: return false
        val currentSlipNode = newSlideService.current(false) ?: return false
        val slipSid = SafeParser.parseLong(currentSlipNode.sid)
        val slipSsid = SafeParser.parseLong(currentSlipNode.ssid)
        if (slipSsid <= 0L) {
            Logger.info(
                TAG,
                "doIntercept: currentSlipNode ssid <= 0,进入的可能是顶级频道，顶级频道不拦截，因为顶级频道可能设置接待频道，会导致当前频道信息不一致"
            )
            return false
        }
        // Here the passed keyInfo stands in the place of the context ssid. With node ssid 200,
        // keyInfo 300 returns true and keyInfo 200 returns false.
        if (slipSsid != keyInfo) {
            isIntercept = true
        }
        Logger.info(
            TAG,
            "keyInfo($keyInfo), currentSlipNode($slipSid-$slipSsid) , needIntercept:$isIntercept"
        )
        if (isIntercept) {
            Logger.warn(
                TAG,
                "#上下滑#keyinfo已拦截！！！keyInfo($keyInfo), 上下滑当前频道信息($slipSid-$slipSsid) "
            )
        }
        return isIntercept
    }

    companion object {
        const val TAG = "DefaultChannelContextInterceptor"
    }
}
