/*
 * Declares what a game UI component must supply: lifecycle hooks, building the main scene from an
 * inflater, optional container, child fragment manager and optional saved state, and config
 * lookups by mode.
 */
package com.cydemex.mobile.arch.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.cydemex.gameapi.service.GameConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameUiLoader {

    void initialize();

    void onTerminal();

    boolean loadMainSceneUi(
        @NotNull LayoutInflater layoutInflater,
        @Nullable FrameLayout container,
        @NotNull FragmentManager childFragmentManager,
        @Nullable Bundle saveInstanceState
    );

    /**
     * Both lookups take a mode and an optional sub-mode and may return null.
     */
    @Nullable
    GameConfig loadGameConfig(int gameModile, @Nullable Integer subGameMode);

    @Nullable
    GameConfig loadChildSceneUi(int gameModile, @Nullable Integer subGameMode);
}
