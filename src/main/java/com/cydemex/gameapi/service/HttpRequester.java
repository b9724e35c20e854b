/*
 * HTTP access in two styles: get and postJson return an RxJava Single whose type T comes from a
 * caller-supplied parser that takes a String, while submitStringQueryRequest reports through
 * separate success and failure callbacks. getFtsHost gives a non-null host string.
 */
package com.cydemex.gameapi.service;

import io.reactivex.Single;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface HttpRequester {

    @NotNull
    String getFtsHost();

    @NotNull
    <T> Single<T> get(@NotNull String url, @NotNull Map<String, String> headers, @NotNull Function1<? super String, ? extends T> parser);

    @NotNull
    <T> Single<T> postJson(@NotNull String url, @NotNull String body, @NotNull Function1<? super String, ? extends T> parser);

    void submitStringQueryRequest(@NotNull String url, @NotNull Function1<? super String, Unit> successCallback, @NotNull Function1<? super Throwable, Unit> failureCallback);

}
