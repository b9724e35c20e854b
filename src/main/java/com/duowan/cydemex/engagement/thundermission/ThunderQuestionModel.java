/*
 * Keeps client-side state for the thunder question screens: a cached copy of the current thunder
 * activity info taken from EngagementModel's key info, the shuffled answer options, the good-mate
 * avatar the user clicked and the stop distance for the half-second game. Getters refill the
 * thunder cache from EngagementModel when it is empty, or when its question is blank while the
 * thunder round runs, while result lookups read EngagementModel directly every time. Native
 * notifications from NotificationCenter are turned into RxBus events for the views, and a clear
 * notification or leaving the channel wipes all four caches. Calling updateQuestionCache resets
 * per-question state, keeping the stop distance unless the question id changed.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.support.annotation.Nullable;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.thundermission.data.HalfSecondResult;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_onThunderMateAnswerShow_EventArgs;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderViewUpdate_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThunderQuestionModel extends VLModel implements
        EngagementCallbacks.QuitChannelCallback,
        NativeMapModelCallback.ThunderClearNotification,
        NativeMapModelCallback.ThunderMateAnsweredNotification,
        NativeMapModelCallback.ThunderMateResultNotification {

    /**
     * Sentinel meaning no stop distance is recorded for the current question; HalfSecondDialog
     * compares against it to choose between restoring a stopped pointer and starting the
     * animation.
     */
    public static final long HALF_SECOND_DEFAULT_DISTANCE = -10000;
    public static String DEBUG_PROCESS_TAG = "ThunderQuestionDialogProcess";
    /**
     * Set back to false when the user quits the channel.
     */
    public boolean updateThunderStepView = false;
    /**
     * This flag and isShowQuestionDelay are reset to false, and isNewGame set to true, by
     * onThunderClearNotification.
     */
    public boolean isWaitingAnimation = false;
    public boolean isNewGame = false;
    public boolean isShowQuestionDelay = false;
    /**
     * Holds the shuffled option list so repeated calls return the same order; null until
     * shuffleOptions first runs after a reset.
     */
    private List<Types.SQuestionOptions> optionsCache;
    /**
     * Last thunder activity info taken from EngagementModel; refreshed lazily by the getters
     * below.
     */
    private Types.SThunderActivityInfo thunderInfoCache;
    private int hasGoodMateClickPosition = -1; //好搭档界面 点击的头像
    private long halfSecondMyDistance = HALF_SECOND_DEFAULT_DISTANCE; //0.5秒设置，摇杆的长度
    /**
     * Ring colors per thunder group; group ids 1 to 4 map to indexes 0 to 3.
     */
    private int[] questionPortraitRingRes = new int[]{
            R.color.throw_thunder_group_one_ring,
            R.color.throw_thunder_group_two_ring,
            R.color.throw_thunder_group_three_ring,
            R.color.throw_thunder_group_four_ring
    };


    /**
     * Compares each thunder guest seat uid with the logged-in uid; a null guest list counts as not
     * on a seat.
     */
    public static boolean isMeOnThunder() {
        List<Types.SGuestSeatInfo> thunderGuests = ThunderMissionModel.getThunderGuests();
        if (thunderGuests != null) {
            for (Types.SGuestSeatInfo guest : thunderGuests) {
                if (guest.uid == LoginApi.INSTANCE.getUid()) return true;
            }
        }
        return false;
    }

    /**
     * Maps the group id to a ring color: group 3 gives index 2, the third color; ids 0 or 5 fall
     * outside 0..3 and get the first color. Returns 0, not a resource, when no thunder info is
     * available.
     */
    public int getPortraitRingRes() {
        if (getThunderInfoCache() == null) return 0;
        long index = getThunderInfoCache().thunderGroupId - 1;
        if (index >= questionPortraitRingRes.length || index < 0)
            return questionPortraitRingRes[0];
        return questionPortraitRingRes[(int) index];
    }

    /**
     * Options and click position always reset; the stop distance resets only when both old and new
     * question info exist with different ids. E.g. cached id 5 and new id 6 resets it to the
     * sentinel, while a first load with an empty cache keeps it. If key info is null the old
     * thunder cache stays.
     */
    public void updateQuestionCache() {
        Types.SActivityKeyInfo keyInfo = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
        optionsCache = null;
        hasGoodMateClickPosition = -1;
        if (keyInfo != null) {
            if (thunderInfoCache != null && keyInfo.thunderInfo != null && thunderInfoCache.questionInfo != null && keyInfo.thunderInfo.questionInfo != null
                    && thunderInfoCache.questionInfo.id != keyInfo.thunderInfo.questionInfo.id) {
                halfSecondMyDistance = HALF_SECOND_DEFAULT_DISTANCE;
            }
            thunderInfoCache = keyInfo.thunderInfo;
        }
    }

    @Nullable
    public Types.SPublishNewThunderResult getThunderResultCache() {
        // Read live from EngagementModel on each call rather than from thunderInfoCache.
        Types.SActivityKeyInfo keyInfo = getModel(EngagementModel.class).getKeyInfo();
        if (keyInfo != null && keyInfo.thunderInfo != null)
            return keyInfo.thunderInfo.result;
        return null;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers so the native notification callbacks implemented here are delivered.
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onThunderMateAnsweredNotification(long questionId) {
        MLog.error("bjh", "onThunderMateAnsweredNotification questionId = %d", questionId);
        // Only the question id is forwarded; listeners read the details from the model.
        RxBus.getDefault().post(new ThunderMissionCallback_onThunderMateAnswerShow_EventArgs(questionId));
    }

    @Override
    public void onThunderMateResultNotification(Types.SPublishNewThunderResult result) {
        MLog.error("bjh", "onThunderMateResultNotification notify result is null %b", result == null);
        // The result itself is not forwarded; views re-read it through getThunderResultCache.
        RxBus.getDefault().post(new ThunderMissionCallback_thunderViewUpdate_EventArgs());
    }


    /**
     * Returns the list only when the stored result is for this question id and is a good-mate
     * question; otherwise null.
     */
    @Nullable
    public List<Types.SNewThunderResultInfo> getThunderResultList(long questionId) {
        MLog.info("bjh", "mateResult questionId %l", questionId);
        Types.SPublishNewThunderResult thunderResultCache = getThunderResultCache();
        if (thunderResultCache != null && questionId == thunderResultCache.questionId && thunderResultCache.questionType == Types.TThunderQuestionType.EThunderQuestionTypeMate) {
            return thunderResultCache.resultList;
        }
        return null;
    }


    /**
     * Never returns null: an empty list means no stored half-second result matches this question
     * yet. Each entry keeps only the uid and pointer value.
     */
    public List<HalfSecondResult> getHalfSecondResult(long questionId) {
        MLog.info("bjh", "half second questionID %l", questionId);
        List<HalfSecondResult> list = new ArrayList<>();
        Types.SPublishNewThunderResult thunderResultCache = getThunderResultCache();
        if (thunderResultCache != null && questionId == thunderResultCache.questionId && thunderResultCache.questionType == Types.TThunderQuestionType.EThunderQuestionTypeHalfSeconds && !FP.empty(thunderResultCache.resultList)) {
            MLog.info("bjh", "update half second type = %s, resultList.size = %d", thunderResultCache.questionType, thunderResultCache.resultList.size());
            for (Types.SNewThunderResultInfo info : thunderResultCache.resultList) {
                list.add(new HalfSecondResult(info.uid, info.pointerValue));
            }
        }
        return list;
    }


    /**
     * Resets all four caches to their initial values; the public flags are left to the callers.
     */
    public void clearAllCache() {

        hasGoodMateClickPosition = -1;
        halfSecondMyDistance = HALF_SECOND_DEFAULT_DISTANCE;
        optionsCache = null;
        thunderInfoCache = null;
    }

    /**
     * Refetches when nothing is cached, or when the cached question is blank while the thunder
     * round has started; may still return null if key info is missing.
     */
    public Types.SThunderQuestionInfo getThunderQuestionInfo() {
        if (thunderInfoCache == null || (isEmptyQuestion(thunderInfoCache.questionInfo) && isThunderStart())) {
            Types.SActivityKeyInfo keyInfo = getModel(EngagementModel.class).getKeyInfo();
            if (keyInfo != null) {
                thunderInfoCache = keyInfo.thunderInfo;
            }
        }
        return thunderInfoCache != null ? thunderInfoCache.questionInfo : null;
    }

    /**
     * Same refresh rule as getThunderQuestionInfo, returning the whole activity info.
     */
    public Types.SThunderActivityInfo getThunderInfoCache() {
        if (thunderInfoCache == null || (isEmptyQuestion(thunderInfoCache.questionInfo) && isThunderStart())) {
            Types.SActivityKeyInfo keyInfo = getModel(EngagementModel.class).getKeyInfo();
            if (keyInfo != null) {
                thunderInfoCache = keyInfo.thunderInfo;
            }
        }
        return thunderInfoCache;
    }

    /**
     * A question counts as empty when null or when title, content and type name are all empty.
     */
    public boolean isEmptyQuestion(Types.SThunderQuestionInfo questionInfo) {
        return questionInfo == null || (FP.empty(questionInfo.title) && FP.empty(questionInfo.content) && FP.empty(questionInfo.typeName));
    }

    /**
     * True only for the thunder template with grab-love status at start.
     */
    public boolean isThunderStart() {
        Types.SActivityKeyInfo keyInfo = getModel(EngagementModel.class).getKeyInfo();
        return keyInfo != null && keyInfo.templateType == Types.TTemplateType.ETemplateTypeThunder && keyInfo.grabLoveStatus == Types.TGrabLoveStatus.EGrabLoveStatusStart;
    }

    /**
     * Uses the cache: true when the stored answer result belongs to both the current thunder id
     * and the current question id, whatever its answer type.
     */
    public boolean hasAnswer() {
        Types.SThunderActivityInfo thunderInfoCache = getThunderInfoCache();
        return thunderInfoCache != null && thunderInfoCache.questionInfo != null && thunderInfoCache.questionResult != null &&
                thunderInfoCache.questionResult.thunderId == thunderInfoCache.thunderId &&
                thunderInfoCache.questionResult.questionId == thunderInfoCache.questionInfo.id;
    }

    /**
     * Unlike hasAnswer, reads EngagementModel directly and also requires the answer type to be
     * correct or wrong; any other answer type counts as not answered.
     */
    public boolean hasAnswered(long questionId) {
        Types.SActivityKeyInfo keyInfo = getModel(EngagementModel.class).getKeyInfo();
        return (keyInfo != null && keyInfo.thunderInfo != null && keyInfo.thunderInfo.questionResult != null && questionId == keyInfo.thunderInfo.questionResult.questionId && (keyInfo.thunderInfo.questionResult.answerType == Types.TAnswerType.EAnswerTypeCorrect || keyInfo.thunderInfo.questionResult.answerType == Types.TAnswerType.EAnswerTypeWrong));
    }


    /**
     * Needs the stored and passed results to share a question id, and the stored result's type,
     * the current question's type and the passed type to all be equal; any missing piece gives
     * false.
     */
    public boolean sameQuestionType(Types.SPublishNewThunderResult result) {
        Types.SThunderQuestionInfo questionInfo = getThunderQuestionInfo();
        Types.SActivityKeyInfo keyInfo = getModel(EngagementModel.class).getKeyInfo();
        return keyInfo != null && result != null && keyInfo.thunderInfo != null
                && keyInfo.thunderInfo.result != null && keyInfo.thunderInfo.result.questionId == result.questionId
                && questionInfo != null && keyInfo.thunderInfo.result.questionType == result.questionType
                && questionInfo.type == result.questionType;
    }

    @Override
    public void onThunderClearNotification() {
        // Marks a new game and drops pending animation and delayed-question state before wiping
        // the caches.
        isNewGame = true;
        isWaitingAnimation = false;
        isShowQuestionDelay = false;
        clearAllCache();
    }

    /**
     * Shuffles the caller's list in place on the first call after a reset and keeps it; later
     * calls ignore their argument and return that same list until a reset clears optionsCache.
     */
    public List<Types.SQuestionOptions> shuffleOptions(List<Types.SQuestionOptions> options) {
        if (optionsCache == null) {
            optionsCache = options;
            Collections.shuffle(optionsCache);
        }
        return optionsCache;
    }

    @Override
    public void onQuitChannel() {
        // Only the step-view flag is reset here; the other flags keep their values.
        updateThunderStepView = false;
        clearAllCache();
    }

    public long getHalfSecondMyDistance() {
        return halfSecondMyDistance;
    }

    public int getHasGoodMateClickPosition() {
        return hasGoodMateClickPosition;
    }

    /**
     * Clicks are allowed once per question: only while no good-mate avatar is recorded and the
     * user sits on a thunder seat.
     */
    public boolean isClickEnable() {
        return hasGoodMateClickPosition == -1 && ThunderQuestionModel.isMeOnThunder();
    }


    /**
     * Only records the distance locally so the dialog can restore the stopped pointer; nothing is
     * sent from here.
     */
    public void sendHalfSecondStopReq(long distance) {
        setHalfSecondMyDistance(distance);
    }

    public void setHalfSecondMyDistance(long halfSecondMyDistance) {
        this.halfSecondMyDistance = halfSecondMyDistance;
    }

    public void setHasGoodMateClickPosition(int hasGoodMateClickPosition) {
        this.hasGoodMateClickPosition = hasGoodMateClickPosition;
    }
}
