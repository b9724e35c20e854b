/*
 * Declares the data source for binding a phone. It fetches a verification code and the phone
 * number as Kotlin suspend functions, and checks an SMS code as RxJava Observables, either the
 * normal way or the remote way.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone;

import com.cydemex.mobile.gift.nonbiz.bindphone.bean.PhoneNumberBean;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifyCodeBean;
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifySMSCodeBean;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BindPhoneDataSource {
  /**
   * Taking a Continuation and returning Object is the Java form of a Kotlin suspend function. The
   * return is the value or the suspension marker.
   */
  @Nullable
  Object fetchVerifyCode(@NotNull Continuation<? super VerifyCodeBean> continuation);

  @NotNull
  Observable<VerifySMSCodeBean> verifySMSCodeByNormal(@NotNull String verifyCode);

  @Nullable
  Object fetchPhoneNumber(@NotNull Continuation<? super PhoneNumberBean> continuation);

  @NotNull
  Observable<VerifySMSCodeBean> verifySMSCodeByRemote(@NotNull String verifyCode);
}
