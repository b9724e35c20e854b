/*
 * Each node of a receive-gift interceptor chain holds the current request, the shared interceptor
 * list and its own index. process builds the node for the next index and hands it to the
 * interceptor at the current index, so each interceptor continues the chain by calling process on
 * the node it gets. Going past the last interceptor logs an error and returns a failure result.
 */
package app.gift.chain

import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult

class PrireBexInterceptorChain(
    private val request: BaseReceiveGiftRequest,
    private val interceptors: List<GiftRecvInterceptor>,
    private val index: Int
) :
    GiftInterceptor.InterceptorChain {


    private val tag: String = "PrireBexInterceptorChain"

    override fun request(): BaseReceiveGiftRequest {
        return request
    }


    override fun process(params: Any): InterceptorResult {
        if (index > interceptors.size - 1) {
            GiftLog.instance.logError(
                tag, "#receiveGift# process called index:" + index
                        + " ,but interceptors.size:" + interceptors.size
            )
            return InterceptorResult.fail("拦截器越界")
        }

        // 调用拦截器
        val next = PrireBexInterceptorChain(params as? BaseReceiveGiftRequest ?: request, interceptors, index + 1)
        return interceptors[index].intercept(next) as InterceptorResult
    }

    /** Starts the chain: runs the interceptor at this node's index on [params]. */
    fun proceed(params: BaseReceiveGiftRequest): InterceptorResult = process(params)
}
