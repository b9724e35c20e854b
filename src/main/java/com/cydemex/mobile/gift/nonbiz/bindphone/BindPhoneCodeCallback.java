/*
 * Callback for a phone-binding code dialog: resending the code is a Kotlin suspend function, while
 * confirm and cancel report the user's choice.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BindPhoneCodeCallback {
    @Nullable
    Object resendCode(@NotNull Continuation<? super Unit> continuation);

    /**
     * Receives the entered code, which may be null, together with the dialog showing the
     * countdown.
     */
    void confirm(@Nullable String code, @NotNull CountdownDialog countdownDialog);

    void cancel();
}
