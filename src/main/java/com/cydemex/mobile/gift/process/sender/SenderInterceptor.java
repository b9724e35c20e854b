/*
 * A link in a chain of send interceptors, with init and release. onIntercept returns a boolean for
 * a GiftSendParam, and nextInterceptor gives the following link or null.
 */
package com.cydemex.mobile.gift.process.sender;

import gift.send.param.GiftSendParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SenderInterceptor {
  void init();

  boolean onIntercept(@NotNull GiftSendParam giftSendParam);

  @Nullable
  SenderInterceptor nextInterceptor();

  void release();
}
