/*
 * Chooses the beauty entry from the live API's video publishing state, read on each createAction
 * call: BeautyAction while video is published, otherwise the greyed BeautyDisabledAction.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class BeautyMenuProvider(private val position: Int, private val onRefresh: () -> Unit) {


    fun createAction(): ClickAction {
        return if (LovePluginLiveBusinessModel.getLiveApi().isVideoPublish) {
            BeautyAction(position)
        } else {
            BeautyDisabledAction(position)
        }
    }

}
