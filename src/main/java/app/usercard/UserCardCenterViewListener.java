/*
 * Callback handed the root view once the user card center view has loaded.
 */
package app.usercard;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface UserCardCenterViewListener {

    void onLoadedUserCardCenterView(@NotNull View rootView);
}
