/*
 * Implements LiveRoomService by handing each call, with its arguments unchanged, to
 * GameApi.frustratingApi, and returns whatever that API returns. It holds no state, and both the
 * instance field and getInstance yield this same object, so Java code and the subscribe proxy
 * share one delegate.
 */
package app.gift.compere

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.gameapi.GameApi
import com.opensource.svgaplayer.SVGAImageView
import com.cydemex.gameapi.service.ActivityGiftService
import com.cydemex.gameapi.service.DialogCallback
import com.cydemex.gameapi.service.LiveRoomService
import java.lang.ref.WeakReference

object CompereServiceDelegate : LiveRoomService {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: CompereServiceDelegate = this

    override fun showGalbeTiaDialog(activity: FragmentActivity) {
        GameApi.frustratingApi.showGalbeTiaDialog(activity)
    }

    /**
     * The return type is inferred from frustratingApi.querySubscribe and must still match
     * LiveRoomService, so changing either side can break compilation here.
     */
    override fun querySubscribe(
        presenterUid: Long,
        checkRemote: Boolean
    ) =
        GameApi.frustratingApi.querySubscribe(presenterUid, checkRemote)

    /**
     * block is handed on untouched and this delegate never invokes it, so when and whether it runs
     * is up to frustratingApi.
     */
    override fun getShowLbsCity(lat: String?, lon: String?, uid: Long, block: (String) -> Any?) {
        GameApi.frustratingApi.getShowLbsCity(lat, lon, uid, block)
    }

    override fun isTrafficActive(): Boolean = GameApi.frustratingApi.isTrafficActive()

    override fun queryAllCommonSwitchState() {
        GameApi.frustratingApi.queryAllCommonSwitchState()
    }

    override fun listenBackgroundChanged(type: Int) =
        GameApi.frustratingApi.listenBackgroundChanged(type)

    override fun setSwipeNextMsg(isNext: Boolean) {
        GameApi.frustratingApi.setSwipeNextMsg(isNext)
    }

    override fun subscribeInLiveRoom(uid: Long) {
        GameApi.frustratingApi.subscribeInLiveRoom(uid)
    }

    override fun shouldShowHatTips(): Boolean =
        GameApi.frustratingApi.shouldShowHatTips()

    override fun subscribeObservableInLiveRoom() =
        GameApi.frustratingApi.subscribeObservableInLiveRoom()

    override fun isHideRankNumber(): Boolean =
        GameApi.frustratingApi.isHideRankNumber()

    override fun createActivityGiftCompereAreaEffectDelegateWrapper(
        first: SVGAImageView,
        second: SVGAImageView
    ): ActivityGiftService =
        GameApi.frustratingApi.createActivityGiftCompereAreaEffectDelegateWrapper(first, second)

    /**
     * Reads the appFolder property of frustratingApi on each call, so no value is cached here.
     */
    override fun getAppFolder(): String = GameApi.frustratingApi.appFolder

    override fun showVerifyRealNameDialog(activity: Activity?) {
        GameApi.frustratingApi.showVerifyRealNameDialog(activity)
    }

    /**
     * The Activity stays wrapped in its WeakReference, which may itself be null, when passed
     * along.
     */
    override fun onShowMultiLiveLeaveDialogTip(
        reference: WeakReference<Activity>?,
        option: DialogCallback
    ) {
        GameApi.frustratingApi.onShowMultiLiveLeaveDialogTip(reference, option)
    }

    override fun hideMultiLiveLeaveDialogTip() {
        GameApi.frustratingApi.hideMultiLiveLeaveDialogTip()
    }

    override fun stopUICount() {
        GameApi.frustratingApi.stopUICount()
    }

    /**
     * start and end are passed on unchecked, so any range checking is left to frustratingApi.
     */
    override fun subSequenceByEmojiReader(str: CharSequence, start: Int, end: Int): CharSequence =
        GameApi.frustratingApi.subSequenceByEmojiReader(str, start, end)

    /** The form the room's subscribe proxy calls. */
    fun getInstance(): CompereServiceDelegate = this
}
