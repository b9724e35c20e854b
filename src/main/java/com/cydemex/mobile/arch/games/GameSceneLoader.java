/*
 * Declares the steps a game scene loader offers: setting up, building a child scene or game config
 * from a compere uid and optional game id, inflating the main scene into a container, and tearing
 * down.
 */
package com.cydemex.mobile.arch.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.cydemex.gameapi.service.FragmentConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameSceneLoader {
    void initialize();
    /**
     * The game id may be null, and the result may be null when no fragment config is produced.
     */
    @Nullable
    FragmentConfig loadChildSceneUi(int compereUid,@Nullable Integer gameId);
    /**
     * Only the inflater and fragment manager must be non-null; the container and saved state may
     * be absent.
     */
    boolean loadMainSceneUi(@NotNull LayoutInflater inflater,@Nullable FrameLayout container,@NotNull FragmentManager fragmentManager,@Nullable Bundle savedInstanceState);
    @Nullable
    FragmentConfig loadGameConfig(int compereUid,@Nullable Integer gameId);
    void onTerminal();
}
