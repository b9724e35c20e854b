// Stand-in for the host's default game component loader (com.duowan.mobile.dispatcher.ui). The host
// program is not rebuilt: a play type with no entry point of its own gets no default scene here,
// and the multi-video layer has no host components to add or remove.
package com.duowan.mobile.dispatcher.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.yy.mobile.util.log.Logger

object GameComponentLoader {

    @JvmField
    val instance = this

    fun loadMainSceneUi(type: Int, fragmentManager: FragmentManager, containerId: Int, arguments: Bundle?) {
        Logger.info("GameComponentLoader", "no host scene for play type %d", type)
    }

    fun loadMultiVideo(type: Int, fragmentManager: FragmentManager, containerId: Int, arguments: Bundle?) {
        Logger.info("GameComponentLoader", "no host multi-video components for play type %d", type)
    }

    fun onUnloadMultiVideo(fragmentManager: FragmentManager, containerId: Int) {
    }
}
