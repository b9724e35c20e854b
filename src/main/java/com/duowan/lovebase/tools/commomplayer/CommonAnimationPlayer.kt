/*
 * A FrameLayout that hosts animation playback. Construction registers the player classes with its
 * own PlayerFactory. Detaching from the window disposes any subscription, detaches the current
 * player and drops it.
 */
package com.duowan.lovebase.tools.commomplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yy.mobile.util.log.Logger
import io.reactivex.disposables.Disposable

/**
 * @describe 动画播放控件
 */
class CommonAnimationPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "CommonAnimationPlayer"

    /**
     * Although lazy, it is read in init, so the factory is built during construction.
     */
    private val playerFactory by lazy { PlayerFactory(context) }

    private var disposable: Disposable? = null

    private var player: CommonPlayer? = null

    init {
        PlayerFactoryAdder.registerPlayers(playerFactory)
    }

    override fun onDetachedFromWindow() {
        Logger.d(TAG, "onDetachedFromWindow")
        super.onDetachedFromWindow()
        disposable?.dispose()
        player?.onDetach()
        player = null
    }

}
