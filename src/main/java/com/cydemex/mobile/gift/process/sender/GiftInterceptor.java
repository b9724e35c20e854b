/*
 * Contract for one link in a chain of gift-send interceptors: set up, inspect a GiftSendParam,
 * name the next link, and release.
 */
package com.cydemex.mobile.gift.process.sender;

import gift.send.param.GiftSendParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GiftInterceptor {
    void init();

    @Nullable
    GiftInterceptor nextInterceptor();

    boolean onIntercept(@NotNull GiftSendParam giftSendParam);

    void release();
}
