/*
 * Runs PrireBexInterceptorChain over hand-made receive interceptors that record their names. Each
 * interceptor either passes the same request on through chain.process or ends the chain with
 * InterceptorResult.end(). Starting at index 0, the chain visits the list in order, and one that
 * ends stops the ones after it. A chain that runs past its last interceptor answers with a failure
 * result rather than an exception.
 */
package app.gift.chain

import android.app.Application
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A received gift goes through the receive interceptors in their order until one ends the chain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrireBexInterceptorChainTest {

    private val seen = ArrayList<String>()
    private val gift = object : BaseReceiveGiftRequest() {}

    private fun passOn(name: String) = recv { chain ->
        seen.add(name)
        chain.process(chain.request())
    }

    private fun end(name: String) = recv { _ ->
        seen.add(name)
        InterceptorResult.end()
    }

    /**
     * Every interceptor asserts that it was handed the very request the chain was built with
     * (identity, not equality), so a chain that swapped or copied the request fails here.
     */
    private fun recv(body: (GiftInterceptor.InterceptorChain) -> Any) = object : GiftRecvInterceptor {
        override fun intercept(chain: GiftInterceptor.InterceptorChain): Any {
            assertTrue(chain.request() === gift)
            return body(chain)
        }
        override fun release() {}
        override fun type() = GiftRecvInterceptorType.DATA
    }

    @Test
    fun interceptorsRunInOrderUntilOneEndsTheChain() {
        // passOn calls chain.process, which moves to the next interceptor, while end returns
        // without it, so "after" never runs.
        val result = PrireBexInterceptorChain(gift, listOf(passOn("seat"), passOn("screen"), end("end"), passOn("after")), 0)
            .proceed(gift)
        assertEquals(listOf("seat", "screen", "end"), seen)
        assertTrue(result.toString().contains("Success"))
    }

    @Test
    fun aChainThatRunsPastItsLastInterceptorFailsInsteadOfThrowing() {
        // The single interceptor passes on, so the chain steps past the end of a one-element list,
        // and the result's text is checked for OtherError.
        val result = PrireBexInterceptorChain(gift, listOf(passOn("seat")), 0).proceed(gift)
        assertEquals(listOf("seat"), seen)
        assertTrue(result.toString().contains("OtherError"))
    }
}
