// Stand-in for the live host's room slide service (com.duowan.mobile.basemedia.api.template), a host
// type that no registry serves: the host tells its listeners as rooms slide in and out; it is
// answered only where the host registers it in Darts.
package com.duowan.mobile.basemedia.api.template

import android.view.ViewGroup
import com.duowan.mobile.basemedia.watchlive.newslide.LiveDataModel

interface LiveSlideManager {
    fun addLiveSlideListener(listener: LiveSlideListener)

    fun removeLiveSlideListener(listener: LiveSlideListener)
}

/** What a room layer hears as the host slides rooms. */
interface LiveSlideListener {
    fun onLiveAttach(container: ViewGroup, model: LiveDataModel, isNext: Boolean)

    fun onLiveSelect(container: ViewGroup, model: LiveDataModel)

    fun onLiveDeselect(container: ViewGroup)

    fun onLivePreSelect(model: LiveDataModel)

    fun onLiveSelectFirst(container: ViewGroup, model: LiveDataModel)

    fun onLiveDetach(container: ViewGroup, position: Int, model: LiveDataModel?) = onLiveDetach(container)

    fun onLiveDetach(container: ViewGroup) {}
}

/** The host's plain slide service: keeps the listeners; the host's slide list calls them. */
class HostLiveSlide : LiveSlideManager {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<LiveSlideListener>()

    override fun addLiveSlideListener(listener: LiveSlideListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeLiveSlideListener(listener: LiveSlideListener) {
        listeners.remove(listener)
    }
}
