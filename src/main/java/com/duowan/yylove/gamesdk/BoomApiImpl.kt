/*
 * Implements LiveRoomService by handing each call to a host-side component: models from
 * LoveModelManager or CydeMexPluginModel, and services from ServiceLocator, DartsApi or
 * CoreApiManager. The class keeps no state of its own, so calls may come in any order. Where a
 * nullable lookup finds nothing, void calls do nothing and shouldShowHatTips returns false. The
 * querySubscribe, subscribeObservableInLiveRoom and listenBackgroundChanged calls return an error
 * stream instead. Small adapters turn host types into the service interface's types: room
 * backgrounds become seat background providers, and the file also adapts subscribe results, dialog
 * callbacks and the compere-area effect delegate.
 */
package com.duowan.yylove.gamesdk

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import activitygift.CompereAreaEffectDelegate
import app.countdown.CountdownController
import app.galbetia.GalbeTiaHost
import com.cydemex.gameapi.service.Location2
import com.duowan.lovebase.utils.repository.FileHelper
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.duowan.cydemex.model.LovePluginLBSModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.cydemex.gameapi.service.SubscribeType
import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.util.ActivityUtil
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.peiwan.util.EmojiReader
import com.yy.peiwan.util.GlobleActivityManager
import com.cydemex.gameapi.service.ActivityGiftService
import com.cydemex.gameapi.service.LiveRoomService
import com.cydemex.gameapi.service.SeatBackgroundProvider
import com.cydemex.mobile.room.background.RoomBackground
import com.cydemex.mobile.user.realname.VerifyRealNameApi
import dialog.DialogCallback
import dialog.DialogTipView
import io.reactivex.Observable
import io.reactivex.Single
import services.ServiceLocator
import rankswitch.RankIxbeTra
import subscribe.SubscribeLiveRoomResult
import subscribe.SubscribeService
import java.lang.ref.WeakReference

class BoomApiImpl : LiveRoomService {

    override fun isTrafficActive(): Boolean {
        // The result depends only on whichever activity GlobleActivityManager currently tracks, so
        // it is false when ActivityUtil reports that activity as not active.
        return ActivityUtil.isActive(GlobleActivityManager.currentActivity)
    }

    /**
     * 获取应用目录
     */
    override fun getAppFolder(): String {
        return FileHelper.getAppFolder()
    }

    override fun setSwipeNextMsg(open: Boolean) {
        // If getInstance() returns null, the flag is dropped without error.
        CydeMexPluginModel.getInstance()?.setSwipNextMsg(open)
    }

    override fun queryAllCommonSwitchState() {
        // The query is started and nothing is returned, so callers cannot tell from here when it
        // has finished.
        val rankIxbeTra = ServiceLocator.get(RankIxbeTra::class.java)
        rankIxbeTra.querySwitchAllStatus()
    }

    override fun shouldShowHatTips(): Boolean {
        // Returns false when the model is not registered, so a missing model hides the tips.
        return LoveModelManager.getModel2(CydeMexPluginModel::class.java)?.shouldShowHatTips() ?: false
    }

    override fun isHideRankNumber(): Boolean {
        // Unlike the model lookups above, this lookup result is used with no null fallback.
        return ServiceLocator.get(RankIxbeTra::class.java).isHideRankNumber
    }

    override fun subSequenceByEmojiReader(str: CharSequence, beginIndex: Int, endIndex: Int): CharSequence {
        return EmojiReader.subSequence(str, beginIndex, endIndex)
    }

    override fun createActivityGiftCompereAreaEffectDelegateWrapper(first: SVGAImageView, second: SVGAImageView): ActivityGiftService {
        // Each call builds a new wrapper and delegate. The first view is used as the gift-repeat
        // view and the second as the special-gift view.
        return CompereAreaEffectWrapper(first, second)
    }

    override fun showGalbeTiaDialog(activity: FragmentActivity) {
        // Does nothing when no GalbeTiaHost is available. The dialog is shown with the given
        // activity's own supportFragmentManager.
        DartsApi.getDartsNullable(GalbeTiaHost::class.java)?.showGalbeTiaDialog(activity, activity.supportFragmentManager)
    }

    override fun listenBackgroundChanged(gameType: Int): Observable<SeatBackgroundProvider> {
        val model: LovePluginGiftActivityModel? = LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)
        val backgroundLoader = model?.getBackgroundLoader()
        // Both the model and its loader must exist. The error message names only the model, even
        // when it is the loader that is missing.
        if (null == model || null == backgroundLoader) {
            return Observable.error(RuntimeException("LovePluginGiftActivityModel is null"))
        }

