/*
 * Picks the beauty menu entry when it is built: BeautyMenuItem while video is published, otherwise
 * DisableBeautyItem. The owner must call createMenuItem again after the publishing state changes.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class BeautyMenuFactory(
    private val position: Int,
    private val onRefresh: () -> Unit
) {

    fun createMenuItem(): MenuAction {
        LogInjectManager.info("Inject_BeautyAction", "onCreate")
        return if (LovePluginLiveBusinessModel.getInstance().isVideoPublish) {
            BeautyMenuItem(position)
        } else {
            DisableBeautyItem(position)
        }
    }
}
