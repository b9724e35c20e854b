// Stand-in for the live host's user card (usercard): keeps the one registered provider of the card's
// extra view, asks it when a card opens and holds the view it hands back for the open card. The app's cards
// ask it through UserCardCenterViewProvider (it is that provider's controller) and get the view back there.
package usercard;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class UserCardCenter implements app.usercard.UserCardController {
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
        app.usercard.UserCardCenterViewListener card = app.usercard.UserCardCenterViewProvider.callBack;
        if (card != null && view != null) {
            card.onLoadedUserCardCenterView(view);
        }
    }

    @Override
    public void showUserCard(long uid, FragmentManager fragmentManager) {
        openCard(uid, fragmentManager);
    }

    @Override
    public void dismissUserCard() {
        closeCard();
    }

    public View getShownView() {
        return shownView;
    }
}
