/*
 * Shows a choice-question mission inside the shared mission-dialog shell. It supplies its own
 * layout and hands the base class its timer and portrait views. On each question update it shows
 * the level, the shuffled options, the type name and the title. When the question model reports
 * the question answered and holds a result list, it swaps the option list for the result view.
 * After an answer update it waits three seconds, then posts a finish event on RxBus.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.QuesMateResultView;
import com.duowan.cydemex.engagement.thundermission.SelectQuesAdapter;
import com.duowan.cydemex.engagement.thundermission.StartBar;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs;
import com.duowan.cydemex.person.widget.NotScrollListView;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;
import com.yy.mobile.RxBus;

import java.util.List;

public class HasGoodTeamworkDialog extends ThunderMissionBaseDialog {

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
    @BindView(R.id.lv_select_choice)
    NotScrollListView lvSelectChoice;
    @BindView(R.id.start_bar)
    StartBar startBar;
    @BindView(R.id.ques_mate_result)
    QuesMateResultView quesMateResult;
    @BindView(R.id.fl_has_good_mate_content)
    FrameLayout flHasGoodMateContent;

    //选择题adapter
    private SelectQuesAdapter selectQuesAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.mission_has_good_teamwork;
    }

    @Override
    protected void initView() {
        super.initView();
        // The base onCreate calls initView only after binding, so lvSelectChoice is already bound
        // here and the adapter exists before any updateQuestion call.
        selectQuesAdapter = new SelectQuesAdapter();
        lvSelectChoice.setAdapter(selectQuesAdapter);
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

    public HasGoodTeamworkDialog(ViewGroup dialogsParentFrameLayout) {
        super(dialogsParentFrameLayout);
    }

    @Override
    public void updateQuestion() {
        super.updateQuestion();
        Types.SThunderQuestionInfo questionInfo = getThunderInfo().questionInfo;
        // super.updateQuestion has already refreshed loading state, portraits, finish tag and
        // timer, so a missing question here only skips the question-specific views.
        if(questionInfo == null) return;

        // The level field is narrowed with an int cast before the star bar receives it.
        startBar.setLevel((int) questionInfo.level);

        // 选项
        if (!FP.empty(questionInfo.options)) {
            // The model decides the order; when options are empty the adapter keeps whatever items
            // it held from the previous question.
            List<Types.SQuestionOptions> shuffledOptions
                    = GlobalAppManager.getModel(ThunderQuestionModel.class).shuffleOptions(questionInfo.options);
            selectQuesAdapter.setItems(shuffledOptions);
        }

        // 信息
        tvMissionType.setText(questionInfo.typeName);
        tvContent.setText(questionInfo.title);

        boolean hasAnswered = GlobalAppManager.getModel(ThunderQuestionModel.class).hasAnswered(questionInfo.id);
        List<Types.SNewThunderResultInfo> thunderResultList = GlobalAppManager.getModel(ThunderQuestionModel.class).getThunderResultList(questionInfo.id);
        // The answered flag alone is not enough: without a result list the options stay visible.
        if (hasAnswered && thunderResultList != null) {
            lvSelectChoice.setVisibility(View.GONE);
            quesMateResult.setVisibility(View.VISIBLE);
            // The result view receives the adapter's items, which are the shuffled order set just
            // above, so results line up with the order the user saw.
            quesMateResult.updateView(thunderResultList, selectQuesAdapter.getItems());
        } else {
            lvSelectChoice.setVisibility(View.VISIBLE);
            quesMateResult.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAnswerUpdate() {
        super.onAnswerUpdate();

        // The 3000 ms delay equals SHOW_RESULT_TIME in the base class, leaving the result on
        // screen before the finish event is posted.
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs());
            }
        }, 3000);
    }
}
