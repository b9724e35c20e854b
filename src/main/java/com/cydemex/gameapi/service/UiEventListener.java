/*
 * UI callbacks: a translation with a FragmentActivity, a vertical offset and a percent, a vertical
 * swipe notice, and a UI reload with an int code and an optional Bundle.
 */
package com.cydemex.gameapi.service;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiEventListener {

    void translation(@NotNull FragmentActivity fa, float translationY, float offsetPercent);

    void onTouchComponentClientOnSwipeVertical(@NotNull FragmentManager fm);

    void onReloadUi(@NotNull FragmentManager fm, int reload, @Nullable Bundle m);

}
