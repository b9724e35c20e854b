/*
 * Sets up a room with compere 42, sends a puzzle gift so that it is cached, then replays it
 * through SendGiftBizManager's combo resend and checks the ack posted on the plugin bus. Host
 * interfaces are replaced through DartsApi with reflection proxies that answer from a per-method
 * map. Each replacement, like the scheduler and keyInfo changes, queues an undo that leave runs.
 * RxJava's computation pool is swapped for the trampoline so the sender's work runs on the calling
 * thread, and the main looper is idled so acks posted there arrive before the subscription ends.
 */
package com.cydemex.mobile.gift.process.sender

import android.os.Looper
import app.channel.ChannelContext
import app.event.args.SendGiftAckEvent
import app.gameapi.GameApi
import app.gift.GiftInfoProvider
import app.gift.SeatInfoProvider
import com.cydemex.mobile.gift.GiftSdk
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.gamesdk.DreamerPlatformApiImpl
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.model.SendGiftBizManager
import com.garvato.core.channel.ChannelInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/** The puzzle gift's (type 14) final sender: a send the puzzle model refuses is acked with the refusal. */
@RunWith(RobolectricTestRunner::class)
class PuzzleFinallySenderTest {

    private val restore = ArrayList<() -> Unit>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> host(api: Class<T>, answers: Map<String, Any?>) {
        val before = DartsApi.getDartsNullable(api)
        // Answers are looked up by method name alone, so overloaded methods share one answer. A
        // missing name falls back to zero or false for primitive return types, because a proxy
        // handler that returns null for a primitive return type throws NullPointerException.
        DartsApi.register(api, Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, _ ->
            answers[method.name] ?: when (method.returnType) {
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T)
        // Whatever was registered before is put back in leave.
        restore.add { DartsApi.register(api, before) }
    }

    @Before
    fun enterTheRoom() {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        GameApi.setPlatformApi(DreamerPlatformApiImpl())
        DartsApi.init(`multivideo$$$DartsFactory$$$proxy`())
        GiftSdk.init()
        ChannelContext.updateChannelInfo(ChannelInfo().apply { topSid = 1001; subSid = 2002 })
        CacheGiftWrapper.release()
        // the sender subscribes on the computation pool: run it in place
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        restore.add { RxJavaPlugins.setComputationSchedulerHandler(null) }
        // the room's compere is 42
        val center = LoveModelManager.getModel(GameCenterModel::class.java)
        val keyInfo: Any? = ReflectionHelpers.getField(center, "keyInfo")
        restore.add { ReflectionHelpers.setField(center, "keyInfo", keyInfo) }
        center.onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":0,\"compere_info\":{\"uid\":42}}", true)
    }

    @After
    fun leave() {
        restore.forEach { it() }
        CacheGiftWrapper.release()
    }

    /** The combo resend of a puzzle gift whose receiver names no target: the puzzle model refuses it (no guest on the seat) and the sender acks that. */
    @Test
    fun aPuzzleSendTheModelRefusesIsAckedWithItsMessage() {
        host(GiftInfoProvider::class.java, emptyMap())
        host(SeatInfoProvider::class.java, mapOf("queryTargetCompereByUid" to 42L, "queryTargetSeatNameByUid" to "1"))
        // This sends type 14, prop 31, three of them at combo 1, to 42 with expand "{}", which
        // names no target for the puzzle model.
        GiftSender.sendGift(14, 31, 3, 1, 42L, "host", "{}", 42L, false, 0L, null)
        assertEquals(14, CacheGiftWrapper.getCachedGiftWrapper()!!.type)

        val acks = ArrayList<SendGiftAckEvent>()
        val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus).register(SendGiftAckEvent::class.java).subscribe { acks.add(it) }
        try {
            assertTrue(SendGiftBizManager.instance.onSendLastGift())
            // Runs the tasks the send queued on the main looper while the ack subscription is
            // still open.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            sub.dispose()
        }

        // Expects one ack with result 0, carrying the puzzle model's refusal message in sessionId.
        assertEquals(listOf(0 to "你选择的座位上没有嘉宾"), acks.map { it.result to it.sessionId })
    }
}
