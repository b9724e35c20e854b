/*
 * Contract for one animation format: matching a PlayPath, attaching to a parent, playing with
 * start and end callbacks, and stopping.
 */
package com.duowan.lovebase.tools.commomplayer

import android.view.View
import android.view.ViewGroup

interface CommonPlayer {

    fun onAttach(parent: ViewGroup)

    fun isPlaying(): Boolean

    fun onMatching(playPath: PlayPath): Boolean

    /**
     * Default leaves the path unchanged.
     */
    fun onFindPlayPath(path: String): String {
        return path
    }

    fun onPlay(local: String, extend: Map<String, String>?, animation: ((View) -> Any)?, onStart: (() -> Unit)?, onEnd: (() -> Unit)?)

    fun onStop()

    fun onDetach() {}
}
