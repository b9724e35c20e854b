/*
 * Enters a room the way the app's startup would, sets the game center's compere to 42, and sends
 * one normal gift per test while collecting every OnCheckParamFailEvent from the plugin bus. Each
 * state change made in setUp registers an undo in restore, and leave runs those undos newest first
 * before clearing the cached gift. A refused send must leave a fail event with its reason and no
 * cached wrapper, so the cache is cleared both before and after each test.
 */
package com.cydemex.mobile.gift.process.sender

import app.channel.ChannelContext
import app.gameapi.GameApi
import com.cydemex.mobile.gift.GiftSdk
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.gamesdk.DreamerPlatformApiImpl
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.garvato.core.channel.ChannelInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * The final check of a normal send (GiftSendValidator, as NormalGiftSender runs it at the end of GiftSdk's chain): a send
 * settled with another compere than the room's, or made outside a channel, is refused with its reason and not kept.
 */
@RunWith(RobolectricTestRunner::class)
class GiftSendValidatorTest {

    private val restore = ArrayList<() -> Unit>()
    private val fails = ArrayList<OnCheckParamFailEvent>()

    @Before
    fun enterTheRoom() {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        GameApi.setPlatformApi(DreamerPlatformApiImpl())
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        GiftSdk.init()
        // The channel ids are saved so that the update and the clear made by the tests can be
        // undone in leave.
        val sid = ChannelContext.sid
        val ssid = ChannelContext.ssid
        val template = ChannelContext.templateId
        restore.add { ChannelContext.updateSid(sid, ssid, template) }
        CacheGiftWrapper.release()
        // the room's compere is 42
        val center = LoveModelManager.getModel(GameCenterModel::class.java)
        val keyInfo: Any? = ReflectionHelpers.getField(center, "keyInfo")
        restore.add { ReflectionHelpers.setField(center, "keyInfo", keyInfo) }
        // This sets game_type 0 with compere uid 42; the previous keyInfo is read by reflection
        // first so that leave can put it back.
        center.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0,\"compere_info\":{\"uid\":42}}", true)
        // The subscription is disposed through restore, so leave ends it along with the other
        // undos.
        val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus).observe(OnCheckParamFailEvent::class.java).subscribe { fails.add(it) }
        restore.add { sub.dispose() }
    }

    @After
    fun leave() {
        restore.reversed().forEach { it() }
        CacheGiftWrapper.release()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun aSendSettledWithAnotherCompereThanTheRoomsIsRefused() {
        ChannelContext.updateChannelInfo(ChannelInfo().apply { topSid = 1001; subSid = 2002 })

        // The eighth argument, 7, is the compere the send is settled with; it differs from the
        // room's 42, so the check refuses the send.
        GiftSender.sendGift(0, 20001, 1, 1, 3003L, "guest", "{}", 7L, false, 0L, null)

        assertEquals(listOf(text(R.string.cydemex_send_gift_compere_changed)), fails.map { it.errMsg })
        assertEquals(text(R.string.cydemex_send_gift_compere_changed), ShadowToast.getTextOfLatestToast())
        assertNull(CacheGiftWrapper.getCachedGiftWrapper())
    }

    @Test
    fun aSendOutsideAChannelIsRefused() {
        // the room was left (the channel context is cleared on leave)
        ChannelContext.clearChannelInfo()

        // Here the settling compere is 42, the room's own, so the cleared channel is the only
        // reason left to refuse the send.
        GiftSender.sendGift(0, 20001, 1, 1, 3003L, "guest", "{}", 42L, false, 0L, null)

        assertEquals(listOf(text(R.string.cydemex_send_gift_no_sid_ssid)), fails.map { it.errMsg })
        assertNull(CacheGiftWrapper.getCachedGiftWrapper())
    }
}
