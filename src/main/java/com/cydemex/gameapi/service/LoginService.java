/*
 * Queries for the logged-in user (login flag, uid, nullable nick and web token, int gender) and
 * actions that may show login UI, each taking a nullable Activity.
 */
package com.cydemex.gameapi.service;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginService {

    boolean isLogin();

    long myUid();

    @Nullable
    String myNick();

    @Nullable
    String getWebToken();

    void startUserLocation(@Nullable Activity activity, long uid);

    int myGender();

    /**
     * Returns a boolean result, and the Activity may be null.
     */
    boolean checkAndShowLoginByFollow(@Nullable Activity activity);

    boolean checkAndShowLogin(@Nullable Activity activity);

    void showLoginDialog(@Nullable Activity activity);

    void showLoginByFollowByUidAndSource(@Nullable Activity activity, long uid, @NotNull String source);
}
