/*
 * Asked to reload the UI for a flag, with an optional Bundle of extras.
 */
package app.channel.event;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public interface ReloadUiListener extends CallbackBase {

    void onReloadUi(int reloadFlag, @Nullable Bundle bundle);
}
