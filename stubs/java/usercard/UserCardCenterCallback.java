// Stand-in for the live host's user card (usercard): the provider of a card's extra view, asked when
// the card of a user opens and told when it closes first.
package usercard;

import androidx.fragment.app.FragmentManager;

public interface UserCardCenterCallback {
    void onLoadUserCardCenterView(long uid, FragmentManager fragmentManager);

    void onLoadUserCardCenterViewCancel();
}
