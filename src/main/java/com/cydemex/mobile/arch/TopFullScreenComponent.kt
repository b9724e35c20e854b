/*
 * A dynamically loaded component that fills its fragment with a fixed full-screen layout.
 */
package com.cydemex.mobile.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.arch.dlc.DynamicLoadComponent

open class TopFullScreenComponent : DynamicLoadComponent() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogInjectManager.info("Inject_TopFullScreenComponent", arrayOf<Any?>("onCreateView", inflater, container, savedInstanceState))
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(com.duowan.cydemex.R.layout.cydemex_top_full_screen_component, container, false)
    }
}
