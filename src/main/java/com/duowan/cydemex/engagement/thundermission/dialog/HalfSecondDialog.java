/*
 * Shows the half-second question: a player stops a moving pointer, and the stop times of the male
 * and female seats appear on their portraits. updateQuestion reads the stored results from
 * ThunderQuestionModel and chooses which of three panels to show: the on-seat stop view, the
 * spectator view or the result view. The user's own stop distance goes to the model in onStopClick
 * so a later refresh restores it instead of restarting the animation. Timer and portrait views
 * reach ThunderMissionBaseDialog through the getters here.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.thundermission.HalfSecondOtherView;
import com.duowan.cydemex.engagement.thundermission.HalfSecondResultView;
import com.duowan.yylove.engagement.thundermission.HalfSecondView;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.StartBar;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.engagement.thundermission.data.HalfSecondResult;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.util.CommonUtils;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;
import com.yy.mobile.RxBus;

import java.util.List;

public class HalfSecondDialog extends ThunderMissionBaseDialog implements HalfSecondView.OnStopClickListener {

    /**
     * Filled by HalfSecondDialog_ViewBinding from the layout named in getContentLayout.
     */
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_mission_type)
    TextView tvMissionType;

    @BindView(R.id.male_portrait)
    MissionPortraitView malePortrait;
    @BindView(R.id.female_portrait)
    MissionPortraitView femalePortrait;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.half_second_view)
    HalfSecondView halfSecondView;
    @BindView(R.id.start_bar)
    StartBar startBar;
    @BindView(R.id.half_result_view)
    HalfSecondResultView halfResultView;
    @BindView(R.id.half_second_other_view)
    HalfSecondOtherView halfSecondOtherView;


    public HalfSecondDialog(ViewGroup container) {
        super(container);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mission_half_second;
    }

    @Override
    protected TextView getTimerView() {
        return tvTimer;
    }

    @Override
    protected MissionPortraitView getMalePortraitView() {
        return malePortrait;
    }

    @Override
    protected MissionPortraitView getFemalePortraitView() {
        return femalePortrait;
    }

    @Override
    protected void initView() {
        super.initView();
        // halfSecondView must already be bound here; its stop clicks arrive in onStopClick.
        halfSecondView.setOnStopClickListener(this);
    }

    @Override
    public void updateQuestion() {
        super.updateQuestion();
        Types.SThunderQuestionInfo questionInfo = getThunderInfo().questionInfo;
        if (questionInfo == null) return;
        startBar.setLevel((int) questionInfo.level);
        tvMissionType.setText(questionInfo.typeName);
        tvContent.setText(questionInfo.title);
        malePortrait.setSeconds("");
        femalePortrait.setSeconds("");
        //查看有没有状态
        ThunderQuestionModel model = GlobalAppManager.getModel(ThunderQuestionModel.class);
        // Never null, so its size can be logged directly; empty when no result for this question
        // is stored.
        List<HalfSecondResult> halfSecondResult = model.getHalfSecondResult(questionInfo.id);
        MLog.info("half second", "half second result size %d", halfSecondResult.size());
        boolean meOnThunder = ThunderQuestionModel.isMeOnThunder();
        // Order matters: two results win over an exploded thunder, and the spectator single-result
        // view is used only before explosion. E.g. a spectator with one stored result and no
        // explosion sees the other-player view at that pointer; with two results everyone sees the
        // result view.
        if (FP.size(halfSecondResult) == 2) {//两个人"对决"
            updateContentView(halfSecondResult);
        } else {//不足2个人

            if (thunderExploded()) {//雷 爆炸了
                updateNoSelectView(halfSecondResult);
            } else {

                if (FP.size(halfSecondResult) == 1 && !meOnThunder) {//有一个人选择了 且当前界面是观众界面
                    updateGuestContentView(halfSecondResult.get(0));
                } else {
                    // Exactly one panel shows: the stop view for a seated user, the spectator view
                    // otherwise.
                    showOneView(meOnThunder, !meOnThunder, false);
                    if (meOnThunder) {//自己在麦上 进行配置
                        long distance = GlobalAppManager.getModel(ThunderQuestionModel.class).getHalfSecondMyDistance();
                        // A recorded distance means the user already stopped on this question, so
                        // the pointer is placed at rest and the portrait gets the time instead of
                        // replaying the animation.
                        if (distance != ThunderQuestionModel.HALF_SECOND_DEFAULT_DISTANCE) {
                            halfSecondView.setFinalDistance(distance);
                            setPortraitSecondsValues(GlobalAppManager.getModel(PersonModel.class).myUid(), distance);
                        } else {
                            halfSecondView.startAnim();
                        }
                    }
                }

            }
        }
    }


    /**
     * Used after explosion with fewer than two results: a known time goes on the matching portrait
     * and the other shows a question mark.
     */
    private void updateNoSelectView(List<HalfSecondResult> list) {
        showOneView(false, false, true);
        if (FP.size(list) == 1) {//有一个人选择了
            setPortraitSecondsValues(list.get(0).uid, list.get(0).pointerValue);

            // After setting the one known time, the portrait not showing seconds gets the question
            // mark; if the female one shows seconds, the male one gets it.
            if (femalePortrait.isShowSecondView()) {//无奈表达一下
                malePortrait.setSeconds("?");
            } else {
                femalePortrait.setSeconds("?");
            }
        } else {//所有人都没有选择
            malePortrait.setSeconds("?");
            femalePortrait.setSeconds("?");
        }

        // Passes -1 where updateContentView passes a sum of seconds.
        halfResultView.updateView(-1);
    }

    private void updateContentView(List<HalfSecondResult> list) {
        if (FP.size(list) != 2) {
            MLog.error("half second view", "result list size not 2");
            return;
        }
        showOneView(false, false, true);
        // Sums both players' converted times: pointers that convert to 0.3 and 0.4 seconds give
        // 0.7.
        float differentSeconds = 0;
        for (HalfSecondResult result : list) {
            setPortraitSecondsValues(result.uid, result.pointerValue);
            differentSeconds = differentSeconds + CommonUtils.getSecondsFromPoint(result.pointerValue);
        }

        halfResultView.updateView(differentSeconds);
    }

    /**
     * Each call in this class sets exactly one of the three panels visible.
     */
    private void showOneView(boolean halfSecond, boolean other, boolean resultView) {
        halfSecondView.setVisibility(halfSecond ? View.VISIBLE : View.GONE);
        halfSecondOtherView.setVisibility(other ? View.VISIBLE : View.GONE);
        halfResultView.setVisibility(resultView ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches by uid; a uid that belongs to neither portrait is ignored.
     */
    private void setPortraitSecondsValues(long uid, long pointerValue) {
        //暂时用  uid 优化成Type标示
        if (uid == malePortrait.getUid()) {
            malePortrait.setSeconds(CommonUtils.getSecondsString(pointerValue));
        } else if (uid == femalePortrait.getUid()) {
            femalePortrait.setSeconds(CommonUtils.getSecondsString(pointerValue));
        }
    }

    /**
     * Spectator case with one stored result: stops the other-player animation at that pointer and
     * shows its time.
     */
    private void updateGuestContentView(HalfSecondResult halfSecondResult) {
        if (halfSecondResult == null) return;
        showOneView(false, true, false);
        halfSecondOtherView.stopMaleAnim(halfSecondResult.pointerValue);
        setPortraitSecondsValues(halfSecondResult.uid, halfSecondResult.pointerValue);
    }


    @Override
    public void onStopClick(String seconds) {
        // Stores the distance so updateQuestion restores the stopped pointer instead of restarting
        // the animation.
        GlobalAppManager.getModel(ThunderQuestionModel.class).sendHalfSecondStopReq(halfSecondView.moveDistance());
        long myUid = GlobalAppManager.getModel(PersonModel.class).myUid();
        if (malePortrait.getUid() == myUid) {
            malePortrait.setSeconds(seconds);
        } else if (femalePortrait.getUid() == myUid) {
            femalePortrait.setSeconds(seconds);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Stops both pointer animations after the base hide so neither keeps running while hidden.
        halfSecondOtherView.stopAnim();
        halfSecondView.stopAnim();
    }


    @Override
    protected void onAnswerUpdate() {
        super.onAnswerUpdate();
        // The finish event goes out 3000 ms after the base update, through GlobalAppManager's
        // handler.
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs());
            }
        }, 3000);
    }
}
