/*
 * Runs a two-team PK panel showing a clock, each team's charm counter, level and progress bar,
 * plus a join button per team. It inflates its layout, binds a yellow slot and a green slot, and
 * creates a presenter with itself as the contract. Button taps go to the presenter together with
 * the activity saved in onViewCreate. The presenter answers through the update methods, and
 * updateSeatStatus relabels and enables the two buttons according to the user's seat state.
 */
package com.yy.love.multi.midatia.view;

import pkpanel.PkPanelContract;
import pkpanel.PkPanelPresenter;

import pkpanelimpl.PkPanelPresenterImpl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.biz.love.widget.ticker.TickerView;
import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.MultiScrollNumber;

import java.util.ArrayList;
import java.util.List;

public class VideoPKPanelView extends FrameLayout implements View.OnClickListener, PkPanelContract {

    View contentView;
    TextView battleTime;
    PkTeamSlot yellowSlot;
    PkTeamSlot greenSlot;


    Context context;
    List slots = new ArrayList();
    private PkPanelPresenter presenter;
    private Activity activity;

    public VideoPKPanelView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPKPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPKPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated here in the constructor, after super and before bindViews reads
        // from it, unlike the field-initializer inflation in EvdaNexPanelView.
        contentView = LayoutInflater.from(context).inflate(R.layout.cydemex_video_pk_panel, this, true);
        this.context = context;
        // The presenter gets this view as its contract and is started only in onViewCreate.
        presenter = new PkPanelPresenterImpl(this);
        bindViews(contentView);
        initView();
    }

    private void initView(){

        // Before a match starts, the clock shows the not-started text instead of a time; resetView
        // brings that text back.
        battleTime.setText(R.string.cydemex_pk_no_start);

        String numberStart = getContext().getString(R.string.cydemex_video_pk_panel_charm);
        yellowSlot.charmView.setStartNumber(numberStart);
        int startColor = getResources().getColor(R.color.cydemex_white);
        yellowSlot.charmView.setTextColors(startColor);

        greenSlot.charmView.setStartNumber(numberStart);
        greenSlot.charmView.setTextColors(startColor);

        battleTime.setClickable(true);

    }

    /**
     * Side 0 is yellow and side 1 is green, and each slot is added to slots. Both join buttons
     * share this view as their listener, so onClick has to tell them apart by id.
     */
    public void bindViews(View self) {
        battleTime = self.findViewById(R.id.videopk_tv_battle_time);

        yellowSlot = new PkTeamSlot();
        yellowSlot.side = 0;
        yellowSlot.progressBar = self.findViewById(R.id.videopk_progress_yellow);
        yellowSlot.enterButton = self.findViewById(R.id.videopk_enter_battle_yellow);
        yellowSlot.charmView = self.findViewById(R.id.videopk_tv_yellow_charm_count);
        yellowSlot.levelView = self.findViewById(R.id.videopk_tv_yellow_level);

        slots.add(yellowSlot);

        greenSlot = new PkTeamSlot();
        greenSlot.side = 1;
        greenSlot.progressBar = self.findViewById(R.id.videopk_progress_green);
        greenSlot.enterButton = self.findViewById(R.id.videopk_enter_battle_green);
        greenSlot.charmView = self.findViewById(R.id.videopk_tv_green_charm_count);
        greenSlot.levelView = self.findViewById(R.id.videopk_tv_green_level);

        slots.add(greenSlot);

        yellowSlot.enterButton.setClickable(true);
        greenSlot.enterButton.setClickable(true);

        yellowSlot.enterButton.setOnClickListener(this);
        greenSlot.enterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Green goes to onGreenEnterViewClick and yellow to onOrangeEnterViewClick. The activity
        // passed is the one saved by onViewCreate, so a tap before onViewCreate passes null.
        if (v.getId() == R.id.videopk_enter_battle_green) {
            presenter.onGreenEnterViewClick(activity);
        } else if (v.getId() == R.id.videopk_enter_battle_yellow) {
            presenter.onOrangeEnterViewClick(activity);
        }
    }

    @Override
    public void onViewCreate(Activity activity) {
        this.activity = activity;
        presenter.onPresenterCreate();
    }

    @Override
    public void onViewDestroy() {
        presenter.onPresenterDestroy();
    }

    @Override
    public void resetView(){
        battleTime.setText(R.string.cydemex_pk_no_start);

        String numberStart = getContext().getString(R.string.cydemex_video_pk_panel_charm);
        yellowSlot.charmView.setNumber(numberStart);
        greenSlot.charmView.setNumber(numberStart);
    }


    @Override
    public void updateCharm(String greenCharm, String yellowCharm) {
        // The arguments come green first, then yellow. A null argument leaves that team's counter
        // unchanged.
        if(greenCharm != null) {
            greenSlot.charmView.setNumber(greenCharm);
        }

        if(yellowCharm != null){
            yellowSlot.charmView.setNumber(yellowCharm);
        }
    }

    @Override
    public void updateLevel(String greenLevel, String yellowLevel) {

        if(greenLevel != null) {
            greenSlot.levelView.setText(greenLevel);
        }

        if(yellowLevel != null) {
            yellowSlot.levelView.setText(yellowLevel);
        }
    }

    @Override
    public void updateProgress(int greenProgress, int yellowProgress) {
        // -1 marks a side that should not change. Any other value goes straight to ProgressBar,
        // which clamps it to its range.
        if(greenProgress != -1) {
            greenSlot.progressBar.setProgress(greenProgress);
        }
        if(yellowProgress != -1) {
            yellowSlot.progressBar.setProgress(yellowProgress);
        }
    }

    @Override
    public void updateRemainTime(String remainTime) {
        if(remainTime != null){
            battleTime.setText(remainTime);
        }
    }

    /**
     * This only forwards to applySeatStatus; the seat logic lives there.
     */
    @Override
    public void updateSeatStatus(int side, boolean isOnMic, boolean isEnterBattle) {

        applySeatStatus(side, isOnMic, isEnterBattle);
    }

    /**
     * side here is 1 or 2, not the slot's side field of 0 or 1. Case 1 drives the yellow slot and
     * case 2 the green one; any other value changes nothing.
     */
    private void applySeatStatus(int side, boolean isOnMic, boolean isEnterBattle){
        // 1: 橙队, 2: 绿队
        switch(side){
            case 1:

                // Being on mic takes precedence over having entered. In that case the own button
                // offers to leave and stays enabled, and the other team's button gets its join
                // label back. Entered but not on mic shows a disabled joined label. In the last
                // case only the own button is reset to its enabled join label, and the other
                // button keeps what it had. The enabled state of the other button is never
                // touched.
                if(isOnMic){
                    yellowSlot.enterButton.setText("取消上场");
                    yellowSlot.enterButton.setEnabled(true);
                    greenSlot.enterButton.setText("加入绿队");
                }else if(isEnterBattle){
                    yellowSlot.enterButton.setText("已加入");
                    yellowSlot.enterButton.setEnabled(false);
                    greenSlot.enterButton.setText("加入绿队");
                }else{
                    yellowSlot.enterButton.setText("加入橙队");
                    yellowSlot.enterButton.setEnabled(true);
                }

                break;
            case 2:


                // Mirrors case 1. For example, updateSeatStatus(2, false, true) disables green
                // with the joined label and sets yellow to the orange join label.
                if(isOnMic){
                    greenSlot.enterButton.setText("取消上场");
                    greenSlot.enterButton.setEnabled(true);
                    yellowSlot.enterButton.setText("加入橙队");
                }else if(isEnterBattle){
                    greenSlot.enterButton.setText("已加入");
                    greenSlot.enterButton.setEnabled(false);
                    yellowSlot.enterButton.setText("加入橙队");
                }else{
                    greenSlot.enterButton.setText("加入绿队");
                    greenSlot.enterButton.setEnabled(true);
                }
                break;
        }
    }

    static class PkTeamSlot {
        int side;
        ProgressBar progressBar;
        TickerView levelView;
        TextView enterButton;
        MultiScrollNumber charmView;

    }
}
