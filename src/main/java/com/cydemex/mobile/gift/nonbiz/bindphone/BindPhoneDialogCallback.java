/*
 * Lets the phone-binding dialog report cancel, confirm with the entered code and the dialog
 * itself, and a suspending resend of the code.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 绑定手机,验证完之后的回调 接口 */
public interface BindPhoneDialogCallback {
  void cancel();

  void confirm(@Nullable String verifyCode, @NotNull CountdownDialog dialog);

  @Nullable
  Object resendCode(@NotNull Continuation<? super Unit> continuation);
}
