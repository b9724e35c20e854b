/*
 * Data source for the phone-binding flow. Fetching the phone number and a verification code are
 * Kotlin suspend functions that deliver their beans through the continuation. The two SMS-code
 * checks instead return RxJava Observables that emit a VerifySMSCodeBean.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone;

import com.cydemex.mobile.gift.nonbiz.bindphone.bean.PhoneNumberBean;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifyCodeBean;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifySMSCodeBean;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BindPhoneRepository {
    /**
     * As a compiled suspend function, it returns either the bean or the coroutine suspension
     * marker.
     */
    @Nullable
    Object fetchPhoneNumber(@NotNull Continuation<? super PhoneNumberBean> continuation);

    @Nullable
    Object fetchVerifyCode(@NotNull Continuation<? super VerifyCodeBean> continuation);

    @NotNull
    Observable<VerifySMSCodeBean> verifySMSCodeByRemote(@NotNull String code);

    @NotNull
    Observable<VerifySMSCodeBean> verifySMSCodeByNormal(@NotNull String code);
}
