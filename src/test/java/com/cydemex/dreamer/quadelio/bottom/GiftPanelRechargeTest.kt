package com.cydemex.dreamer.quadelio.bottom

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.channel.api.ChannelNavigationApi
import channelgift.ChannelComponentsGiftBtnClickEvent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.duowan.cydemex.R
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import com.yy.peiwan.util.GlobleActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.pay.PayModel
import com.yy.mobile.memoryrecycle.views.YYTextView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import com.yy.peiwan.util.DialogLauncher
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.api.ChannelBottomSheetApi
import com.yy.mobile.plugin.fennero.core.api.IChannelBottomSheetApi
import com.yy.mobile.plugin.fennero.core.api.PlayEntity
import com.yy.mobile.plugin.fennero.core.api.PlayEntry
import com.yy.mobile.plugin.fennero.core.config.RoomGameType
import com.yy.mobile.ylink.bridge.CoreApiManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import java.lang.reflect.Proxy

/** The love room's gift panel: its bottom bar's recharge entry asks the host for the recharge dialog. */
@RunWith(RobolectricTestRunner::class)
class GiftPanelRechargeTest {

    private lateinit var room: ActivityController<FragmentActivity>
    private var hostNavigation: ChannelNavigationApi? = null
    private val asked = ArrayList<String>()

    @Before
    fun openThePanel() {
        // the launcher's repeated-tap check keeps the last tap across tests: start as if no one had tapped
        ReflectionHelpers.setStaticField(DialogLauncher::class.java, "lastClickAt", -1L)
        MainSyncVLModelTask().run()
        RevenueManager.getInstance().doInit(RoomType.ROOM_LOVE)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        // the host's navigation API, which opens its recharge dialogs
        hostNavigation = DartsApi.getDartsNullable(ChannelNavigationApi::class.java)
        DartsApi.register(ChannelNavigationApi::class.java, Proxy.newProxyInstance(ChannelNavigationApi::class.java.classLoader,
            arrayOf(ChannelNavigationApi::class.java)) { _, method, _ -> asked.add(method.name); null } as ChannelNavigationApi)
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        room.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CydaRixComponentWrapper()).commitNow()
        EventBus.getDefault().post(ChannelComponentsGiftBtnClickEvent(42L))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun closeTheRoom() {
        room.pause().stop().destroy()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        RevenueManager.getInstance().doUnInit(RoomType.ROOM_LOVE)
        DartsApi.register(ChannelNavigationApi::class.java, hostNavigation)
        ReflectionHelpers.setStaticField(DialogLauncher::class.java, "lastClickAt", -1L)
    }

    @Test
    fun theRechargeEntryOpensTheHostsAmethystRecharge() {
        val recharge = room.get().findViewById<View>(R.id.quadeLioRecharge)
        // no first-recharge offer is cached: the plain recharge button shows
        assertEquals(View.VISIBLE, recharge.visibility)
        assertEquals(View.GONE, room.get().findViewById<View>(R.id.first_recharge_tip).visibility)

        recharge.performClick()

        assertEquals(listOf("toRechargeAmethystDialog"), asked)
    }

    /** The zone shows what the app's wallet holds (as the pay server last answered); the host's recharge service grants nothing. */
    @Test
    fun theZoneShowsTheWalletsBalance() {
        val wallet = GlobalAppManager.getModel(PayModel::class.java)
        val yMoney = PayModel::class.java.getDeclaredField("yMoney").apply { isAccessible = true }
        yMoney.set(wallet, 12.5)
        try {
            // the panel shows again: the zone asks the host's recharge service (registered at start) for the balance
            EventBus.getDefault().post(ChannelComponentsGiftBtnClickEvent(42L))
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("12.50", room.get().findViewById<YYTextView>(R.id.quadeLioYbBalance).text.toString())
        } finally {
            yMoney.set(wallet, 0.0)
        }
    }

    /** The host lists a first-recharge entry (entity type 3) for the room's play: the zone shows that entry in the balance's place. */
    @Test
    fun aFirstRechargeEntryTakesTheBalancesPlace() {
        val gameCenter = LoveModelManager.getModel2(GameCenterModel::class.java)!!
        val play = RoomGameType(gameCenter.gameType, gameCenter.subType)
        val sheet = CoreApiManager.getInstance().getApi(IChannelBottomSheetApi::class.java) as ChannelBottomSheetApi
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        sheet.putEntries(play, listOf(PlayEntry(PlayEntity(3))))
        try {
            // the panel shows again: the zone asks the host for the play's entries 200 ms later
            EventBus.getDefault().post(ChannelComponentsGiftBtnClickEvent(42L))
            shadowOf(Looper.getMainLooper()).idle()
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(View.VISIBLE, room.get().findViewById<View>(R.id.gift_first_recharge).visibility)
            assertEquals(View.GONE, room.get().findViewById<View>(R.id.quadeLioYbBalance).visibility)
        } finally {
            sheet.putEntries(play, emptyList())
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
