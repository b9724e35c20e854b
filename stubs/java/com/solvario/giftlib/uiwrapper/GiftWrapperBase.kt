// Stand-in for the outside gift library (com.solvario.giftlib): one part of the gift panel. The
// panel asks each part for its view, attaches it when the panel's view exists, tells it the
// selected gift and tab, and detaches it when the panel goes.
package com.solvario.giftlib.uiwrapper

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView

open class GiftWrapperBase {
    open val logTag: String = javaClass.simpleName

    /** The context of the panel while the part is attached; null before and after. */
    var hostContext: Context? = null
        private set

    private var listView: MicRewardListView? = null

    open fun attach(context: Context?, firstView: View?, secondView: View?, fragmentManager: FragmentManager) {
        hostContext = context
    }

    open fun detach() {
        hostContext = null
    }

    open fun getView(context: Context?): View? = null

    open fun onSelectedGift(giftInfo: GiftShowInfo) {
    }

    open fun onTabChanged(tabType: GiftTabEnum) {
    }

    /** The panel opened (tab index, the uid it opened on). */
    open fun onQuadeLioShow(tabId: Int, from: Long) {
    }

    fun setListView(view: MicRewardListView?) {
        listView = view
    }

    fun getListView(): MicRewardListView? = listView
}
