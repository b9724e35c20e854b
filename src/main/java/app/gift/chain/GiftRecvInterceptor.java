/*
 * Extends GiftInterceptor for received gifts, adding a release hook and a non-null type that names
 * the interceptor's kind.
 */
package app.gift.chain;

import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType;

import org.jetbrains.annotations.NotNull;

/**
 * 收礼拦截器
 */
public interface GiftRecvInterceptor extends GiftInterceptor {

    /**
     * 拦截器做事情的地方；
     */
    @Override
    Object intercept(@NotNull InterceptorChain chain);

    void release();

    @NotNull
    GiftRecvInterceptorType type();
}
