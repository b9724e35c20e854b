/*
 * Suspending calls that request an SMS code for a given phone and verify an entered code remotely,
 * both resolving to a CommonResBean.
 */
package com.cydemex.mobile.gift.nonbiz.comsumelimit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObveToDataSource {
  @Nullable
  Object fetchVerifyCode(@NotNull String phone, @NotNull Continuation<? super CommonResBean> continuation);

  @Nullable
  Object verifySMSCodeByRemote(@NotNull String verifyCode, @NotNull Continuation<? super CommonResBean> continuation);
}
