/*
 * Hosts one RechargeComponent in the gift panel's bottom-left zone and passes the wrapper's
 * lifecycle on to it. configLeftZone creates the component and attaches its container. After that,
 * tab changes, panel show, resume and destroy all reach it through the nullable leftZone. The
 * component is always built for RoomType.ROOM_LOVE, whatever room type or tab the wrapper was
 * given.
 */
package com.cydemex.dreamer.quadelio.bottom

import app.recharge3.RechargeComponent

import android.content.Context
import android.widget.FrameLayout

import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.tab.GiftTabHelper
import com.solvario.giftlib.uiwrapper.QuadeLioComponent
import com.solvario.giftlib.uiwrapper.bottom.BottomWrapper
import com.solvario.giftlib.uiwrapper.bottom.BottomOperator
import com.duowan.mobile.dispatcher.model.RoomType
import com.yy.mobile.util.log.Logger

/**
 * 送礼面板底部左侧容器管理器
 * 用于管理送礼面板底部左侧不同类型的布局
 */
class GiftPanBottomContainer(
    from: QuadeLioComponent.Companion.FROM,
    roomType: RoomType,
    context: Context,
    bottomOperator: BottomOperator
) : BottomWrapper(from, roomType, context, bottomOperator) {

    companion object

    // 左侧左下角壳子布局
    private var leftZone: RechargeComponent? = null

    override fun onTabChanged(currentTab: GiftTabEnum) {
        super.onTabChanged(currentTab)
        // The tab is passed on only after the base wrapper has handled it; until configLeftZone
        // has run, leftZone is null and nothing is passed on.
        dispatchTabSelected(currentTab)
    }

    // Tab 切换时通知左侧布局
    private fun dispatchTabSelected(gte: GiftTabEnum) {
        leftZone?.onTabSelected(gte)
    }

    override fun configLeftZone(tab: GiftTabEnum?, leftZoneLayout: FrameLayout?) {
        Logger.info("GiftPanBottomContainer", "configLeftZone currentTab:$tab")
        // The component from an earlier configuration is destroyed before its reference is
        // replaced.
        leftZone?.onDestroy()

        // The tab argument is only logged; the component is built for ROOM_LOVE regardless of the
        // tab or the constructor's roomType.
        leftZone = RechargeComponent(RoomType.ROOM_LOVE, context)
        // When leftZoneLayout is null the container is never attached, but initView still runs on
        // the new component.
        leftZoneLayout?.addView(leftZone!!.container)
        leftZone?.initView()
    }

    // 显示送礼面板
    override fun onQuadeLioShow(tabId: Int, from: Long) {
        super.onQuadeLioShow(tabId, from)
        // Resumes with the tab that GiftTabHelper maps to ROOM_LOVE, not the tabId passed in.
        leftZone?.onResume(GiftTabHelper.getTabByRoomType(RoomType.ROOM_LOVE))
    }

    // 销毁送礼面板
    override fun onDestroy() {
        super.onDestroy()
        Logger.info("GiftPanBottomContainer", "onDestroy")
        leftZone?.onDestroy()
    }

    // 恢复送礼面板
    override fun onResume() {
        super.onResume()
        Logger.info("GiftPanBottomContainer", "onResume")
        leftZone?.onResume(GiftTabHelper.getTabByRoomType(RoomType.ROOM_LOVE))
    }
}
