/*
 * Abstract base for mission dialogs shown inside a parent frame. onCreate inflates a shared shell,
 * places the subclass layout into its content area, binds views and calls initView. show records
 * the thunder and question ids from the question model's cache, and updateQuestion then refreshes
 * portraits, loading state, the corner finish tag, the countdown and the result tip. Results from
 * the native key info are applied only when their ids match the recorded ones, so stale results
 * are ignored. The countdown runs on a Handler tagged with a generation counter, so each restart
 * or stop invalidates pending ticks. show clears the model's updateThunderStepView flag, and hide
 * and dismiss set it again unless blocked.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.ThunderMissionModel;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.util.CommonUtils;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.ModelUtil;
import com.duowan.cydemex.util.StringUtils;
import nativemap.java.Types;
import com.ixrozo.model.NewMakeFriendsModel;

import java.util.List;

public abstract class ThunderMissionBaseDialog extends FakeDialog {

    private static final String TAG = "ThunderMissionBaseDialog";
    public static final int SHOW_RESULT_TIME = 3000;

    @BindView(R.id.tv_result_or_mate_answer_tip)
    TextView tvResultOrMateAnswerTip;

    @BindView(R.id.finish_tag)
    ImageView mFinishTagV;
    @BindView(R.id.tv_picking_tip)
    TextView mLoadingTip;

    protected long mQuestionId;
    protected long mThunderId;
    /**
     * Remaining seconds of the countdown, lowered by one on each handler tick and rendered by
     * updateTimer.
     */
    long mRestTime;

    /**
     * Container inside the shell that holds the subclass layout; changeLoadingState shows or hides
     * it.
     */
    View mContentParent;

    //执行动画时间
    static final int FINISH_TAG_DURATION = 2000;

    private static final int TIMER_INTERVAL = 1000;
    private static final int MSG_TIMER = 0;

    protected abstract int getContentLayout();

    protected abstract TextView getTimerView();
    protected abstract MissionPortraitView getMalePortraitView();
    protected abstract MissionPortraitView getFemalePortraitView();

    /**
     * While true, hide and dismiss leave updateThunderStepView untouched; show resets it to false.
     */
    boolean mBlockDismissCallback = false;

    public ThunderMissionBaseDialog(ViewGroup dialogsParentFrameLayout) {
        super(dialogsParentFrameLayout);
    }

    @Override
    protected View onCreate() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_mission, null);
        mContentParent = rootView.findViewById(R.id.content);

        int contentLayout = getContentLayout();
        // A non-positive layout id returns the bare shell without binding or initView, so every
        // bound field stays null.
        if (contentLayout <= 0) {
            MLog.error(TAG, "[onCreate], get wrong contentLayout: %d", contentLayout);
            return rootView;
        }
        LayoutInflater.from(getContext())
                .inflate(contentLayout, (ViewGroup) mContentParent);

        // Binding happens after both inflations so ids from the shell and from the subclass layout
        // both resolve.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    protected void initView() {
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        StatisticsLogic.getInstance().reportEvent("ThunderAct_CloseQuesPannel");
        hide();
    }

    public boolean hasFinished() {
        // Finished means the corner tag is visible, which setFinishTagStatus,
        // updateFinishTagVisibility and changeLoadingState(false) can all cause.
        return mFinishTagV.getVisibility() == View.VISIBLE;
    }

    public boolean thunderExploded() {
        return getThunderInfo() != null
                && getThunderInfo().thunderStatus == Types.TThunderStatus.EThunderStatusBomb;
    }

    void updateTimer() {
        // 无论如何都要显示时间
        String timeText;

        // Examples: 45 gives "00:45", 75 gives "01:15", 3725 gives "01:02:05".
        if (mRestTime <= 0) {
            timeText = "00:00";
        } else if (mRestTime < 60) {
            timeText = String.format("00:%02d", mRestTime);
        } else if (mRestTime < 3600) {
            long minutes = mRestTime / 60;
            long seconds = mRestTime % 60;
            timeText = String.format("%02d:%02d", minutes, seconds);
        } else {
            long hours = mRestTime / 3600;
            long minutes = (mRestTime % 3600) / 60;
            long seconds = mRestTime % 60;
            timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        if (getTimerView() != null) {
            // The text is wrapped in parentheses, e.g. "(01:15)".
            getTimerView().setText(String.format("(%s)", timeText));
        }
    }

    /**
     * Generation counter for the countdown; setRestTime increments it and each tick message
     * carries the value it was scheduled with.
     */
    int timerId = 0;

    Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Ticks whose carried id differs from the current timerId come from an earlier
            // setRestTime call and are dropped, ending that chain.
            if (msg.what == MSG_TIMER && (Integer)msg.obj == timerId) {
                removeMessages(MSG_TIMER, timerId);
                // Trace from 1: the tick lowers it to 0, draws "00:00" and schedules one more;
                // that tick lowers it to -1, clamps to 0 and stops without redrawing.
                mRestTime--;
                if (mRestTime < 0) {
                    mRestTime = 0;
                } else {
                    updateTimer();

                    Message msgNew = Message.obtain();
                    msgNew.what = msg.what;
                    msgNew.obj = msg.obj;
                    sendMessageDelayed(msgNew, TIMER_INTERVAL);
                }
            }
        }
    };

    // 显示结果或接力索要答案的提示
    public void setResultTip(String tip) {
        // A null or empty tip hides the view instead of showing blank text.
        if(StringUtils.isNullOrEmpty(tip)) {
            tvResultOrMateAnswerTip.setVisibility(View.GONE);
        } else {
            tvResultOrMateAnswerTip.setVisibility(View.VISIBLE);
            tvResultOrMateAnswerTip.setText(tip);
        }
    }

    public void changeLoadingState(boolean toLoading) {
        if (toLoading) {
            // Clearing the ids makes every result comparison fail until show records new ones.
            mThunderId = 0;
            mQuestionId = 0;

            mContentParent.setVisibility(View.GONE);
            mFinishTagV.setVisibility(View.GONE);
            mLoadingTip.setVisibility(View.VISIBLE);
        } else {
            mContentParent.setVisibility(View.VISIBLE);
            // Leaving loading always shows the finish tag; updateQuestion corrects it right after
            // through updateFinishTagVisibility.
            mFinishTagV.setVisibility(View.VISIBLE);
            mLoadingTip.setVisibility(View.GONE);
        }
    }

    // 根据答题状态设置finishTag状态
    private void setFinishTagStatus(Types.TAnswerType answerType) {
        // There is no default branch, so an answer type outside these three leaves the tag's
        // visibility as it was.
        switch (answerType) {
            case EAnswerTypeCorrect:
                mFinishTagV.setVisibility(View.VISIBLE);
                mFinishTagV.setImageResource(R.drawable.mission_complete);
                break;
            case EAnswerTypeWrong:
                mFinishTagV.setVisibility(View.VISIBLE);
                mFinishTagV.setImageResource(R.drawable.mission_fail);
                break;
            case EAnswerTypeNone:
                mFinishTagV.setVisibility(View.GONE);
                break;
        }

        // Only a visible tag stops the countdown and plays the animation.
        if (mFinishTagV.getVisibility() == View.GONE) {
            return;
        }
        // 如果未设置成功就也别动画了
        stopTimer();

        // 执行动画
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f, 0.8f, 0.9f, 0.8f, 1.0f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f, 0.8f, 0.9f, 0.8f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mFinishTagV, holder1, holder2);
        animator.setDuration(FINISH_TAG_DURATION);
        animator.start();

    }
    // corner tag for "mission complete/fail"
    public void updateFinishTag() {
        // Prefers the live result from EngagementModel's key info and falls back to the question
        // model's cached result.
        ThunderQuestionModel questionModel = GlobalAppManager.getModel(ThunderQuestionModel.class);
        // questionInfo may be null
        if(questionModel.getThunderQuestionInfo() == null) {
            MLog.error(TAG, "[updateFinishTag], question is null");
            return;
        }
        Types.SActivityKeyInfo info = null;
        EngagementModel model = ModelUtil.getModel(EngagementModel.class);
        if(model!= null) info = model.getKeyInfo();

        Types.SNewThunderQuestionResult questionResult = null;
        if(info != null) questionResult = info.thunderInfo.questionResult;

        // 如果没有问题结果，也没有保存答过的题结果，就不是答题阶段 这个时候不用更新mFinishTag
        if(questionResult == null) {
            MLog.error(TAG, "[updateFinishTag], native result is null");
            // With neither a live result nor a saved answer there is nothing to show.
            if(!questionModel.hasAnswer()) return;
            questionResult = questionModel.getThunderInfoCache().questionResult;
        }

        // Applied only when the result belongs to the thunder and question recorded by show.
        if(questionResult.questionId == getQuestionId() && questionResult.thunderId == getThunderId()) {
            // Here, we will set thunderQuestionResult value
            questionModel.getThunderInfoCache().questionResult = questionResult;
            setFinishTagStatus(questionResult.answerType);

            // 提示为催促队友时清除
            if(getContext().getString(R.string.you_cp_urge).equals(tvResultOrMateAnswerTip.getText().toString()))
                setResultTip("");
        }
    }

    protected void onAnswerUpdate() {
        // The animation and cache write happen before the redraw; updateQuestion then re-checks
        // the tag itself.
        updateFinishTag();
        updateQuestion();
    }

    void updateFinishTagVisibility() {
        if (!checkQuestionInfo()) {
            MLog.error(TAG, "[updateFinishTag], check question info fail");
            return;
        }

        EngagementModel model = ModelUtil.getModel(EngagementModel.class);

        Types.SActivityKeyInfo info = model != null ? model.getKeyInfo() : null;
        Types.SNewThunderQuestionResult questionResult = info != null ? info.thunderInfo.questionResult : null;
        // check valid
        if (questionResult == null || questionResult.questionId == 0 || questionResult.thunderId == 0) {
            mFinishTagV.setVisibility(View.GONE);
            return;
        }

        // old data
        if (questionResult.questionId != getQuestionId() || questionResult.thunderId != getThunderId()) {
            mFinishTagV.setVisibility(View.GONE);
            return;
        }

        // Unlike setFinishTagStatus, no animation plays here; every answer type other than correct
        // or wrong hides the tag.
        switch (questionResult.answerType) {
            case EAnswerTypeCorrect:
                mFinishTagV.setImageResource(R.drawable.mission_complete);
                mFinishTagV.setVisibility(View.VISIBLE);
                stopTimer();
                break;
            case EAnswerTypeWrong:
                mFinishTagV.setImageResource(R.drawable.mission_fail);
                mFinishTagV.setVisibility(View.VISIBLE);
                stopTimer();
                break;
            default:
                mFinishTagV.setVisibility(View.GONE);
                break;
        }
    }

    public void updateQuestion() {
        if (!checkQuestionInfo()) {
            MLog.error(TAG, "[updateQuestion], fail with checkQuestionInfo");
            // Without question info, the dialog switches to loading only when the thunder key info
            // checks out; otherwise the views stay as they were.
            if (ThunderMissionModel.checkThunderKeyInfo()) {
                changeLoadingState(true);
            }
            return;
        }

        updatePortraits();
        // This must precede updateFinishTagVisibility, because leaving loading forces the tag
        // visible and the check that follows hides it when no matching result exists.
        changeLoadingState(false);

        updateFinishTagVisibility();

        // The countdown restarts only for an unfinished question; a finished one keeps the timer
        // stopped.
        if (mFinishTagV.getVisibility() == View.GONE) {
            setRestTime(getRestTime());
        }

        updateQuesResultViewTip();
    }

    private void updatePortraits() {
        // The first guest goes to the male view and the second to the female view; any further
        // guests are not shown.
        List<Types.SGuestSeatInfo> guests = ThunderMissionModel.getThunderGuests();
        if (FP.empty(guests)) {
            getMalePortraitView().setVisibility(View.GONE);
            getFemalePortraitView().setVisibility(View.GONE);
        } else if (guests.size() == 1) {
            getMalePortraitView().setUid(guests.get(0).uid);
            getMalePortraitView().setVisibility(View.VISIBLE);
            getFemalePortraitView().setVisibility(View.GONE);
        } else {
            getMalePortraitView().setUid(guests.get(0).uid);
            getMalePortraitView().setVisibility(View.VISIBLE);

            getFemalePortraitView().setUid(guests.get(1).uid);
            getFemalePortraitView().setVisibility(View.VISIBLE);
        }
    }

    private void updateQuesResultViewTip() {
        Types.SThunderActivityInfo thunderAcInfo = getThunderInfo();
        Types.SPublishNewThunderResult thunderResult = GlobalAppManager.getModel(ThunderQuestionModel.class).getThunderResultCache();
        // The cached result is discarded when there is no current question or its question id
        // differs.
        if (thunderAcInfo == null || thunderAcInfo.questionInfo == null) {
            thunderResult = null;
        }
        if (thunderResult != null && thunderAcInfo.questionInfo.id != thunderResult.questionId) {
            thunderResult = null;
        }
        String tip = "";
        // A tip is built only for a matching question type with exactly two results.
        if (thunderResult != null
                && GlobalAppManager.getModel(ThunderQuestionModel.class).sameQuestionType(thunderResult)
                && thunderResult.resultList != null && FP.size(thunderResult.resultList) == 2) {
            if (thunderResult.questionType == Types.TThunderQuestionType.EThunderQuestionTypeMate) {
                // Mate questions win when both players picked the same option id.
                if (thunderResult.resultList.get(0).optionId == thunderResult.resultList.get(1).optionId) {
                    tip = getContext().getString(R.string.has_good_mate_win);
                } else {
                    tip = getContext().getString(R.string.has_good_mate_fail);
                }
            } else if (thunderResult.questionType == Types.TThunderQuestionType.EThunderQuestionTypeHalfSeconds) {
                // Half-second questions add both pointer values and win when the sum converts to
                // under half a second.
                long timer = thunderResult.resultList.get(0).pointerValue + thunderResult.resultList.get(1).pointerValue;
                if (CommonUtils.getSecondsFromPoint(timer) < 0.5f) {
                    tip = getContext().getString(R.string.half_second_win);
                } else {
                    tip = getContext().getString(R.string.half_second_fail);
                }
            }
        }
        // An empty tip does not erase a showing urge tip; updateFinishTag clears that once a
        // result arrives.
        if (StringUtils.isNullOrEmpty(tip) && getContext().getString(R.string.you_cp_urge).equals(tvResultOrMateAnswerTip.getText().toString())) {
            return;
        }
        setResultTip(tip);
    }

    @Override
    public void show() {
        super.show();
        // Each show unblocks the flag update, so a block set earlier lasts only until the next
        // show.
        blockDismissCallback(false);

        if(checkQuestionInfo()) {
            Types.SThunderActivityInfo info = getThunderInfo();
            // 用于之后检测是不是同一道问题
            if (info.questionInfo != null) {
                // These ids are what later native results are matched against in updateFinishTag
                // and updateFinishTagVisibility.
                mQuestionId = info.questionInfo.id;
            }
            mThunderId = info.thunderId;
        }

        updateQuestion();
        // The flag is cleared only when super.show actually made the dialog visible.
        if (isShowing()) {
            GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = false;
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Stopping bumps timerId, so ticks already queued are dropped, and the display shows
        // "00:00".
        stopTimer();
        if (!mBlockDismissCallback) {
            GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = true;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopTimer();
        if (!mBlockDismissCallback) {
            GlobalAppManager.getModel(ThunderQuestionModel.class).updateThunderStepView = true;
        }
    }

    void stopTimer() {
        // Zero takes the non-negative branch of setRestTime: one tick is scheduled, which clamps
        // at 0 and ends the chain.
        setRestTime(0);
    }

    public long getRestTime() {
        try {
            Types.SThunderActivityInfo info = getThunderInfo();
            Types.SActivityKeyInfo keyInfo = null;
            EngagementModel model = ModelUtil.getModel(EngagementModel.class);
            if(model != null) keyInfo = model.getKeyInfo();
            Types.SThunderActivityInfo currentInfo = keyInfo != null ? keyInfo.thunderInfo : null;
            // Live seconds are returned only when the cached info and the native key info refer to
            // the same thunder and question; otherwise, or on any exception, the result is 0.
            if (currentInfo != null
                    && info.thunderId == currentInfo.thunderId
                    && info.questionInfo != null
                    && currentInfo.questionInfo != null
                    && info.questionInfo.id == currentInfo.questionInfo.id) {
                return NewMakeFriendsModel.getInstance().getCurrentThunderRestSeconds();
            }
        } catch (Exception e) {
            MLog.error(TAG, "[getRestTime], exception: %s", e);
        }

        return 0;
    }

    public void setRestTime(long restTime) {
        // Incrementing first invalidates every tick scheduled by earlier calls.
        timerId++;
        // A negative value shows "00:00" and schedules no tick.
        if (restTime < 0) {
            mRestTime = 0;
            updateTimer();
        } else {
            mRestTime = restTime;
            updateTimer();
            Message msg = Message.obtain();
            msg.what = MSG_TIMER;
            msg.obj = timerId;
            mTimerHandler.sendMessageDelayed(msg, TIMER_INTERVAL);
        }
    }

    public Types.SThunderActivityInfo getThunderInfo() {
        // Every read of the current thunder goes through the question model's cache, not the
        // native key info.
        return GlobalAppManager.getModel(ThunderQuestionModel.class).getThunderInfoCache();
    }

    public boolean checkQuestionInfo() {
        Types.SThunderActivityInfo info = getThunderInfo();
        if (info == null) {
            MLog.error(TAG, "[checkQuestionInfo], null thunderInfo");
            return false;
        }
        if (info.questionInfo == null) {
            MLog.error(TAG, "[checkQuestionInfo], null questionInfo");
            return false;
        }
        return true;
    }

    public void blockDismissCallback(boolean block) {
        mBlockDismissCallback = block;
    }

    public long getQuestionId() {
        return mQuestionId;
    }

    public long getThunderId() {
        return mThunderId;
    }
}
