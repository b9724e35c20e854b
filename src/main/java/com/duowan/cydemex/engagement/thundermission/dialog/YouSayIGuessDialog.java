package com.duowan.cydemex.engagement.thundermission.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.StartBar;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.mobile.RxBus;

public class YouSayIGuessDialog extends ThunderMissionBaseDialog {

    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_mission_type)
    TextView tvMissionType;
    @BindView(R.id.start_bar)
    StartBar startBar;

    @BindView(R.id.tv_guess_answer)
    TextView tvGuessAnswer;
    @BindView(R.id.male_portrait)
    MissionPortraitView malePortrait;
    @BindView(R.id.female_portrait)
    MissionPortraitView femalePortrait;
    @BindView(R.id.iv_answer_blur)
    ImageView ivAnswerBlur;

    @Override
    public void updateQuestion() {
        super.updateQuestion();

        // An invalid check or a null info returns before any view changes, so the previous answer
        // or blur state stays in place.
        if (!checkQuestionInfo()) return;

        Types.SThunderQuestionInfo info = getThunderInfo().questionInfo;
        if (info == null)   return;

        tvMissionType.setText(info.typeName);
        startBar.setLevel((int) info.level);

        // the answer is shown once answered, or to the guessing user when it is known
        boolean answered = GlobalAppManager.getModel(ThunderQuestionModel.class).hasAnswered(info.id);
        // Logs the uid and guessUid values used by the answer check below.
        MLog.verbose("bjh", "you say i guess myUid %l, answered %b, infor guessUid %l", LoginApi.INSTANCE.getUid(), answered, info.guessUid);
        // Example: if the question is not answered, answer is non-empty and the current uid equals
        // guessUid, the answer shows. If the answer is non-empty but the uid differs, the blur
        // stays. Once hasAnswered is true, every viewer gets the answer.
        if (answered || (!StringUtils.isNullOrEmpty(info.answer) && LoginApi.INSTANCE.getUid() == info.guessUid)) {
            tvGuessAnswer.setText(info.answer);
            ivAnswerBlur.setVisibility(View.GONE);
        }  else {
            // The text is cleared so an answer from a previous question never shows under the
            // blur.
            tvGuessAnswer.setText("");
            ivAnswerBlur.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAnswerUpdate() {
        super.onAnswerUpdate();

        // This posts on GlobalAppManager.mHandler, not the dialog's own handler. The finish event
        // fires 3 * 1000 = 3000 ms later even if the dialog is gone.
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs());
            }
        }, 3 * 1000);
    }

    public YouSayIGuessDialog(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int getContentLayout() {
        // The layout must contain all seven ids bound by YouSayIGuessDialog_ViewBinding.
        return R.layout.mission_you_say_i_guess;
    }

    @Override
    protected MissionPortraitView getFemalePortraitView() {
        // Returns null before binding and after unbind.
        return femalePortrait;
    }

    @Override
    protected MissionPortraitView getMalePortraitView() {
        return  malePortrait;
    }

    @Override
    protected TextView getTimerView() {
        return tvTimer;
    }
}
