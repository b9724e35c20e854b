/*
 * Checks that the love room's services can be looked up through DartsApi and that a gift send ends
 * in an ack from the pay service. Before the test, MainSyncVLModelTask runs to set up the models.
 * The test then looks up RankIxbeTra and LiveComponentHost and checks which component the gift
 * panel container holds. Finally it calls SendGiftBizManager.sendGift while collecting
 * SendGiftAckEvent from the plugin bus. The test initialises the revenue manager for ROOM_LOVE
 * itself, and the teardown uninitialises it, so that state does not carry into later tests.
 */
package com.duowan.cydemex

import app.event.args.SendGiftAckEvent
import app.gift.impl.ZwDiversityComponentImpl
import app.host.LiveComponentHost
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.cydemex.mobile.arch.loadconfig.ComponentLoadConfig
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.model.SendGiftBizManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import gift.send.param.GiftSendParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rankswitch.RankIxbeTra
import rankswitch.RankIxbeTraImpl
import tv.athena.gift.core.giftapi.IGiftService

/** The start registers the love room's services (the dreamerloveimpl factory): the room finds them through Darts. */
@RunWith(RobolectricTestRunner::class)
class LoveRoomServicesStartTest {

    @Before
    fun models() {
        // Runs the model start task synchronously before each test, ahead of any service lookup or
        // send.
        MainSyncVLModelTask().run()
    }

    @After
    fun stopTheRevenue() {
        // Undoes the doInit that the test makes, so ROOM_LOVE revenue state is gone when the next
        // test starts.
        RevenueManager.getInstance().doUnInit(RoomType.ROOM_LOVE)
    }

    @Test
    fun theRoomFindsItsServicesAndAGiftSendReachesThePayService() {
        val rank = DartsApi.getDartsNullable(RankIxbeTra::class.java)
        assertTrue(rank is RankIxbeTraImpl)
        // A second lookup returns the very same instance, so the service is held as one object and
        // not made per call.
        assertSame(rank, DartsApi.getDartsNullable(RankIxbeTra::class.java))
        assertFalse(rank!!.isPkPunishOpen)

        // the room's common components: the gift panel goes into its container
        val host = DartsApi.getDartsNullable(LiveComponentHost::class.java)
        assertTrue(host is ZwDiversityComponentImpl)
        // Asks for the common components with argument 0 and casts the result to
        // ComponentLoadConfig. The single() below fails if no entry, or more than one entry,
        // targets the gift panel container.
        val config = host!!.createCommonComponents(0) as ComponentLoadConfig
        assertEquals(CydaRixComponentWrapper::class.java, config.addList.single { it.containerId == R.id.layout_gift_panel }.childComponentClass)

        // a send goes through the gift info provider to the pay service, which answers unpaid; out of
        // video dating the room's compere settles it
        RevenueManager.getInstance().doInit(RoomType.ROOM_LOVE)
        val acks = ArrayList<SendGiftAckEvent>()
        // The subscription is made before the send so the ack is captured, and it is disposed in
        // finally even if sendGift throws.
        val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus).register(SendGiftAckEvent::class.java).subscribe { acks.add(it) }
        try {
            val to = LovePluginGiftProto.GiftSendUser().apply { uid = 42L; nickName = "guest" }
            // The recipient object carries uid 42, while the ack is expected to carry 20 as its
            // uid (20 is passed both in the param and as the second argument) and [7] as its uid
            // list.
            SendGiftBizManager.sendGift(GiftSendParam(0, 20, 1, listOf(to), 7L, false, 0L), 20, 1, 42L, "guest", "", 7L, false, 0L, 0, 1)
        } finally {
            sub.dispose()
        }
        // single() requires exactly one ack during the send; no ack or a duplicate fails here.
        val ack = acks.single()
        assertEquals(IGiftService.UNPAID, ack.result)
        assertEquals(20L, ack.uid)
        assertEquals(listOf(7L), ack.uidList)
    }
}
