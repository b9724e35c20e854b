/*
 * Suspend-style repository for the consume-limit flow: sends a verification code to a given phone,
 * then checks an entered SMS code, both yielding CommonResBean.
 */
package com.cydemex.mobile.gift.nonbiz.comsumelimit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObveToRepository {
    @Nullable
    Object fetchVerifyCode(@NotNull String phone, @NotNull Continuation<? super CommonResBean> continuation);

    @Nullable
    Object verifySMSCodeByRemote(@NotNull String code, @NotNull Continuation<? super CommonResBean> continuation);
}
