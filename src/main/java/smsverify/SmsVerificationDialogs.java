/*
 * Shows SMS verification dialogs. The methods ending in a Continuation follow the Kotlin suspend
 * convention and return Object. The remote-login variant takes only a context and a coroutine
 * scope and returns nothing.
 */
package smsverify;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SmsVerificationDialogs {
    @Nullable
    Object showSMSVerificationDialog(@NotNull Context context,@NotNull CoroutineScope scope,@Nullable String title,@Nullable String desc, @Nullable String extra_msg,@NotNull Continuation<? super Unit> continuation);
    void showRemoteLoginSMSVerificationDialog(@NotNull Context context,@NotNull CoroutineScope scope);
    @Nullable
    Object showConsumeSMSVerificationDialog(@NotNull Context context,@NotNull String title, int count,@NotNull Continuation<? super Unit> continuation);
}
