// Stand-in for the live host's gift effect component (ui.components.gift.effect), a host room component that
// no registry serves: a full-size layer that plays big gift effects through the app's SVGA player and keeps
// the seat gifts waiting to be shown on the mic seats (the seat animation is a renderer and is not rebuilt).
package com.yy.mobile.plugin.fennero.ui.components.gift.effect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import giftguide.SeatGiftInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class EffectPlayComponent : Component<MvpPresenter<MvpView>, MvpView>() {
    private val disposables = CompositeDisposable()

    /** The seat gifts waiting to be shown, oldest first. */
    val seatGiftQueue: MutableList<SeatGiftInfo> = ArrayList()

    /** The player of this layer; null before the view is created and after it is destroyed. */
    var effectResourcePlayerDelegate: EffectPlayerDelegate? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layer = FrameLayout(inflater.context)
        effectResourcePlayerDelegate = EffectPlayerDelegate(EffectResourcePlayerDelegate(this, layer, inflater.context, false, true))
        return layer
    }

    override fun onDestroyView() {
        effectResourcePlayerDelegate?.stopEffect()
        effectResourcePlayerDelegate = null
        disposables.clear()
        super.onDestroyView()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun playSvga(url: String?, layerSize: Int) {
        effectResourcePlayerDelegate?.play(url, mutableMapOf(), mutableListOf(), 0, null)
    }

    /** The gift configs and loop count are the renderer's; the effect plays once, if it plays by itself. */
    fun playSvgaWithConfig(url: String?, giftConfigs: List<*>?, autoPlay: Boolean, loops: Int, source: String) {
        if (autoPlay) {
            playSvga(url, 0)
        }
    }

    fun showSeatGift(gift: SeatGiftInfo) {
        seatGiftQueue.add(gift)
    }

    fun destroySeatGiftQueue() {
        seatGiftQueue.clear()
    }

    /** The seats changed: the gifts waiting for the old seats go. */
    fun resetSeatState() {
        destroySeatGiftQueue()
    }
}
