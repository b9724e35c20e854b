// Stand-in for the outside gift library (com.solvario.giftlib): the panel's default parts: the
// banner, the tab row (built from the room's tab page while the panel shows) and the expiry bar of
// package items. The banner and expiry bar have no view of their own here.
package com.solvario.giftlib.uiwrapper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.bean.GiftTabInfo
import com.solvario.giftlib.core.page.GiftTabPage

class DefaultQuadeLioBannerApi : GiftWrapperBase()

class DefaultQuadeLioTabExpireBarComApi : GiftWrapperBase()

/** The tab row: one label a tab, in the order the room's tab page gives. */
class DefaultQuadeLioTabComApi(private val tabPage: GiftTabPage) : GiftWrapperBase() {
    private var row: LinearLayout? = null
    var onTabClick: ((GiftTabEnum) -> Unit)? = null

    val tabs: List<GiftTabInfo>
        get() = tabPage.getGiftTabData()

    override fun getView(context: Context?): View? {
        context ?: return null
        return LinearLayout(context).also { row = it }
    }

    override fun attach(context: Context?, firstView: View?, secondView: View?, fragmentManager: FragmentManager) {
        super.attach(context, firstView, secondView, fragmentManager)
        tabPage.onTabAttach()
    }

    /** Builds the row again from the tab page (the panel opens or the room's tabs changed). */
    fun rebuild(current: GiftTabEnum) {
        val view = row ?: return
        view.removeAllViews()
        tabs.forEach { info ->
            view.addView(TextView(view.context).apply {
                text = info.name
                // a tab-sized label, apart from the next
                val dp = resources.displayMetrics.density
                minHeight = (40 * dp).toInt()
                gravity = Gravity.CENTER
                setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
                isSelected = info.tab == current
                setOnClickListener { onTabClick?.invoke(info.tab) }
            })
        }
    }

    override fun detach() {
        tabPage.onTabDetach()
        super.detach()
    }
}
