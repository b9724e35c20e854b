/*
 * Drives a two-sided score bar and a clickable countdown label from pushed battle snapshots.
 * updateTeamKeyInfo stores the status and both sides' Settings in teamData, then refreshTeamView
 * checks them and updateCharmView sets light, scores and level text according to the status. The
 * label is driven separately: updateCountDown shows a match timer or the idle label, and
 * updatePunishmentCountDown shows a colored punishment line built from the name given earlier to
 * setPunishmentName. Detaching resets the label and bar and empties teamData, while the last
 * status stays in state.
 */
package com.yy.love.allador.view.widget;

import proto.AllaDorKeyInfo;
import app.proto.Settings;

import app.ui.FontHelper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.biz.love.pk.PKModelHelper;
import com.duowan.cydemex.R;
import com.yy.mobile.plugin.fennero.ui.widget.PkProgress;
import com.cydemex.mobile.util.ColorUtils;
import com.cydemex.mobile.util.DensityUtil;
import app.log.LogFacade;

/**
 * Shows the two-team score bar and a countdown label. Team slots 0 and 1 come from the latest
 * AllaDorKeyInfo.
 */
public class FightPanelView extends ConstraintLayout {

    /**
     * Raw array keyed 0 and 1 holding the two sides' Settings; refreshTeamView casts each value
     * back to Settings and acts only when exactly two entries are present.
     */
    private SparseArray teamData = new SparseArray<>();

    private PkProgress pkProgress;

    private TextView timeView;

    /**
     * Read by updatePunishmentCountDown, so setPunishmentName must run first; the empty default
     * gives a line with no name after the countdown.
     */
    String punishmentName = "";

    /**
     * Last status from updateTeamKeyInfo; 0 and 1 show placeholder levels, 2 to 4 show scores, and
     * any other value only turns the light off.
     */
    private int state;

    private View.OnClickListener punishmentClickListener;

    public FightPanelView(@NonNull Context context) {
        this(context, null);
    }

    public FightPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOptimizationLevel(64);
        setClipChildren(false);