        // Each RoomBackground the loader emits is wrapped in a fresh SeatBackgroundProvider, so
        // subscribers never see RoomBackground directly.
        return backgroundLoader.listenBackgroundChanged(gameType).map { createSeatBackgroundApi(it) }
    }

    override fun showVerifyRealNameDialog(activity: Activity?) {
        val verifyRealNameApi = CoreApiManager.getInstance().getApi(VerifyRealNameApi::class.java)
        // Does nothing if the API is missing or returns no dialog. The passed activity is only
        // used to build the dialog, which is then shown on GlobleActivityManager.currentActivity.
        verifyRealNameApi?.apply {
            val d = this.getVerifyRealNameDialog(activity)
            if (d != null) {
                val dialogLinkManager = DialogLinkManager(GlobleActivityManager.currentActivity)
                dialogLinkManager.showDialog(d)
            }
        }
    }

    override fun stopUICount() {
        DartsApi.getDartsNullable(CountdownController::class.java)?.stopUICount()
    }

    private fun createSeatBackgroundApi(background: RoomBackground): SeatBackgroundProvider {

        return object : SeatBackgroundProvider {
            override fun getSyleVelSeatBackground(targetView: View, size: com.cydemex.gameapi.service.Location2?): Drawable? {
                // A null size becomes Location2(0, 0), and each side defaults on its own. For
                // example, width 120 with a missing height gives Location2(120, 0).
                return background.getSyleVelSeatBackground(targetView, Location2(size?.width ?: 0, size?.height ?: 0))
            }
        }
    }

    override fun onShowMultiLiveLeaveDialogTip(activityRef: WeakReference<Activity>?, option: com.cydemex.gameapi.service.DialogCallback) {
        DartsApi.getDartsNullable(DialogTipView::class.java)?.run {
            // The caller's callback is wrapped so that the dialog module's DialogCallback reaches
            // it.
            onShowDialogTip(activityRef, LeaveDialogTipListener(option))
        }
    }

    override fun hideMultiLiveLeaveDialogTip() {
        DartsApi.getDartsNullable(DialogTipView::class.java)?.run {
            hideDialogTip()
        }
    }

    /**
     * Forwards cancel and ok one-to-one to the service-level callback, with no other handling.
     */
    private class LeaveDialogTipListener(private val option: com.cydemex.gameapi.service.DialogCallback) : DialogCallback {
        override fun onDialogCancel() {
            option.onDialogCancel()
        }

        override fun onDialogOk() {
            option.onDialogOk()
        }
    }

    override fun getShowLbsCity(cityCode: String?, province: String?, cacheTtl: Long, block: (String) -> Any?) {
        // A null city from the model reaches block as an empty string. If the LBS model is
        // missing, block is never called at all.
        LoveModelManager.getModel2(LovePluginLBSModel::class.java)?.getShowLbsCity(cityCode, province, cacheTtl) { block(it ?: "") }
    }

    // region subscribe
    override fun querySubscribe(topSid: Long, refresh: Boolean): Single<Boolean> {
        // The error Single lets subscribers tell a missing subscribe service apart from a false
        // result.
        return DartsApi.getDartsNullable(SubscribeService::class.java)?.querySubscribe(topSid, refresh)
                ?: Single.error(RuntimeException("ILoveSubscribeLiveRoom is null"))
    }

    override fun subscribeInLiveRoom(ownerUid: Long) {
        // The request is silently dropped when no SubscribeService is available.
        DartsApi.getDartsNullable(SubscribeService::class.java)?.subscribe(ownerUid)
    }

    override fun subscribeObservableInLiveRoom(): Observable<com.cydemex.gameapi.service.SubscribeLiveRoomResult> {
        val subscribeApi = DartsApi.getDartsNullable(SubscribeService::class.java)
        return subscribeApi?.subscribeObservable()?.map {
            // Converts each result from the subscribe module into the service interface's result
            // type.
            subscribeApi.run { it.toSubscribeResult() }
        } ?: Observable.error(RuntimeException("ILoveSubscribeLiveRoom is null"))
    }

    /**
     * Copies optResult, msg and uid unchanged and maps type branch by branch onto the service
     * enum.
     */
    private fun SubscribeLiveRoomResult.toSubscribeResult() =
            com.cydemex.gameapi.service.SubscribeLiveRoomResult(
                    type = when (type) {
                        SubscribeType.subscribe -> com.cydemex.gameapi.service.SubscribeType.subscribe
                        SubscribeType.unSubscribe -> com.cydemex.gameapi.service.SubscribeType.unSubscribe
                    },
                    optResult = optResult,
                    msg = msg,
                    uid = uid
            )
    // endregion subscribe

    private class CompereAreaEffectWrapper(giftRepeatSvgaImageView: SVGAImageView, specialGiftSvgaImageView: SVGAImageView) : ActivityGiftService {

        // One delegate lives for the whole wrapper, and onCreate, onDestroy and stop calls reach
        // it in the order the host makes them.
        private val delegate = CompereAreaEffectDelegate(giftRepeatSvgaImageView, specialGiftSvgaImageView)
        override fun onCreate() {
            delegate.onCreate()
        }

        override fun onDestroy() {
            delegate.onDestroy()
        }

        override fun stopActivityGiftSvgaPlaying() {
            delegate.stopActivityGiftSvgaPlaying()
        }
    }
}
