/*
 * Its only override logs onViewCreated and then runs the parent's version. It therefore behaves
 * like ZwChannelTopComponent, including the subscription setup.
 */
package com.cydemex.dreamer.host

import android.os.Bundle
import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class ZwChannelTopComponent1 : ZwChannelTopComponent() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_ZwChannelTopComponent1", arrayOf<Any?>("onViewCreated", view, savedInstanceState))
        super.onViewCreated(view, savedInstanceState)
    }
}
