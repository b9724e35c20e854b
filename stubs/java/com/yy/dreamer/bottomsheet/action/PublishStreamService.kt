// Stand-in for the live host's publish-stream menu entry (com.yy.dreamer.bottomsheet.action), a media device entry
// that is not rebuilt: it watches the sheet's list and would offer to publish the user's audio or video where the
// host grants the power to publish; no media device here, so it grants none and the menu leaves it out.
package com.yy.dreamer.bottomsheet.action

import com.chad.library.adapter.base.BaseQuickAdapter
import com.yy.dreamer.bottomsheet.MenuAction
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.mic.tracker.BottomItemStyle
import com.yy.mobile.plugin.fennero.ui.presenter.bottom.RoomOpenMicHelper

class PublishStreamService(
    private val style: BottomItemStyle,
    private val micHelper: RoomOpenMicHelper,
    private val closeOnClick: Boolean,
    private val position: Int,
) : MenuAction() {
    private var adapter: BaseQuickAdapter<*, *>? = null

    fun listenerMenuInfo(adapter: BaseQuickAdapter<*, *>?, listener: Any?) {
        this.adapter = adapter
    }

    fun onCreate() {}

    fun hasPower(): Boolean = false
}
