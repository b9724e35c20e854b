// Stand-in for the live host's user card (usercard): keeps the one registered provider of the card's
// extra view, asks it when a card opens and holds the view it hands back for the open card.
package usercard;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class UserCardCenter {
    public static final UserCardCenter instance = new UserCardCenter();

    private UserCardCenterCallback callback;
    private View shownView;

    private UserCardCenter() {
    }

    public void register(UserCardCenterCallback callback) {
        this.callback = callback;
    }

    public void unregister() {
        this.callback = null;
    }

    /** The card of the user opens: the provider may hand back a view through showView. */
    public void openCard(long uid, FragmentManager fragmentManager) {
        shownView = null;
        if (callback != null) {
            callback.onLoadUserCardCenterView(uid, fragmentManager);
        }
    }

    /** The card closed before its view came. */
    public void closeCard() {
        shownView = null;
        if (callback != null) {
            callback.onLoadUserCardCenterViewCancel();
        }
    }

    public void showView(View view) {
        shownView = view;
    }

    public View getShownView() {
        return shownView;
    }
}
