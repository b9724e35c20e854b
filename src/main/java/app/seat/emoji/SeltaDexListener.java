/*
 * Callback handed a non-null SeltaDexInfo when one is obtained.
 */
package app.seat.emoji;

import org.jetbrains.annotations.NotNull;

public interface SeltaDexListener {

    void onGetSeltaDex(@NotNull SeltaDexInfo seltaDexInfo);
}
