/*
 * Drives the question flow of the thunder activity by tying together server notifications, SVGA
 * finish callbacks, IME visibility, the live key info from EngagementModel, the shared
 * ThunderQuestionModel (question cache plus flags), and a UI delegate. register builds an
 * instance, attaches the callback and question model, and binds the bus; onDestory cancels pending
 * runnables, drops both references and unbinds. Most notification paths converge on
 * showThunderQuestion. For a member of the thunder group it plays the pick animation at once; for
 * others it posts a delayed runnable on the global handler, which later shows the dialog, the step
 * view or the pick animation. The private flags hasMakeCouple, hasShowSvgaForGuest and isHideByIme
 * gate these steps between calls. Instance methods expect to run between register and onDestory,
 * since most of them dereference the callback and question model without a null check.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderStepViewUpdate_EventArgs;
import com.duowan.cydemex.engagement.view.ImeAwareRelativeLayout;
import com.duowan.cydemex.svgaplay.SVGACallbacks;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.opensource.svgaplayer.SVGAPlayer;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ThunderMissionModel implements EngagementCallbacks.KeyInfoCallback,SVGACallbacks.OnSvgaFinishListener, NativeMapModelCallback.StartThunderProtectNotification,
                                            NativeMapModelCallback.ThunderPickQuestionNotification, NativeMapModelCallback.ThunderProtectUserNotification,
                                            NativeMapModelCallback.ThunderMakeCPNotification,NativeMapModelCallback.ThunderClearNotification, ImeAwareRelativeLayout.ImeListener,
                                            EventCompat{


    private static final String TAG = "ThunderMissionModel";
    /**
     * Delay in milliseconds that both runnables wait on the global handler: 3500 ms.
     */
    private static final int ANIMATION_WAITING_DURATION = 3500;

    /**
     * Shared model whose cache and flags (isShowQuestionDelay, isWaitingAnimation, isNewGame) this
     * class reads and writes.
     */
    private ThunderQuestionModel mQuestionModel;
    private ThunderMissionCallback.ThunderMissionUIDelegateCallback mCallback;

    /**
     * Returns null for a null callback. Otherwise both fields are set before onEventBind, so the
     * bus handler cannot run with mQuestionModel unset.
     */
    @Nullable
    public static ThunderMissionModel register(ThunderMissionCallback.ThunderMissionUIDelegateCallback callback){
        if(callback == null){
            MLog.error(TAG,"[register], can not register with null callback");
            return null;
        }
        ThunderMissionModel thunderMissionModel = new ThunderMissionModel();
        thunderMissionModel.mCallback = callback;
        thunderMissionModel.mQuestionModel = GlobalAppManager.getModel(ThunderQuestionModel.class);
        thunderMissionModel.onEventBind();
        return thunderMissionModel;
    }

    /**
     * True only when the first seat with the logged-in uid is in the thunder group: a seat with
     * groupNo 2 and thunderGroupId 2 gives true. The loop returns on that first match, so later
     * seats are not examined. Missing key info, or a null thunderInfo, gives false.
     */
    private boolean isThunderGroup() {
        Types.SActivityKeyInfo activityKeyInfo = getKeyInfo();
        if (activityKeyInfo == null) {
            return false;
        }

        for (Types.SGuestSeatInfo guestSeatInfo : activityKeyInfo.guestSeatInfo) {
            if (guestSeatInfo != null && guestSeatInfo.uid == LoginApi.INSTANCE.getUid() && activityKeyInfo.thunderInfo != null) {
                return guestSeatInfo.groupNo == activityKeyInfo.thunderInfo.thunderGroupId;
            }
        }
        return false;
    }


    /**
     * Passes only for existing key info on the thunder template with grab-love status started, and
     * logs the first check that fails.
     */
    public static boolean checkThunderKeyInfo() {
        Types.SActivityKeyInfo activityKeyInfo = getKeyInfo();
        if (activityKeyInfo == null) {
            MLog.error(TAG, "[checkThunderKeyInfo], null keyInfo");
            return false;
        }

        if (activityKeyInfo.templateType != Types.TTemplateType.ETemplateTypeThunder) {
            MLog.error(TAG, "[checkThunderKeyInfo], wrong templateType: %s", activityKeyInfo.templateType);
            return false;
        }

        if (activityKeyInfo.grabLoveStatus != Types.TGrabLoveStatus.EGrabLoveStatusStart) {
            MLog.error(TAG, "[checkThunderKeyInfo], not start");
            return false;
        }

        return true;
    }

    /**
     * Adds to checkThunderKeyInfo the need for thunderInfo, questionInfo and a nonzero question
     * id; each check reads the key info from EngagementModel again.
     */
    public static boolean checkQuestionInfo(){
        if(!checkThunderKeyInfo()){
            return false;
        }
        if(getKeyInfo().thunderInfo == null){
            MLog.error(TAG, "[checkQuestionInfo], thunderInfo null");
            return false;
        }
        if(getKeyInfo().thunderInfo.questionInfo == null){
            MLog.error(TAG, "[checkQuestionInfo], questionInfo null");
            return false;
        }
        if(getKeyInfo().thunderInfo.questionInfo.id == 0){
            MLog.error(TAG, "[checkQuestionInfo], id is 0");
            return false;
        }

        return true;
    }


    /**
     * Matches seats against the group id stored in the question model's cache rather than the live
     * key info, and keeps only occupied seats (uid not 0). Returns null when the cache, its
     * questionInfo or the key info is missing, and an empty list when no seat matches.
     */
    @Nullable
    public static List<Types.SGuestSeatInfo> getThunderGuests() {
        Types.SThunderActivityInfo questionCache = GlobalAppManager.getModel(ThunderQuestionModel.class).getThunderInfoCache();
        if (questionCache == null || questionCache.questionInfo == null) {
            MLog.error(TAG, "[getThunderGuests], fail with thunderInfo");
            return null;
        }

        final Types.SActivityKeyInfo activityKeyInfo = getKeyInfo();
        if (activityKeyInfo == null) {
            return null;
        }

        List<Types.SGuestSeatInfo> guests = new ArrayList<>();
        for (Types.SGuestSeatInfo guestSeatInfo : activityKeyInfo.guestSeatInfo) {
            if(guestSeatInfo != null && guestSeatInfo.uid != 0 && guestSeatInfo.groupNo == questionCache.thunderGroupId){
                guests.add(guestSeatInfo);
            }
        }
        return guests;
    }

    /**
     * Unlike getThunderGuests, this keeps seats with uid 0 as long as their groupNo matches; it
     * returns null when the key info or its seat array is missing.
     */
    @Nullable
    public static List<Types.SGuestSeatInfo> findGuestByGroup(int seqGroup) {
        if (getKeyInfo() == null || getKeyInfo().guestSeatInfo == null) {
            return null;
        }
        List<Types.SGuestSeatInfo> guests = new ArrayList<>();
        for (Types.SGuestSeatInfo guestSeatInfo : getKeyInfo().guestSeatInfo) {
            if (guestSeatInfo == null || guestSeatInfo.groupNo != seqGroup) {
                continue;
            }
           guests.add(guestSeatInfo);
        }
        return guests;
    }

    /**
     * Runnables are removed before the callback and model are nulled, because both runnables
     * dereference them if they still run.
     */
    void onDestory() {
        cancelDelayRunnable();
        clearRunnable();
        mCallback = null;
        mQuestionModel = null;
        onEventUnBind();
    }

    /**
     * Fewer than two selectable groups (including a null list, logged as size 0) skips the protect
     * stage with no UI change. Otherwise, once the key info checks pass, an open question is
     * hidden without its callback and the protect button is shown for the deduplicated set of
     * groups.
     */
    @Override
    public void onStartThunderProtectNotification(Types.SStartThunderProtectInfo startThunderProtectInfo) {
        if(startThunderProtectInfo == null){
            MLog.error(TAG, "[onStartThunderProtectNotification], null info");
            return;
        }

        if(startThunderProtectInfo.selectableGroups == null || startThunderProtectInfo.selectableGroups.size() < 2){
            MLog.info(TAG, "[onStartThunderProtectNotification], skip protect stage, selectable size: %d", startThunderProtectInfo.selectableGroups == null ? 0 : startThunderProtectInfo.selectableGroups.size());
            return;
        }

        if (!checkThunderKeyInfo()) {
            MLog.error(TAG, "[onStartThunderProtectNotification], fail with checkThunderKeyInfo");
            return;
        }
        HashSet selectableGroups = new HashSet<>(startThunderProtectInfo.selectableGroups);
        Types.SActivityKeyInfo activityKeyInfo = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();

        if(activityKeyInfo == null || activityKeyInfo.guestSeatInfo == null){
            MLog.error(TAG, "[onStartThunderProtectNotification], guestInfo is null");
            return;
        }

        if(mCallback.isQuestionShowing()){
                mCallback.hideQuestionWithoutCallback();
        }
        mCallback.showProtectButton(selectableGroups);
    }


    /**
     * With no cached info yet, the cache is refreshed and the question is shown at once. Otherwise
     * the live result from the key info is compared with the cache to decide whether to show it.
     */
    @Override
    public void onThunderPickQuestionNotification() {
        MLog.info(TAG, "[onThunderPickQuestionNotification]");
        if(!checkQuestionInfo()){
            MLog.error(TAG, "[onThunderPickQuestionNotification], checkQuestionInfo fail");
            return;
        }
        Types.SThunderActivityInfo thunderActivityInfo = mQuestionModel.getThunderInfoCache();
        if(thunderActivityInfo == null){
            mQuestionModel.updateQuestionCache();
            showThunderQuestion();
            return;
        }

        Types.SActivityKeyInfo keyInfo = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
        Types.SNewThunderQuestionResult thunderQuestionResult = null;
        if(keyInfo != null && keyInfo.thunderInfo != null) {
            thunderQuestionResult = keyInfo.thunderInfo.questionResult;
        }

        // Example: a live result with thunder 5 and question 9, set against a cache with thunder 5
        // and question 9 and a cached result of (4, 8), meets none of the show conditions, so
        // nothing is shown. A cached result of (5, 9), a missing or zero-id live result, or a
        // missing cached result would show the question.
        if(thunderQuestionResult == null || thunderQuestionResult.questionId == 0 || thunderQuestionResult.thunderId == 0 || thunderActivityInfo.questionResult == null){
            showThunderQuestion();
        } else if(thunderQuestionResult.thunderId != thunderActivityInfo.thunderId || thunderActivityInfo.questionInfo == null || thunderQuestionResult.questionId != thunderActivityInfo.questionInfo.id || 
                thunderQuestionResult.thunderId == thunderActivityInfo.questionResult.thunderId || thunderQuestionResult.questionId == thunderActivityInfo.questionResult.questionId){
            showThunderQuestion();
        }
    }

    /**
     * Acts only after delayShowQuestion. The flag is cleared first, since showThunderQuestion
     * returns early while it is set.
     */
    public void cancelShowQuestionDelay() {
        if(mQuestionModel.isShowQuestionDelay){
            mQuestionModel.isShowQuestionDelay = false;
            showThunderQuestion();
        }
    }

    /**
     * Stops the pick animation and cancels any pending question runnable first, so repeated calls
     * do not stack question runnables. It then returns if showing is delayed, the couple step is
     * not done, or the key info fails its checks.
     */
    private void showThunderQuestion(){

        mCallback.stopPickQuestionSvga();
        cancelDelayRunnable();
        if(mQuestionModel.isShowQuestionDelay){
            MLog.info(TAG,"show question delay");
            return;
        }
        if(!hasMakeCouple){
            return;
        }

        if (!checkThunderKeyInfo()) {
            MLog.error(TAG, "[showThunderQuestion], fail with checkThunderKeyInfo");
            return;
        }

        // A thunder-group member sees the pick animation right away, with the step view marked not
        // successful, the new-game flag cleared and the cache refreshed.
        if(isThunderGroup()){
            mCallback.hideQuestionWithoutCallback();
            notifyThunderStepViewUpdate(false);
            mCallback.showPickQuestionSvga(true);
            mQuestionModel.isNewGame = false;
            mQuestionModel.updateQuestionCache();

        } else {

            // isWaitingAnimation stays true until the runnable runs or is cancelled, and together
            // with isNewGame it drives isQuestionLoading. A new game also queues a second runnable
            // that clears isNewGame after the same delay.
            mQuestionModel.isWaitingAnimation = true;
            GlobalAppManager.mHandler.postDelayed(mQuestionDelayRunnable, ANIMATION_WAITING_DURATION);
            if(mQuestionModel.isNewGame){
                GlobalAppManager.mHandler.postDelayed(mNewGameDelayRunnable, ANIMATION_WAITING_DURATION);
            }
        }
    }

    /**
     * Clears the waiting flag and drops the question runnable, but leaves mNewGameDelayRunnable
     * queued.
     */
    private void cancelDelayRunnable() {
        mQuestionModel.isWaitingAnimation = false;
        GlobalAppManager.mHandler.removeCallbacks(mQuestionDelayRunnable);
    }

    /**
     * Ends the new-game phase when the wait is over; only clearRunnable removes it early.
     */
    private Runnable mNewGameDelayRunnable = new Runnable() {
        @Override
        public void run() {
            mQuestionModel.isNewGame = false;
        }
    };

    /**
     * Runs after the wait. Thunder-group members get the dialog directly. Other guests refresh the
     * cache and see the pick animation the first time; on later runs they see the successful step
     * view if that flag is already set, and the dialog otherwise.
     */
    private Runnable mQuestionDelayRunnable = new Runnable() {
        @Override
        public void run() {
            mQuestionModel.isWaitingAnimation = false;
            if(isThunderGroup()){
                mCallback.showQuestionDialog();
                return;
            }
            mQuestionModel.updateQuestionCache();
            // Set before the animation so later runs skip it; tryToShowQuestionFirstTime also sets
            // it.
            if(!hasShowSvgaForGuest){   // for guest
                hasShowSvgaForGuest = true;
                mCallback.hideQuestionWithoutCallback();
                notifyThunderStepViewUpdate(false);
                mCallback.showPickQuestionSvga(false);
            } else if (GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView) {
                notifyThunderStepViewUpdate(true);
            } else {
                mCallback.showQuestionDialog();
            }
        }
    };

    /**
     * The flag is stored before the event is posted, so a subscriber that reads
     * updateThunderStepView sees the new value.
     */
    private void notifyThunderStepViewUpdate(boolean isSuccess) {
        GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = isSuccess;
        RxBus.getDefault().post(new ThunderMissionCallback_thunderStepViewUpdate_EventArgs());
    }

    /**
     * Set only when the IME closed an open question, so onImeHidden reopens only the dialogs it
     * closed itself.
     */
    private boolean isHideByIme = false;

    /**
     * Dispatches on the finished player's id. fanpai force-shows the dialog when the question info
     * is valid. heart marks the couple step as done and retries showThunderQuestion, which does
     * nothing while hasMakeCouple is false. Any other id is ignored.
     */
    @Override
    public void onSvgaFinish(SVGAPlayer player) {
        if(player == null) {
            return;
        }
        switch (player.getId()) {
            case R.raw.fanpai:
                if(!checkQuestionInfo()){
                    return;
                }
                mCallback.forceShowQuestionDialog();
                break;
            case R.raw.heart:
                hasMakeCouple = true;
                showThunderQuestion();
                break;
            default:
        }
    }

    /**
     * A negative index or failed key info ignores the notification; otherwise the protect button
     * gives way to the animation for that index.
     */
    @Override
    public void onThunderProtectUserNotification(int index) {
        if(index < 0 || !checkThunderKeyInfo()){
            return;
        }
        mCallback.hideProtectBtn();
        mCallback.showProtectAnimation(index);
    }

    /**
     * Pairs with onImeHidden through isHideByIme, so a question hidden for the keyboard comes back
     * once the keyboard closes.
     */
    @Override
    public void onImeShown() {
        if (mCallback.isQuestionShowing()) {
            isHideByIme = true;
            mCallback.hideQuestionDialog();
        }
    }

    @Override
    public void onImeHidden() {
        if (isHideByIme) {
            isHideByIme = false;
            mCallback.showQuestionDialog();
        }
    }

    private boolean hasShowSvgaForGuest = false;
    /**
     * Used when a valid question already exists. It marks the couple step and the guest animation
     * as done so the delayed path won't replay them, refreshes the cache, then either re-posts the
     * successful step view or hands off to the delegate.
     */
    public void tryToShowQuestionFirstTime() {
        Types.SActivityKeyInfo activityKeyInfo = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
        if (activityKeyInfo != null && activityKeyInfo.templateType == Types.TTemplateType.ETemplateTypeThunder && activityKeyInfo.thunderInfo != null && checkQuestionInfo()) {
            hasMakeCouple = true;
            hasShowSvgaForGuest = true;
            mQuestionModel.updateQuestionCache();
            if (GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView) {
                notifyThunderStepViewUpdate(true);
            } else {
                mCallback.tryShowQuestionFirstTime();
            }
        }

    }

    /**
     * Starts true. The make-couple and clear notifications set it false; the heart animation
     * finishing or tryToShowQuestionFirstTime sets it true again.
     */
    private boolean hasMakeCouple = true;

    /**
     * Resets the round: it hides any question, clears the step-view flag without posting an event,
     * blocks showThunderQuestion until the next couple, and removes both runnables.
     */
    @Override
    public void onThunderClearNotification() {
        mCallback.hideQuestionWithoutCallback();
        GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = false;
        hasMakeCouple = false;
        clearRunnable();
    }

    /**
     * Unlike cancelDelayRunnable, this also removes the new-game runnable but leaves
     * isWaitingAnimation unchanged.
     */
    private void clearRunnable(){
        Handler handler = GlobalAppManager.mHandler;
        handler.removeCallbacks(mQuestionDelayRunnable);
        handler.removeCallbacks(mNewGameDelayRunnable);
    }

    /**
     * Reached through the binder. A missing cache, or a cache whose thunder or question id differs
     * from the live key info, shows the question: cached question 7 against live question 8
     * triggers it, while matching ids do nothing.
     */
    @BusEvent
    public void thunderAnswerUpdateFinish(ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs eventArgs){
        if(!checkQuestionInfo()){
            MLog.error(TAG, "[thunderAnswerUpdateFinish], checkQuestion fail");
            return;
        }
        Types.SThunderActivityInfo thunderActivityInfo = mQuestionModel.getThunderInfoCache();
        Types.SActivityKeyInfo keyInfo = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
        Types.SThunderActivityInfo thunderActivityKeyInfo = null;
        if(keyInfo != null) {
            thunderActivityKeyInfo = keyInfo.thunderInfo;
        }
        if(thunderActivityInfo == null || thunderActivityKeyInfo == null || thunderActivityInfo.thunderId != thunderActivityKeyInfo.thunderId || thunderActivityInfo.questionInfo == null || thunderActivityKeyInfo.questionInfo == null || thunderActivityInfo.questionInfo.id != thunderActivityKeyInfo.questionInfo.id){
            showThunderQuestion();
        }
    }
    
    /**
     * checkQuestionInfo validates the key info held by EngagementModel, not the argument. The
     * early returns inside the block skip updateTimer, which runs only when the check fails or the
     * block reaches its end.
     */
    @Override
    public void onKeyInfo(Types.SActivityKeyInfo keyInfo) {
        if(checkQuestionInfo()) {
            final Types.SThunderActivityInfo thunderInfo = keyInfo.thunderInfo;
            if (thunderInfo == null) {
                return;
            }
            final Types.SNewThunderQuestionResult thunderQuestionResult = thunderInfo.questionResult;
            if(thunderQuestionResult == null || thunderQuestionResult.thunderId == 0 || thunderQuestionResult.questionId == 0){
                return;
            }
            Types.SThunderActivityInfo thunderActivityInfoCache = mQuestionModel.getThunderInfoCache();
            if(thunderActivityInfoCache == null || thunderActivityInfoCache.questionResult == null){
                return;
            }

            // Requires a result that is new against the cached result in both ids yet belongs to
            // the cached thunder and question. For example, live (5, 9) against a cache with
            // thunder 5, question 9 and cached result (4, 8) enters; the cache is refreshed only
            // when the live question matches too, and the delegate is told either way.
            if (thunderQuestionResult.thunderId != thunderActivityInfoCache.questionResult.thunderId && thunderQuestionResult.questionId != thunderActivityInfoCache.questionResult.questionId &&
                    thunderQuestionResult.thunderId == thunderActivityInfoCache.thunderId && thunderActivityInfoCache.questionInfo != null && thunderQuestionResult.questionId == thunderActivityInfoCache.questionInfo.id)  {

                if (thunderQuestionResult.thunderId == thunderInfo.thunderId && thunderInfo.questionInfo != null && thunderQuestionResult.questionId == thunderInfo.questionInfo.id) {
                    mQuestionModel.updateQuestionCache();
                }
                mCallback.onThunderResult();
            }
        }
        mCallback.updateTimer();
    }


    /**
     * Static lookup shared by the static checks; it may return null.
     */
    private static Types.SActivityKeyInfo getKeyInfo() {
        return GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
    }


    /**
     * Makes showThunderQuestion return early until cancelShowQuestionDelay, the only method here
     * that clears the flag, clears it and shows the question.
     */
    public void delayShowQuestion() {
        mQuestionModel.isShowQuestionDelay = true;
    }

    /**
     * True only during the waiting delay of a new game.
     */
    boolean isQuestionLoading(){
        return mQuestionModel.isWaitingAnimation && mQuestionModel.isNewGame;
    }

    private EventBinder mThunderMissionModelSniperEventBinder;

    /**
     * The binder is created once and reused; binding again is absorbed by the binder's own flag.
     */
    @Override
    public void onEventBind() {
        if (mThunderMissionModelSniperEventBinder == null) {
            mThunderMissionModelSniperEventBinder = new ThunderMissionModel$$EventBinder();
        }
        mThunderMissionModelSniperEventBinder.bindEvent(this);
    }

    /**
     * Does nothing if no binder was ever created.
     */
    @Override
    public void onEventUnBind() {
        if (mThunderMissionModelSniperEventBinder != null) {
            mThunderMissionModelSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Blocks showThunderQuestion until the heart animation finishes or tryToShowQuestionFirstTime
     * runs.
     */
    @Override
    public void onThunderMakeCPNotification() {
        hasMakeCouple = false;
    }
}