        // Inflated with this as root, so the layout's views become children of the panel and
        // bindViews can look them up right away.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.cydemex_fight_team_battle_panel, this, true);
        bindViews(itemView);
        setupViews();
    }

    private void bindViews(View itemView) {
        pkProgress = itemView.findViewById(R.id.ll_battle);
        pkProgress.setAddScoreContainerRes(R.id.cydemex_pk_main_content);
        // Both sizes are pixels converted from 56 and 28 dp, so they scale with screen density.
        pkProgress.setPanelSize(
                DensityUtil.dpToPx(getContext(), 56f),
                DensityUtil.dpToPx(getContext(), 28f));
        pkProgress.setLimitWidth(30);
        timeView = itemView.findViewById(R.id.tv_battle_time);
        timeView.setTypeface(FontHelper.INSTANCE.getBattleTimeTypeface());
    }

    /**
     * Level text for one side; a null side, as passed for states 0 and 1, gives Lv.0, and an
     * amount of 3 gives Lv.3.
     */
    private String formatLevel(Settings data) {
        if (data != null) {
            return String.format("Lv.%d", data.amount);
        } else {
            return "Lv.0";
        }
    }

    private Spannable buildPunishmentSpannable(String name, long countDown) {
        LogFacade.debug("FightPanelView", "getPunishmentSpannable " + name);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("惩罚(");
        builder.append(String.valueOf(countDown));
        builder.append("s) ");
        // The span starts one character back, at the trailing space, so that space and the whole
        // name get the color; for countDown 5 and name X the text ends in (5s) X with the space
        // and X colored.
        int nameStartIndex = builder.length() - 1;
        builder.append(name);

        builder.setSpan(new ForegroundColorSpan(ColorUtils.parseColorOrDefault("#ffe044")), nameStartIndex, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void setupViews() {
        pkProgress.loadSvga("svga/pk_light_anim.svga", true);
        pkProgress.setLightVisible(false);

        timeView.setText("未开始");
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cydemex_10_sp));
        timeView.setTypeface(FontHelper.INSTANCE.getBattleTimeTypeface());
        // Registered once and forwarding to the current field, so a listener set later by
        // setOnPunishmentClickListener takes effect without re-registering, and clicks do nothing
        // while it is null.
        timeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (punishmentClickListener != null) {
                    punishmentClickListener.onClick(v);
                }
            }
        });
    }

    private void updateCharmView(Settings seatOne, Settings seatTwo) {
        LogFacade.debug("FightPanelView", "updateCharmView " + state);
        // 状态 2、3、4 时展示双方分数与等级，仅状态 2 显示灯光
        if (state == 2 || state == 3 || state == 4) {
            pkProgress.setLightVisible(state == 2);
            // Both seats are dereferenced here, which refreshTeamView allows only when seat 1 is
            // non-null in these states.
            pkProgress.setScore(seatOne.delta, seatTwo.delta, true);
            pkProgress.setLevelText(formatLevel(seatOne), formatLevel(seatTwo));
        } else {
            pkProgress.setLightVisible(false);

            if (state == 0 || state == 1) {
                // Hides the placeholder while resetState shows it for the same states, so
                // whichever of the two runs last decides what is seen.
                pkProgress.setPlaceholderVisible(false);
                pkProgress.setLevelText(formatLevel(null), formatLevel(null));
            }
        }
    }

    /**
     * Skipped unless both slots exist, seat 0 is non-null and, in states 2 to 4, seat 1 is
     * non-null. After detach the array is empty, so
     * this does nothing.
     */
    private void refreshTeamView() {
        if (teamData.size() == 2) {
            Settings seatOne = (Settings) teamData.get(0);
            Settings seatTwo = (Settings) teamData.get(1);
            if (seatOne != null && (seatTwo != null || !(state == 2 || state == 3 || state == 4))) {
                updateCharmView(seatOne, seatTwo);
            }
        }
    }


    public void onPanelShown() {

    }

    /**
     * Leaves teamData and state as they are; the placeholder and level reset apply only when the
     * last status was 0 or 1.
     */
    public void resetState() {
        timeView.setText("未开始");
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cydemex_10_sp));

        pkProgress.setLightVisible(false);

        if (state == 0 || state == 1) {
            pkProgress.setPlaceholderVisible(true);
            pkProgress.setLevelText(formatLevel(null), formatLevel(null));
        }
    }

    public void updateCountDown(long time) {
        // -1 and 0 both mean no running timer and give the idle label in 10sp; any other value is
        // seconds, so 90 becomes 90000 ms for formatTime and is shown in 12sp.
        if (time == -1 || time == 0) {
            timeView.setText("未开始");
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cydemex_10_sp));
        } else {
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cydemex_12_sp));
            timeView.setText(PKModelHelper.formatTime(time * 1000));
        }
    }

    public void updatePunishmentCountDown(int time) {
        LogFacade.infoFormat("FightPanelView", "updatePunishmentCountDown called with : %d", time);
        // Zero hands the label back to updateCountDown, which shows the idle label.
        if (time == 0) {
            updateCountDown(0);
        } else {
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cydemex_12_sp));
            timeView.setText(buildPunishmentSpannable(punishmentName, time));
        }
    }

    public void setPunishmentName(String name) {
        punishmentName = name;
    }

    public void updateTeamKeyInfo(AllaDorKeyInfo keyInfo) {
        LogFacade.debug("FightPanelView", "updateTeamKeyInfo :" + keyInfo);
        state = keyInfo.status;

        // Cleared before both puts so the array holds exactly slots 0 and 1 of this snapshot, even
        // when a side is null, which keeps refreshTeamView's size check at two.
        teamData.clear();
        teamData.put(0, keyInfo.leftWeaponInfo);
        teamData.put(1, keyInfo.rightWeaponInfo);

        refreshTeamView();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resets the visible widgets first and then drops the snapshot, so later refreshes do
        // nothing until updateTeamKeyInfo supplies new data.
        resetState();
        teamData.clear();
    }

    public void setOnPunishmentClickListener(OnClickListener listener) {
        LogFacade.infoFormat("FightPanelView", "setOnPunishmentClickListener:%s", listener);
        punishmentClickListener = listener;
    }
}
