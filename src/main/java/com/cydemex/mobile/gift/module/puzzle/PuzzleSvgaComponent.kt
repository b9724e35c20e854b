/*
 * Plays puzzle SVGA effects inside a full-screen FrameLayout that this component creates.
 * onCreateView builds the layout and an EffectResourcePlayerDelegate with this component as its
 * callback. onEventBind attaches a PuzzleSvgaEventProxy, and onSvgaShowed passes each request
 * through the shield and intercept checks before queuing its url via playSvga. The delegate's
 * start and finish callbacks drive showSelf and hideSelf. Channel clear, view destroy and an
 * intercepted request all destroy the current effect.
 */
package com.cydemex.mobile.gift.module.puzzle

import shield.ShieldConfig
import app.puzzle.PuzzleSvgaEventProxy
import app.puzzle.PuzzleSvgaShownArgs
import com.cydemex.dreamer.host.ChannelClearContract
import intercept.InterceptChecker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.SafeComponent
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate

// 拼图特效Svga组件
class PuzzleSvgaComponent : SafeComponent<MvpPresenter<MvpView?>, MvpView?>(), EffectResourcePlayerDelegate.EffectViewCallback, ChannelClearContract.ChannelClearable {

    companion object

    private val TAG = "PuzzleSvgaComponent"
    /**
     * Created in onCreateView and not reset after onDestroyView; every use goes through a
     * null-safe call.
     */
    private var svgaPlayer: EffectResourcePlayerDelegate? = null
    /**
     * Created on the first bind and reused for later binds.
     */
    private var eventBinder: EventBinder? = null

    // 播放Svga
    private fun playSvga(svgaUrl: String) {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("playSvga", svgaUrl))
        // Only reached before onCreateView creates the player; the url is discarded, not saved for
        // later.
        if (svgaPlayer == null) {
            Logger.warn(TAG, "test null PlayerUtil url")
            return
        }
        // 添加播放源
        svgaPlayer?.addSvgaUrl(svgaUrl, null, null, 1)
    }

    fun onSvgaShowed(args: PuzzleSvgaShownArgs) {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onSvgaShowed", args))
        val shieldConfig = DartsApi.getDartsNullable(ShieldConfig::class.java)
        // A missing ShieldConfig counts as not shielded, so the effect may still play.
        val shieldSlight = shieldConfig != null && shieldConfig.isShieldSlight
        // 屏蔽轻特效时，不播放拼图动画
        Logger.debug(TAG, "onPeachOutBroadcast hide=$shieldSlight")
        if (shieldSlight) {
            return
        }
        val svgaUrl = args.url
        Logger.debug(TAG, "onSvgaShowed" + svgaUrl)

        // When the checker reports an interception, the current effect is destroyed and this url
        // is not queued; with no checker registered the url plays.
        DartsApi.getDartsNullable(InterceptChecker::class.java)?.let {
            if (it.isIntercepted) {
                svgaPlayer?.destroyEffect()
                return
            }
        }

        // 播放
        playSvga(svgaUrl)
    }

    // 清除频道时销毁特效
    override fun onChannelClear() {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onChannelClear"))
        Logger.debug(TAG, "onChannelClear")
        svgaPlayer?.destroyEffect()
    }

    // 组件创建
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onCreateView", inflater, container, savedInstanceState))
        Logger.debug(TAG, "onCreateView")
        val mainView = FrameLayout(inflater.context)
        mainView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // One 180 dp value converted to pixels is passed as both of the delegate's last two size
        // arguments.
        val size = DimensionUtil.dpToPx(180f)
        svgaPlayer = EffectResourcePlayerDelegate(
            this,
            mainView,
            getContext(),
            false, false, size, size
        )
        (svgaPlayer as EffectResourcePlayerDelegate).callback = this
        return mainView
    }

    override fun onDestroyView() {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onDestroyView"))
        super.onDestroyView()
        svgaPlayer?.apply {
            // The callback is cleared before the effect is destroyed, so the delegate no longer
            // refers to this component once the view is gone.
            this.callback = null
            destroyEffect()
        }
    }

    //特效播放完成
    override fun onEffectPlayFinish(effectViewId: View) {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onEffectPlayFinish", effectViewId))
        // Hides only when nothing is queued; with a null player the comparison is false, so the
        // view is left as it is.
        if (svgaPlayer?.hasNext() == false) {
            hideSelf()
        }
    }

    //特效开始播放
    override fun onEffectPlayStart(effectViewId: View?) {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onEffectPlayStart", effectViewId))
        showSelf()
    }

    override fun onEffectViewClick(effectViewId: View) {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onEffectViewClick", effectViewId))
        svgaPlayer?.apply {
            // 检查是否有Svga正在播放
            if (currentPlayer != null) {
                return
            }
            // 检查是否有Svga正在串联
            if (hasNext() == false)
                // Without braces this if covers only hideSelf; stopSvgaPlayer below runs whenever
                // no player is current, whether or not more effects are queued.
                hideSelf()
            // 停止所有播放
            stopSvgaPlayer()
        }
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        if (eventBinder == null) { // 绑定事件
            eventBinder = PuzzleSvgaEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        // The proxy is unbound but kept, so the next onEventBind reuses it.
        eventBinder?.unBindEvent()
    }

    override fun onResume() {
        LogInjectManager.info("Inject_PuzzleSvgaComponent", arrayOf<Any?>("onResume"))
        super.onResume()
        // Each resume starts hidden, and the next play start callback shows the component again.
        hideSelf()
    }
}
