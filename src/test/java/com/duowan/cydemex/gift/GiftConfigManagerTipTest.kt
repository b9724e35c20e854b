/*
 * Checks that a gift id handed to the GiftConfigManager singleton as hidden yields no big-plane
 * tip when its broadcast passes through a GiftRecvBroadcastController carrying the combo
 * interceptor, while another gift still yields one. A dynamic proxy stands in for the SendGift
 * callback on the app-wide NotificationCenter and records each tip. Teardown unregisters the proxy
 * and nulls the singleton's ourInstance field, so the hidden ids do not reach later tests. The
 * observer, the interceptor and the parsed ids must all be in place before the broadcasts are fed.
 */
package com.duowan.cydemex.gift

import com.duowan.cydemex.engagement.notification.EngagementCallbacks
import com.duowan.cydemex.gift.controller.recv.ComboGiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.GiftRecvInterceptorContextCreator
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvBroadcastController
import com.duowan.cydemex.giftmodel.proto.entity.RecvGiftBroacastInfo
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.androidlib.util.notification.NotificationCenter
import nativemap.java.Types.SSendGiftInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * GiftConfigManager: the gifts whose ids the gift list names as hidden give their sender no big-plane tip
 * when the combo interceptor handles the gift's broadcast; other gifts still do.
 */
@RunWith(RobolectricTestRunner::class)
class GiftConfigManagerTipTest {

    private val tips = ArrayList<Int>()
    /**
     * A proxy routes equals and hashCode to this handler too, so both are answered by identity;
     * only onBigPlaneTip is recorded, by its first argument.
     */
    private val observer: Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EngagementCallbacks.SendGift::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "onBigPlaneTip" -> { tips.add(args[0] as Int); null }
            else -> null
        }
    }

    @After
    fun forgetTheConfig() {
        NotificationCenter.INSTANCE.removeObserver(observer)
        GiftConfigManager::class.java.getDeclaredField("ourInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aHiddenGiftGivesItsSenderNoTip() {
        NotificationCenter.INSTANCE.addObserver(observer)
        val broadcasts = GiftRecvBroadcastController(object : GiftRecvInterceptorContextCreator<SSendGiftInfo> {
            override fun build(): SSendGiftInfo = SSendGiftInfo()
        })
        broadcasts.addInterceptor(ComboGiftRecvInterceptor())
        // as the panel does when the gift list arrives
        GiftConfigManager.getInstance().parseHideJalraVikIds(listOf(20))

        // The two broadcasts differ only in 20 against 21, the id named as hidden.
        broadcasts.onUseProp(RecvGiftBroacastInfo(LoginApi.uid, "me", null, 42L, "you", "you", 1, 20, null))
        assertEquals(emptyList<Int>(), tips)
        broadcasts.onUseProp(RecvGiftBroacastInfo(LoginApi.uid, "me", null, 42L, "you", "you", 1, 21, null))
        // The unhidden gift 21 adds exactly one tip, whose value is 0.
        assertEquals(listOf(0), tips)
    }
}
