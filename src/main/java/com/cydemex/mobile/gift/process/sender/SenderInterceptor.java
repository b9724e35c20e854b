package com.cydemex.mobile.gift.process.sender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * nextInterceptor is nullable, so callers must handle a missing next link.
 */
public interface SenderInterceptor {
  void init();

  boolean onIntercept(@NotNull GiftSendModel.GiftSendParam giftSendParam);

  @Nullable
  SenderInterceptor nextInterceptor();

  void release();
}
