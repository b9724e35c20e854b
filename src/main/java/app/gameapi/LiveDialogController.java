/*
 * Contract for showing and hiding a live dialog, each call given the FragmentManager that hosts
 * it.
 */
package app.gameapi;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public interface LiveDialogController {
    void hideLiveDialog(@NotNull FragmentManager fragmentManager);

    void showLiveDialog(@NotNull FragmentManager fragmentManager);
}
