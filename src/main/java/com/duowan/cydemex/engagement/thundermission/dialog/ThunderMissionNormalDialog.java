/*
 * Fills a normal Thunder Mission question card and, once an answer update arrives, announces after
 * a two-second delay that the update is finished. The base dialog's question flow calls
 * updateQuestion, which reads the current question info and picks one of three content layouts by
 * question type. The view fields are filled by the matching _ViewBinding class, so they must be
 * bound before updateQuestion or the accessors at the end are used. The accessors hand the bound
 * portrait and timer views back to the base dialog.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.thundermission.MissionPortraitView;
import com.duowan.cydemex.engagement.thundermission.StartBar;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs;
import nativemap.java.Types;
import com.yy.mobile.RxBus;

/**
 * Supplies the base dialog with its layout and bound views, and restyles the content box for each
 * question type.
 */
public class ThunderMissionNormalDialog extends ThunderMissionBaseDialog {

    private static final String TAG = "ThunderMissionNormalDialog";

    @BindView(R.id.tv_mission_type)
    TextView mMissionTypeV;
    @BindView(R.id.start_bar)
    StartBar mStartBarV;
    @BindView(R.id.tv_timer)
    TextView mTimerV;
    @BindView(R.id.tv_content)
    TextView mContentV;
    @BindView(R.id.female_portrait)
    MissionPortraitView mFemaleV;
    @BindView(R.id.male_portrait)
    MissionPortraitView mMaleV;
    @BindView(R.id.sub_title)
    TextView mSubTitle;

    @Override
    protected void onAnswerUpdate() {
        super.onAnswerUpdate();

        // Uses the inherited mTimerHandler, so the finish event goes out 2 * 1000 = 2000 ms after
        // the answer update unless that handler's callbacks are removed first.
        mTimerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs());
            }
        }, 2 * 1000);
    }

    @Override
    public void updateQuestion() {
        super.updateQuestion();

        // Both the check and the null test below return before any view is touched, so an invalid
        // or empty question leaves the card showing the previous question.
        if (!checkQuestionInfo()) {
            return;
        }

        Types.SThunderQuestionInfo info = getThunderInfo().questionInfo;

        if (info == null) {
            return;
        }
        mMissionTypeV.setText(info.typeName);
        // The level is cast to int before it reaches the star bar.
        mStartBarV.setLevel((int) info.level);

        Resources res = getContext().getResources();

        // Each case sets background, text size, box height and top margin together, so all four
        // always match one size class. A songs-solitaire question gets the m dimens and 24px text.
        // Idioms, long-sentence and scene-name questions get the s dimens and 30px text. A tongue
        // twister gets the l dimens and 20px text.
        switch (info.type) {
            case EThunderQuestionTypeSongsSolitaire:
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(info.title);
                mContentV.setBackgroundResource(R.drawable.bg_mission_m);
                mContentV.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.font24px));
                // The cast needs tv_content's parent to be a RelativeLayout. The lp variable
                // declared here is reused by the later cases because a switch body shares one
                // scope.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentV.getLayoutParams();
                lp.height = res.getDimensionPixelSize(R.dimen.mission_content_height_m);
                lp.topMargin = res.getDimensionPixelSize(R.dimen.mission_content_margin_m);
                mContentV.setLayoutParams(lp);
                mContentV.setText(info.content);
                // Line spacing is set only here and in the tongue-twister case. The idiom group
                // keeps whatever spacing the view last had.
                mContentV.setLineSpacing(0, 1.2f);
                mContentV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case EThunderQuestionTypeIdiomsSolitaire:
            case EThunderQuestionTypeLongSentence:
            case EThunderQuestionTypeSceneName:
                mSubTitle.setVisibility(View.VISIBLE);
                mSubTitle.setText(info.title);
                mContentV.setBackgroundResource(R.drawable.bg_mission_s);
                mContentV.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.font30px));
                lp = (RelativeLayout.LayoutParams) mContentV.getLayoutParams();
                lp.height = res.getDimensionPixelSize(R.dimen.mission_content_height_s);
                lp.topMargin = res.getDimensionPixelSize(R.dimen.mission_content_margin_s);
                mContentV.setLayoutParams(lp);
                mContentV.setText(info.content);
                mContentV.setGravity(Gravity.CENTER);
                break;
            case EThunderQuestionTypeTongueTwister:
                // GONE frees the subtitle's space, so the larger content box has room. It is the
                // only case that hides the subtitle.
                mSubTitle.setVisibility(View.GONE);
                mContentV.setBackgroundResource(R.drawable.bg_mission_l);
                mContentV.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.font20px));
                lp = (RelativeLayout.LayoutParams) mContentV.getLayoutParams();
                lp.height = res.getDimensionPixelSize(R.dimen.mission_content_height_l);
                lp.topMargin = res.getDimensionPixelSize(R.dimen.mission_content_margin_l);
                mContentV.setLayoutParams(lp);
                mContentV.setText(info.content);
                mContentV.setLineSpacing(5, 1);
                mContentV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            // Other question types keep the layout left by the previous question. Only the text is
            // refreshed below.
            default:
                break;
        }
        // This runs after every case, so the default branch still shows the new content.
        mContentV.setText(info.content);
    }

    /**
     * The parent is passed to the base dialog unchanged.
     */
    public ThunderMissionNormalDialog(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int getContentLayout() {
        // This layout must contain every id bound in ThunderMissionNormalDialog_ViewBinding, or
        // binding fails.
        return R.layout.dialog_normal_mission;
    }

    @Override
    protected MissionPortraitView getFemalePortraitView() {
        // These accessors return null until binding has run and again after unbind.
        return mFemaleV;
    }

    @Override
    protected MissionPortraitView getMalePortraitView() {
        return mMaleV;
    }

    @Override
    protected TextView getTimerView() {
        return mTimerV;
    }
}
