// Stand-in for the outside gift library (com.solvario.giftlib): the panel part that owns the
// bottom bar; the room's bottom API subclasses it and makes the bar.
package com.solvario.giftlib.uiwrapper

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.bottom.BottomWrapper
import com.solvario.giftlib.uiwrapper.bottom.BottomOperator

abstract class GiftUiApi : GiftWrapperBase(), BottomOperator {
    /** Where the panel was opened from. */
    var sessionInfo: QuadeLioComponent.Companion.FROM = QuadeLioComponent.Companion.FROM.GIFT

    private var bottomWrapper: BottomWrapper? = null

    fun initBottomWrapper(wrapper: BottomWrapper) {
        bottomWrapper = wrapper
    }

    fun getBottomWrapper(): BottomWrapper? = bottomWrapper

    override fun attach(context: Context?, firstView: View?, secondView: View?, fragmentManager: FragmentManager) {
        super.attach(context, firstView, secondView, fragmentManager)
    }

    override fun onTabChanged(tabType: GiftTabEnum) {
        bottomWrapper?.onTabChanged(tabType)
    }

    override fun onQuadeLioShow(tabId: Int, from: Long) {
        bottomWrapper?.onQuadeLioShow(tabId, from)
        bottomWrapper?.onResume()
    }

    open fun onEventBind() {
    }

    open fun onEventUnBind() {
    }

    open fun onDestroy() {
        bottomWrapper?.onDestroy()
        bottomWrapper = null
        detach()
    }
}
