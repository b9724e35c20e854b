/*
 * Forwards user card show and dismiss requests to the controller read once from
 * UserCardCenter.instance, and holds one listener. When that controller is null, every load and
 * cancel call only logs.
 */
package app.usercard

import androidx.fragment.app.FragmentManager
import app.log.Log2

/**
 * <p>中间弹框</p>
 */
object UserCardCenterViewProvider {

    private val TAG = "UserCardCenterViewProvider"
    @JvmField var callBack: UserCardCenterViewListener? = null
    /**
     * Read once, when this object is first initialised.
     */
    private var view: UserCardController? = usercard.UserCardCenter.instance

    fun notifyLoad(uid: Long, fragmentManager: FragmentManager) {
        Log2.info(TAG, "#ucard# notifyLoadUserCardCenterView")
        view?.run {
            showUserCard(uid, fragmentManager)
        }
    }

    fun cancelLoad() {
        Log2.info(TAG, "#ucard# cancelLoadUserCardCenterView")
        view?.run {
            dismissUserCard()
        }
    }

    fun setCallBack(callback: UserCardCenterViewListener) {
        this.callBack = callback
    }

    /**
     * Clears the listener first, then dismisses any card that is showing.
     */
    fun unregisterCallBack() {
        Log2.info(TAG, "#ucard# unregisterCallBack")
        callBack = null
        cancelLoad()
    }
}
