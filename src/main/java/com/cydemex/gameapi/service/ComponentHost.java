/*
 * Declares the services a component asks its host for: fonts and a default portrait-circle
 * resource id, toasts, a confirm dialog with an optional callback, running a no-argument block, a
 * chat-layout refresh, tips and icon toasts tagged with a cache group, and showQuadeLio for a user
 * id.
 */
package com.cydemex.gameapi.service;

import android.graphics.Typeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComponentHost {

    @Nullable
    Typeface getDefaultFontType();

    @Nullable
    Typeface getBattleTimeFont();

    int getDefaultPortraitCircleResId();

    void toast(@NotNull CharSequence title, int duration);

    void toast(int resId);

    void startLoadLazyComponent();

    void showDialog(@Nullable CharSequence title, @NotNull CharSequence message, @NotNull CharSequence okButtoText, @Nullable ConfirmDialogCallback dialogCallback);

    void invokeInUI(@NotNull Function0<Unit> block);

    void refreshChatLayout();

    void tipsResult(@NotNull CharSequence message, int cacheGroup, int cacheSeq);

    void showIconToast(int icon, @NotNull String message, int cacheGroup);

    void showQuadeLio(long uid);
}
