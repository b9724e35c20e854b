/*
 * Holds an in-memory array of seated guests and answers seat and identity lookups against it.
 * injectGuest replaces the array wholesale, every lookup scans it linearly by uid2 or position,
 * and onDestroy resets it to empty. Own-seat checks go through GamePluginModel's login state and
 * myUid, with -1 meaning no seat. The remaining lifecycle callbacks only log.
 */
package guest

import com.cydemex.mobile.model.uid2
import com.cydemex.mobile.model.GamePluginModel
import video.dating.model.VideoDatingGuestInfo
import app.log.LogFacade as LoveLog

open class GuestBaseCore : GuestSeatService {
    private var guests = emptyArray<VideoDatingGuestInfo>()

    override fun findGuestById(uid2: Long): VideoDatingGuestInfo? {
        // The first match wins, so a duplicate uid2 resolves to the lower index; an empty array or
        // no match gives null.
        val result = guests.firstOrNull { it.uid2 == uid2 }
        LoveLog.info(TAG, "findGuestById 1 $uid2, $result")
        return result
    }

    override fun findGuestById(uid2: Long, guestArray: Array<out VideoDatingGuestInfo>?): VideoDatingGuestInfo? {
        // Searches the caller's array instead of the stored one; a null array gives null.
        val result = guestArray?.firstOrNull {
            it.uid2 == uid2
        }
        LoveLog.info(TAG, "findGuestById 2 $uid2, $result")
        return result
    }

    override fun findGuestByPos(pos: Int): VideoDatingGuestInfo? {
        val result = guests.firstOrNull {
            it.position == pos
        }
        LoveLog.info(TAG, "findGuestByPos $pos, $result")
        return result
    }

    override fun findSeatByUid(uid: Long): Int {
        // For example, a guest with uid2 7 at position 3 yields 3 for uid 7, and an unknown uid
        // yields -1.
        return findGuestById(uid)?.position ?: -1
    }

    override fun getAllValidGuests(): List<VideoDatingGuestInfo> {
        // Entries with uid2 of zero or less count as empty seats and are dropped.
        return guests.filter { it.uid2 > 0 }.apply {
            LoveLog.info(TAG, "getAllValidGuests = $size")
        }
    }

    override fun getGuests(): Array<VideoDatingGuestInfo> {
        // The stored array itself is returned, so writes through it change what every lookup sees.
        return guests
    }

    // -1 when the user is not logged in or holds no seat
    override fun getMyPosition(): Int {
        LoveLog.info(TAG, "getMyPosition")
        if (GamePluginModel.instance?.isLoggedIn != true) {
            return -1
        }

        return GamePluginModel.instance?.let { findGuestById(it.myUid) }?.position ?: -1
    }

    override fun ifHasEmptySeat(infos: Array<out VideoDatingGuestInfo>): Boolean {
        // Because && short-circuits, isMeOnSeat runs only for entries with uid2 <= 0, and while
        // the current user holds a seat this is false for any input.
        return infos.firstOrNull { info ->
            info.uid2 <= 0 && !isMeOnSeat()
        } != null
    }

    override fun injectGuest(guests: Array<VideoDatingGuestInfo>) {
        LoveLog.info(TAG, "injectGuest")
        // Keeps the caller's array reference, so later changes the caller makes to it show up
        // here.
        this.guests = guests
    }

    override fun isMeOnSeat(): Boolean {
        // Built on getMyPosition, so a logged-out user never counts as seated.
        return (getMyPosition() != -1).also {
            LoveLog.info(TAG, "isMeOnSeat = $it")
        }
    }

    override fun isMvp(uid: Long): Boolean {
        return false
    }

    override fun isUserOnSeat(uid: Long): Boolean {
        // No uid2 > 0 filter here, so a uid of zero or less can match an entry that
        // getAllValidGuests would drop.
        return (guests.firstOrNull {
            it.uid2 == uid
        } != null).also {
            LoveLog.info(TAG, "isUserOnSeat = $it")
        }
    }

    override fun onCreate() {
        LoveLog.info(TAG, "onCreate")
    }

    override fun onDestroy() {
        LoveLog.info(TAG, "onDestroy")
        // After this, every lookup finds nothing and getMyPosition returns -1.
        guests = emptyArray()
    }

    override fun onPause() {
        LoveLog.info(TAG, "onPause")
    }

    override fun onResume() {
        LoveLog.info(TAG, "onResume")
    }

    companion object {
        private const val TAG = "MultiLoveBusinessGuestBaseCore"
    }
}
