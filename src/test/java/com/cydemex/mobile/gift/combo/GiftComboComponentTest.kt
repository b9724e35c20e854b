/*
 * Attaches CydeMexGiftComboComponent to a room activity and posts a GiftComboShowEvent for a
 * received gift whose expand info holds comboHits 5. The combo button shows "x5", but only while
 * the gift panel is visible, which GiftLibWrapper.updateVisibility controls. The second test adds
 * the love room's gift panel, opens it and switches its tab, which must hide the combo button
 * again.
 */
package com.cydemex.mobile.gift.combo

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.labelled
import com.google.gson.Gson
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.mobile.plugin.fennero.ui.components.gift.combo.ComboView
import gift.torlatec.combo.GiftComboShowEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's gift combo: a received combo shows the combo button with its hits once the gift panel shows. */
@RunWith(RobolectricTestRunner::class)
class GiftComboComponentTest {

    @Test
    fun aReceivedComboShowsItsHits() {
        // Touches the plugin bus singleton before the component is attached.
        PluginBus.INSTANCE.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        activity.setContentView(container)
        // commitNow attaches the component synchronously, so its combo view is in the container
        // right away.
        activity.supportFragmentManager.beginTransaction().add(container.id, CydeMexGiftComboComponent()).commitNow()
        val comboView = container.findViewById<ComboView>(R.id.cydemex_combo_view)

        val broad = GiftNormalReceiveBroadInfo().apply {
            giftLevel = 2
            propsId = 20
            // Only comboHits comes from the JSON; the expand info's other fields stay unset by it.
            expendInfo = Gson().fromJson("""{"comboInfo":{"comboHits":5}}""", LovePluginGiftProto.ReceiveGiftExpandInfo::class.java)
        }
        PluginBus.INSTANCE.get().post(GiftComboShowEvent(null, broad))
        ShadowLooper.idleMainLooper()
        // the gift panel is hidden: the hits wait until it shows (its ChannelGiftVisibilityEvent)
        assertEquals(View.GONE, comboView.visibility)
        // Showing the gift panel releases the waiting hits: 5 hits become the text x5.
        GiftLibWrapper.updateVisibility(true)
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, comboView.visibility)
        assertEquals("x5", comboView.text.toString())
    }
    /** Switching the love room's gift panel to another tab ends the combo button of the last send (the panel posts HideGiftComboEvent). */
    @Test
    fun switchingThePanelsTabHidesTheCombo() {
        PluginBus.INSTANCE.get()
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The finally block tears down the room and hides the gift panel again even when an assert
        // fails, since the panel's visibility is shared with later tests.
        try {
            val container = FrameLayout(room.get()).apply { id = android.R.id.content + 1 }
            room.get().setContentView(container)
            val panel = com.cydemex.dreamer.quadelio.CydaRixComponentWrapper()
            room.get().supportFragmentManager.beginTransaction()
                .add(container.id, CydeMexGiftComboComponent())
                .add(container.id, panel)
                .commitNow()
            val comboView = container.findViewById<ComboView>(R.id.cydemex_combo_view)
            // The room's gift button click is what lets the combo show here; this test never calls
            // updateVisibility(true).
            com.yy.mobile.EventBus.getDefault().post(channelgift.ChannelComponentsGiftBtnClickEvent(42L))
            ShadowLooper.idleMainLooper()
            val broad = GiftNormalReceiveBroadInfo().apply {
                giftLevel = 2
                propsId = 20
                expendInfo = Gson().fromJson("""{"comboInfo":{"comboHits":5}}""", LovePluginGiftProto.ReceiveGiftExpandInfo::class.java)
            }
            PluginBus.INSTANCE.get().post(GiftComboShowEvent(null, broad))
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, comboView.visibility)

            // The tab's label is taken from the panel's own tab data, so the lookup by label
            // matches whatever name the package tab carries.
            val packageTab = com.cydemex.dreamer.quadelio.LovePanelTabDataProvider().getGiftTabData()
                .first { it.tab == com.solvario.giftlib.core.bean.GiftTabEnum.Package }.name
            // labelled finds the view showing that label; !! fails the test if the panel shows no
            // such tab.
            panel.requireView().labelled(packageTab)!!.performClick()
            ShadowLooper.idleMainLooper()

            assertEquals(com.solvario.giftlib.core.bean.GiftTabEnum.Package, panel.getCurrentTab())
            // The tab switch alone hides the combo button.
            assertEquals(View.GONE, comboView.visibility)
        } finally {
            room.pause().stop().destroy()
            GiftLibWrapper.updateVisibility(false)
        }
    }
}
