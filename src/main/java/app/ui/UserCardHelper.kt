package app.ui

import androidx.fragment.app.FragmentActivity
import app.gameapi.GameApi
import com.cydemex.gameapi.service.SeatRole

/**
 * sdkApi is nullable. When it is null, neither overload shows a card.
 */
object UserCardHelper {

    // Passes the two flags at the card manager's defaults (UserCardManagerDefaults: gift shown, no chat switch)
    @JvmStatic
    fun showUserInfoCard(uid: Long, activity: FragmentActivity, seatRole: SeatRole) {
        val sdkApi = GameApi.instance.sdkApi
        sdkApi?.showUserInfoCard(activity, uid, true, false, seatRole)
    }

    @JvmStatic
    fun showUserInfoCard(uid: Long, activity: FragmentActivity, isAnchor: Boolean, isHost: Boolean, seatRole: SeatRole) {
        val sdkApi = GameApi.instance.sdkApi
        // Unlike the overload above, this passes both flags explicitly.
        sdkApi?.showUserInfoCard(activity, uid, isAnchor, isHost, seatRole)
    }

    /** The seat's name for the overload with both flags. */
    @JvmStatic
    fun showUserInfoCardWithOptions(uid: Long, activity: FragmentActivity, isAnchor: Boolean, isHost: Boolean, seatRole: SeatRole) =
        showUserInfoCard(uid, activity, isAnchor, isHost, seatRole)

}
