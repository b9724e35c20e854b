/*
 * Runs a random-gift receive through the real interceptor chain while the random gift component
 * sits in a Robolectric activity, recording what follows. StatusFlag values on the plugin bus are
 * kept as wheel turn states, EmptyEventA posts are counted as wheel stops, and TorlaTecEvent posts
 * on the global EventBus are kept as stream lights. setUp replaces the guest and gift-info
 * services with reflective proxies, and each replacement queues its own undo. tearDown closes the
 * room, disposes the subscriptions, releases the stream-light manager and only then puts the
 * services back.
 */
package com.cydemex.mobile.gift.module.randomgift

import androidx.fragment.app.FragmentActivity
import app.event.args.EmptyEventA
import app.gift.GiftInfoProvider
import app.gift.chain.GiftInterceptor
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.PrireBexInterceptorChain
import app.live.event.StatusFlag
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.model.RandomGiftEffect
import com.cydemex.mobile.gift.process.interceptor.SpecialGiftInterceptor
import com.cydemex.mobile.gift.process.interceptor.TorlaTecInterceptor
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.solvario.giftlib.core.bean.StreamEffectInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import gift.torlatec.TorlaTecManager
import gift.torlatec.event.TorlaTecEvent
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import selsara.SelsaRaController
import video.dating.model.VideoDatingGuestInfo
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * A random gift of effect 2 received in the room turns the wheel over the guests' seats (the room's
 * random gift component); its stream light, held back by the receive chain, shows when the wheel stops.
 */
@RunWith(RobolectricTestRunner::class)
class RandomGiftTurntableTest {

    /**
     * Undo actions pushed by host, run in order in tearDown, each registering again the service
     * that was there before its proxy.
     */
    private val restore = ArrayList<() -> Unit>()
    private val subs = CompositeDisposable()
    private val lights = ArrayList<TorlaTecEvent>()
    /**
     * StatusFlag values in post order, so listOf(true, false) reads as one turn that started and
     * then ended.
     */
    private val wheelStates = ArrayList<Boolean>()
    private var wheelStops = 0
    private var room: ActivityController<FragmentActivity>? = null

    /**
     * The same object is returned by the GiftInfoProvider proxy on every call, which is why the
     * second test can null its url after setUp and still reach the component.
     */
    private val effect = LovePluginGiftProto.RandomEffect().apply { url = "gift.png"; svgaUrl = arrayListOf("turn.svga", "a.svga", "b.svga", "c.svga") }

    @Suppress("UNCHECKED_CAST")
    private fun <T> host(api: Class<T>, answers: Map<String, Any?>) {
        val before = DartsApi.getDartsNullable(api)
        DartsApi.register(api, Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, _ ->
            answers[method.name] ?: when (method.returnType) {
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T)
        restore.add { DartsApi.register(api, before) }
    }

    @Before
    fun setUp() {
        val pluginBus = PluginBus.INSTANCE.get()
        TorlaTecManager.instance.init()
        subs.add(EventBus.instance.register(TorlaTecEvent::class.java).subscribe { lights.add(it) })
        subs.add(pluginBus.register(StatusFlag::class.java).subscribe { wheelStates.add(it.value) })
        subs.add(pluginBus.register(EmptyEventA::class.java).subscribe { wheelStops++ })
        // three guests on seats 0, 1 and 2 of the multi-video room
        host(SelsaRaController::class.java, mapOf("getAllValidGuests" to (0..2).map { VideoDatingGuestInfo(uid = 10L + it, position = it) }))
        // gift 88 is a random gift (type 13) whose effect turns the wheel
        host(GiftInfoProvider::class.java, mapOf("getGiftType" to 13, "getRandomGiftEffectType" to RandomGiftEffect(2, effect), "getGiftIcon" to ""))
    }

    /** The room with the random gift component; the tear-down closes it, so its component hears no later test's gifts. */
    private fun openTheRoom() {
        room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the component before the first receive, so it is already listening
        // when the gift arrives.
        room!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, RandomGiftRenderComponent()).commitNow()
    }

    @After
    fun tearDown() {
        // room stays null when a test never called openTheRoom, hence the ?. chain.
        room?.pause()?.stop()?.destroy()
        subs.dispose()
        TorlaTecManager.instance.release()
        // Restoring last keeps the proxies registered while the room and the manager shut down.
        restore.forEach { it() }
    }

    /**
     * The last link of each chain returns end() without proceeding, so a gift goes no further than
     * the special-gift and stream-light interceptors.
     */
    private val end = object : GiftRecvInterceptor {
        override fun intercept(chain: GiftInterceptor.InterceptorChain): Any = InterceptorResult.end()
        override fun release() {}
        override fun type() = GiftRecvInterceptorType.DATA
    }

    /**
     * Builds one broadcast of gift 88 from sender 10 to the given receiver, price 100 and count 1,
     * with a level-1 stream effect of value 50, and runs it from chain index 0. Receivers 11 and
     * 12 are the guests on seats 1 and 2, since setUp gives seat n the uid 10 + n.
     */
    private fun receive(chain: List<GiftRecvInterceptor>, receiver: Long) {
        val brod = ReceiveSingleGiftBrod(normalBroadNormal = GiftNormalReceiveBroadInfo().apply {
            propsId = 88
            senderuid = 10
            recveruid = receiver
            price = 100
            count = 1
            mEffectInfo.effectList = listOf(StreamEffectInfo.Effect().apply { level = 1; value = 50 })
        })
        PrireBexInterceptorChain(brod, chain, 0).proceed(brod)
    }

    @Test
    fun theWheelTurnsAndItsStreamLightShowsWhenItStops() {
        openTheRoom()
        val chain = listOf(SpecialGiftInterceptor(), TorlaTecInterceptor(), end)

        receive(chain, 12)
        // One turn has started and its light is held: nothing reaches lights until the looper is
        // advanced.
        assertEquals(listOf(true), wheelStates)
        assertEquals(0, lights.size)

        // a second one while the wheel turns starts no second wheel
        receive(chain, 11)
        assertEquals(listOf(true), wheelStates)

        // Advancing the main looper's clock by 30 seconds lets every posted wheel step run. After
        // two received gifts, exactly one stop and one create-type light follow.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals(1, wheelStops)
        assertEquals(1, lights.size)
        assertEquals(TorlaTecEvent.STREAM_LIGHT_NOTIFY_TYPE_CREATE, lights[0].type)
    }

    @Test
    fun theWheelTurnsAgainAfterTheHeldResultsImageFailsToLoad() {
        openTheRoom()
        val chain = listOf(SpecialGiftInterceptor(), TorlaTecInterceptor(), end)
        // the gift's image cannot load (no url), so the result held while the wheel turns never flies
        effect.url = null

        receive(chain, 12)
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        // True then false: the wheel started and reported its end even though the held result
        // never showed.
        assertEquals(listOf(true, false), wheelStates)

        // the next one turns a new wheel
        receive(chain, 11)
        assertEquals(listOf(true, false, true), wheelStates)
    }
}
