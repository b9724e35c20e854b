/*
 * Provides the multi-video seat action views with a shared business model and with reload and
 * dismiss callbacks that forward to the delegate. It also provides a check that lets an action
 * show only when the user is on a seat in the video-dating template.
 */
package com.cydemex.dreamer.usercontrol.views.multivideo

import android.content.Context
import com.yy.dreamer.bottomsheet.DismissCallback
import com.cydemex.dreamer.usercontrol.views.BaseOperaView
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

/**
 * 连麦的操作
 */
abstract class BaseMultiVideoOperaView(context: Context) : BaseOperaView(context) {

    /*
     * 子类共用的 BusinessModel/ReloadAction/DismissCallback
     */
    protected val businessModel = LovePluginLiveBusinessModel.getInstance()

    /**
     * Passed to each menu so an action can ask the delegate to reload; it does nothing while the
     * delegate is null.
     */
    protected val reloadAction: () -> Unit = {
        delegate?.reload()
    }

    protected val dismissCallback: DismissCallback = object : DismissCallback {
        override fun onClickFinished(result: Boolean) {
            // Dismisses the target whatever result is reported.
            delegate?.dismissTarget()
        }
    }

    /**
     * @return 我是否已经上麦，且当前是视频交友模板
     */
    protected fun isMeOnSeat(): Boolean {
        // Both must hold: being on a seat in another template still returns false.
        return LovePluginLiveBusinessModel.getInstance().meOnSeat() && LovePluginLiveBusinessModel.getInstance().isVideoDatingTemplateGroup
    }
}
