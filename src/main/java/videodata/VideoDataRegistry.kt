package videodata

import android.view.View
import listener.VideoDataCallback

/** The seat grid that serves the user card's contributor lists. */
interface VideoDataProvider : VideoDataCallback

/**
 * Holds the one seat grid that serves the user card's contributor lists, and the contributor view
 * it built for the card that is open.
 */
class VideoDataRegistry private constructor() {
    var provider: VideoDataProvider? = null
        private set
    var attachedView: View? = null
        private set

    fun register(provider: VideoDataProvider) {
        this.provider = provider
    }

    fun unregister() {
        provider = null
        attachedView = null
    }

    /** The card shows this view as its centre. */
    fun attach(view: View) {
        attachedView = view
    }

    companion object {
        @JvmField
        val instance = VideoDataRegistry()
    }
}
