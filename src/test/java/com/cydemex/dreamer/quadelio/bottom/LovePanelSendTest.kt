/*
 * Robolectric tests that drive the love room's gift panel from its send button to the pay service.
 * Setup brings up the app's models and plugin services and signs in. It gives the game center a
 * key info that names compere 7 and mounts CydaRixComponentWrapper in a bare FragmentActivity. It
 * then replaces the love room's Revenue with one whose gift service records each SendGiftParam in
 * paid before passing it on. Next it posts a one-gift list and opens the panel on uid 42 and gift
 * 20, and only after the main looper is drained does it fill the mic row. Each test clicks the
 * button found by its label, drains the looper and checks paid, the toast, the dialog and whether
 * the panel still shows.
 */
package com.cydemex.dreamer.quadelio.bottom

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.channel.ChannelContext
import app.gameapi.GameApi
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.cydemex.mobile.gift.GiftSdk
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.gamesdk.DreamerPlatformApiImpl
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.garvato.core.channel.ChannelInfo
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.reven.Revenue
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.peiwan.util.GlobleActivityManager
import appevent.ShowGiftPanelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import prirebex.GiftListReceiveEvent
import tv.athena.gift.core.giftapi.IGiftRequestCallback
import tv.athena.gift.core.giftapi.IGiftService
import tv.athena.gift.core.giftapi.bean.GiftInfo
import tv.athena.gift.core.giftapi.callbackresult.LoadAllGiftResult
import tv.athena.gift.core.giftapi.callbackresult.SendGiftResult
import tv.athena.gift.core.giftapi.requestparam.SendGiftParam

/**
 * The love room's gift panel, signed in: its bottom bar's send button (CydaRixBottomApi, LoveGiftSendController)
 * sends the selected gift for the guest chosen on the mic row through the send chain to the pay service.
 */
@RunWith(RobolectricTestRunner::class)
class LovePanelSendTest {

    /**
     * Kept so teardown can run the activity through pause, stop and destroy.
     */
    private lateinit var room: ActivityController<FragmentActivity>
    private lateinit var panel: CydaRixComponentWrapper
    /**
     * One entry per sendGiftToUser call; an empty list shows a send was refused before it reached
     * the pay service.
     */
    private val paid = ArrayList<SendGiftParam>()

    /**
     * Under Robolectric's paused main looper, posted events and view work only run when the looper
     * is idled, so every step that posts calls this before reading state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signInAndOpenThePanel() {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        GameApi.setPlatformApi(DreamerPlatformApiImpl())
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        GiftSdk.init()
        // The key info below names room ssid 2002, the same id as this subSid.
        ChannelContext.updateChannelInfo(ChannelInfo().apply { topSid = 1001; subSid = 2002 })
        SignIn.byPhone("13900000715")
        // The !! makes setup fail at once if the game center model is not registered.
        LoveModelManager.getModel(GameCenterModel::class.java)!!
            .onReceiveKeyInfo("{\"room_info\":{\"ssid\":2002},\"game_type\":0,\"compere_info\":{\"uid\":7}}")
        // Undone in teardown, so each test's registration is matched by one removal.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)

        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        panel = CydaRixComponentWrapper()
        // commitNow attaches the fragment synchronously, so requireView works right after without
        // idling.
        room.get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        // the pay service the panel started for the love room, recording what it is asked to send (it answers unpaid)
        @Suppress("UNCHECKED_CAST")
        val revenues = ReflectionHelpers.getField<MutableMap<RoomType, Revenue>>(RevenueManager.getInstance(), "revenues")
        revenues[RoomType.ROOM_LOVE] = Revenue(object : IGiftService() {
            override fun sendGiftToUser(param: SendGiftParam, callback: IGiftRequestCallback<SendGiftResult>) {
                paid.add(param)
                // Delegating to super lets the base service answer the callback, and that answer
                // leads to the recharge dialog the first test checks.
                super.sendGiftToUser(param, callback)
            }
        })
        val rose = GiftInfo().apply { propsId = 20; name = "rose" }
        // The list has to reach the panel before the next event opens it on gift 20 for uid 42.
        EventBus.getDefault().post(GiftListReceiveEvent(LoadAllGiftResult(listOf(rose)), GiftType.GIFT.filterType))
        EventBus.getInstance().post(ShowGiftPanelEvent(42L, 0, 20))
        idle()
        // Set after idle so the panel is already open when the row fills: uid 7 sits at seat 0 and
        // guest 42 at seat 1.
        GiftLibWrapper.setMicRewardItems(listOf(MicRewardItem(0, 7L, null, "host", "主持人"), MicRewardItem(1, 42L, null, "guest", "1")))
    }

    @After
    fun closeTheRoom() {
        room.pause().stop().destroy()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        // Clears GiftLibWrapper's static mic row and chosen gift so the next test starts with
        // neither.
        GiftLibWrapper.setMicRewardItems(emptyList())
        GiftLibWrapper.selectGift(null)
        // A null key info clears the game center state that setup set.
        LoveModelManager.getModel(GameCenterModel::class.java)!!.onReceiveKeyInfo(null)
        LoginApi.logout()
        idle()
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals the send label;
     * it returns null if none matches, and the tests' !! turns that into a failure.
     */
    private fun View.sendButton(): Button? = when (this) {
        is Button -> takeIf { text == "赠送" }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).sendButton() }
        else -> null
    }

    @Test
    fun theSendButtonPaysForTheSelectedGiftToTheChosenGuest() {
        // Choosing guest 42 is the one step the no-guest test below leaves out.
        GiftLibWrapper.select(42L, true)

        panel.requireView().sendButton()!!.performClick()
        idle()

        // the love room's gifts are paid to the compere (7), who settles them; the guest is the expand's target
        assertEquals(listOf(Triple(20, 1, 7L)), paid.map { Triple(it.propsId, it.count, it.recveruid) })
        // expand holds a JSON string; optString reads target as text, so the guest uid compares as
        // "42".
        assertEquals("42", org.json.JSONObject(paid.single().expand!!).optString("target"))
        // the pay service answers unpaid: the panel closes on the recharge offer
        assertFalse(GiftLibWrapper.isShow())
        assertEquals("余额不足，是否前往充值？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun aSendWithNoGuestChosenIsRefusedAndThePanelCloses() {
        // The mic row has entries but none is chosen, so the panel refuses before any call to the
        // pay service.
        panel.requireView().sendButton()!!.performClick()
        idle()

        assertEquals("当前未选择收礼人～", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<SendGiftParam>(), paid)
        assertFalse(GiftLibWrapper.isShow())
    }

    @Test
    fun aSendWhileOfflineIsRefusedWithTheNoNetworkWords() {
        val app = RuntimeEnvironment.getApplication()
        // Clears the network on both the application and the activity context, whichever of the
        // two the send path asks.
        for (context in listOf(app, room.get())) {
            // A null active network is how the Robolectric shadow reports being offline.
            shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        }
        GiftLibWrapper.select(42L, true)

        panel.requireView().sendButton()!!.performClick()
        idle()

        // Compares against the app's string resource rather than literal text.
        assertEquals(app.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<SendGiftParam>(), paid)
    }
}
