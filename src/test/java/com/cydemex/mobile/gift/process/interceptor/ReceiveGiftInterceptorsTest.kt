/*
 * Feeds a single-gift broadcast through BaoJiKaInterceptor, ComboViewInterceptor and
 * TorlaTecInterceptor, ending with a stub that closes the chain, and checks which TorlaTecEvents
 * reach the EventBus. setUp must run TorlaTecManager's init before any broadcast, and tearDown
 * releases the manager so the next test starts from a fresh one. Each call to receive builds its
 * own chain, so no interceptor state carries over from one send to the next.
 */
package com.cydemex.mobile.gift.process.interceptor

import android.app.Application
import app.gift.chain.GiftInterceptor
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.PrireBexInterceptorChain
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.solvario.giftlib.core.bean.StreamEffectInfo
import com.yy.mobile.EventBus
import gift.torlatec.TorlaTecManager
import gift.torlatec.event.TorlaTecEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A received gift broadcast goes through the receive interceptors in the order ReceiveGiftController
 * sets them up; a gift whose value reaches a streamer level starts a stream light.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiveGiftInterceptorsTest {

    private val lights = ArrayList<TorlaTecEvent>()
    /**
     * As the last link, this returns InterceptorResult.end(), which stops the chain here so
     * proceed never reads past the end of the list.
     */
    private val end = object : GiftRecvInterceptor {
        override fun intercept(chain: GiftInterceptor.InterceptorChain): Any = InterceptorResult.end()
        override fun release() {}
        override fun type() = GiftRecvInterceptorType.DATA
    }

    @Before
    fun setUp() {
        // the stream light component makes the two slots when the room opens
        TorlaTecManager.instance.init()
        EventBus.instance.register(TorlaTecEvent::class.java).subscribe { lights.add(it) }
    }

    @After
    fun tearDown() = TorlaTecManager.instance.release()

    /**
     * Only the prop id changes between tests; the first test expects 10 gifts at price 100,
     * against one level-1 effect of value 500, to reach level 1.
     */
    private fun broadcast(propsId: Int) = ReceiveSingleGiftBrod(normalBroadNormal = GiftNormalReceiveBroadInfo().apply {
        this.propsId = propsId
        senderuid = 1
        recveruid = 2
        price = 100
        count = 10
        mEffectInfo.effectList = listOf(StreamEffectInfo.Effect().apply { level = 1; value = 500 })
    })

    private fun receive(brod: ReceiveSingleGiftBrod) {
        val chain = listOf(BaoJiKaInterceptor(), ComboViewInterceptor(), TorlaTecInterceptor(), end)
        // Index 0 starts the chain at its first interceptor, BaoJiKaInterceptor.
        PrireBexInterceptorChain(brod, chain, 0).proceed(brod)
    }

    @Test
    fun aGiftWorthAStreamerLevelStartsAStreamLight() {
        receive(broadcast(100))
        assertEquals(1, lights.size)
        assertEquals(TorlaTecEvent.STREAM_LIGHT_NOTIFY_TYPE_CREATE, lights[0].type)
        assertEquals(1, lights[0].level)
        assertEquals(100, lights[0].infoNormal!!.propsId)
    }

    @Test
    fun theCritCardTurnsTheStreamLightOff() {
        val brod = broadcast(20237)
        receive(brod)
        // With prop 20237 no light event reaches the bus, and the broadcast's own needComboView
        // flag ends up false after the chain runs.
        assertTrue(lights.isEmpty())
        assertEquals(false, brod.normalBroadNormal!!.interExtra.needComboView)
    }
}
