/*
 * Shows a user's card for a uid through a FragmentManager, or dismisses it.
 */
package app.usercard;

import androidx.fragment.app.FragmentManager;

public interface UserCardController {

    void dismissUserCard();

    void showUserCard(long uid, FragmentManager fragmentManager);
}
