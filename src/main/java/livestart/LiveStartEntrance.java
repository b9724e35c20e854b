/*
 * Contract for a live-start entrance: whether it can show, compere online and offline transitions,
 * kicking guests by uid, and building the start view inside a given root.
 */
package livestart;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface LiveStartEntrance {

    boolean canShowEntrance();

    void setCompereOnlineOperation();

    void doDateCompereKickOffGuest(long uid);

    void doAllaDorCompereKickOffGuest(long uid);

    void setCompereOfflineOperation();

    @NotNull
    View createStartLiveView(@NotNull ViewGroup rootView);
}
