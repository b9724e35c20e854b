package com.cydemex.mobile.gift

import app.gameapi.GameApi
import app.channel.ChannelContext
import com.cydemex.mobile.gift.process.sender.CacheGiftWrapper
import com.cydemex.mobile.gift.process.sender.GiftSender
import com.garvato.core.channel.ChannelInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import com.duowan.cydemex.gamesdk.DreamerPlatformApiImpl
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gift module's start (GiftSdk.init, as the room plugin's entry calls it) and the send chain it builds. */
@RunWith(RobolectricTestRunner::class)
class GiftSendChainTest {

    @Before
    fun createTheModelsAsTheSplashDoes() {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        // The plugin entry loads the game SDK's APIs before GiftSdk.init; the receive chain reads the app id from its platform API.
        GameApi.setPlatformApi(DreamerPlatformApiImpl())
    }

    @Test
    fun aSendBeforeTheRoomHasACompereIsRefusedWithItsReason() {
        GiftSdk.init()
        val fails = mutableListOf<OnCheckParamFailEvent>()
        val bus = EventApi.getPluginBus("plugin_cydemex") as EventBus
        val sub = bus.observe(OnCheckParamFailEvent::class.java).subscribe { fails.add(it) }

        GiftSender.sendGift(0, 20001, 1, 1, 42L, "nick", "{}", 0L, false, 0L, null)

        sub.dispose()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cydemex_send_gift_not_started), fails.single().errMsg)
    }

    @Test
    fun aSendInTheRoomPassesTheChainAndIsKeptForResending() {
        // The game SDK's Darts registry (as GameSdk.initDarts loads it) serves the live room's seat controller.
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        GiftSdk.init()
        ChannelContext.updateChannelInfo(ChannelInfo().apply { topSid = 1001; subSid = 2002 })

        GiftSender.sendGift(0, 20001, 3, 1, 42L, "nick", "{}", 7L, false, 0L, null)

        val kept = CacheGiftWrapper.getCachedGiftWrapper()!!.mParam
        assertEquals(20001, kept.propId)
        assertEquals(42L, kept.targetUid)
    }
}
