// Stand-in for the live host's data card of a user's contributors (helper), not rebuilt: the card is a
// plain dialog that shows the list view the room builds.
package helper;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cydemex.gameapi.service.SeatRole;

import kotlin.jvm.functions.Function1;

public final class ContributorCardHelper {
    private ContributorCardHelper() {
    }

    /** The host shows guests' cards with their own layout. */
    public static boolean isEnabled() {
        return true;
    }

    public static void show(long uid, FragmentActivity activity, Function1<FragmentManager, View> contentView,
                            boolean isMe, boolean showFollow, SeatRole seatRole) {
        View view = contentView.invoke(activity.getSupportFragmentManager());
        if (view != null) {
            new AlertDialog.Builder(activity).setView(view).show();
        }
    }
}
