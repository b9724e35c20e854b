package contributorcard

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cydemex.gameapi.service.SeatRole
import userapi.UserApiDelegate

/**
 * Opens a seated guest's user card with the guest's contributor ranks in its centre (the app's
 * user card API).
 */
object ContributorCardLauncher {

    /** Guests' cards carry the guest layout of the ranks. */
    @JvmStatic
    fun isEnabled(): Boolean = app.gameapi.GameApi.sdkApi != null

    /** The user's own card. */
    @JvmStatic
    fun openCard(uid: Long, activity: FragmentActivity, centerView: (FragmentManager) -> View, showGiveUpMic: Boolean,
                 disableAutoUpload: Boolean, seatRole: SeatRole) {
        UserApiDelegate.showUserCard(activity, uid, centerView, showGiveUpMic, disableAutoUpload, seatRole)
    }

    /** Another user's card, from which gifts go to that user. */
    @JvmStatic
    fun openGiftCard(uid: Long, activity: FragmentActivity, centerView: (FragmentManager) -> View, showGiveUpMic: Boolean,
                     disableAutoUpload: Boolean, disableDefaultFollow: Boolean, seatRole: SeatRole) {
        UserApiDelegate.showUserCard(activity, uid, centerView, showGiveUpMic, disableAutoUpload, disableDefaultFollow, seatRole)
    }
}
