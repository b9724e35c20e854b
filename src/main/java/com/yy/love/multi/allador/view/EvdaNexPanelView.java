/*
 * Runs a two-team battle panel that shows a clock, each team's charm counter, level, progress bar
 * and id. It inflates its layout, binds a yellow slot and a green slot, and creates a presenter
 * with itself as the contract. The presenter then pushes values through the update methods.
 * onViewCreate stores the activity and starts the presenter, and onViewDestroy stops it. A tap on
 * the entrance view posts an event on the shared router.
 */
package com.yy.love.multi.allador.view;

import fightpanel.FightPanelContract;
import fightpanel.FightPanelPresenter;

import fightpanelimpl.FightPanelPresenterImpl;

import com.yy.mobile.util.log.Logger;

import partyevent.HousePartyEntranceEvent;

import partyrouter.SyleVelRouter;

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

public class EvdaNexPanelView  extends FrameLayout implements View.OnClickListener, FightPanelContract {
    TextView battleTime;
    FightTeamSlot yellowSlot ;
    FightTeamSlot greenSlot;

    Context context;
    List slots = new ArrayList();
    private FightPanelPresenter presenter;
    private Activity activity;

    /**
     * This is a field initializer, so Java runs it right after the super constructor returns and
     * before the rest of the constructor body. That is why getContext() already works here and why
     * contentView is ready when bindViews needs it. Passing this with attach set to true places
     * the layout inside this frame.
     */
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cydemex_video_fight_panel, this, true);
    private View syleVelEntrance;

    public EvdaNexPanelView(@NonNull Context context) {
        this(context, null);
    }

    public EvdaNexPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvdaNexPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The presenter receives this view as its contract, so its callbacks land on the update
        // methods below. It is only created here; it is started later, in onViewCreate.
        presenter = new FightPanelPresenterImpl(this);
        bindViews(contentView);
        // initView must come after bindViews because it dereferences battleTime and both slots,
        // which bindViews fills in.
        initView();
    }

    private void initView() {
        // Sets the starting state: the clock reads 00:00 and both charm counters get the same
        // start string in white. resetView repeats the text part but calls setNumber rather than
        // setStartNumber, and it leaves the colors alone.
        battleTime.setText("00:00");
        String numberStart = getContext().getString(R.string.cydemex_video_pk_panel_charm);
        yellowSlot.charmView.setStartNumber(numberStart);
        int startColor = getResources().getColor(R.color.cydemex_white);
        yellowSlot.charmView.setTextColors(startColor);

        greenSlot.charmView.setStartNumber(numberStart);
        greenSlot.charmView.setTextColors(startColor);

        battleTime.setClickable(true);

        syleVelEntrance = contentView.findViewById(R.id.cydemex_candidate_sylevel_entrance);
        syleVelEntrance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到开黑房
                SyleVelRouter.INSTANCE.post(new HousePartyEntranceEvent());
            }
        });
    }

    /**
     * Each slot groups one team's widgets. Side 0 is yellow and side 1 is green, and both slots
     * are also added to slots in that order. If an id is missing from the layout, the field stays
     * null and a later update on that slot would fail.
     */
    public void bindViews(View self) {
        battleTime = self.findViewById(R.id.evdanex_tv_battle_time);

        yellowSlot = new FightTeamSlot();
        yellowSlot.side = 0;
        yellowSlot.progressBar = self.findViewById(R.id.evdanex_progress_yellow);

        yellowSlot.charmView = self.findViewById(R.id.evdanex_tv_yellow_charm_count);
        yellowSlot.levelView = self.findViewById(R.id.evdanex_tv_yellow_level);

        yellowSlot.idView = self.findViewById(R.id.video_fight_channel_id_tv_orange);
        slots.add(yellowSlot);

        greenSlot = new FightTeamSlot();
        greenSlot.side = 1;
        greenSlot.progressBar = self.findViewById(R.id.evdanex_progress_green);
        greenSlot.charmView = self.findViewById(R.id.evdanex_tv_green_charm_count);
        greenSlot.levelView = self.findViewById(R.id.evdanex_tv_green_level);
        greenSlot.idView = self.findViewById(R.id.video_fight_channel_id_tv_green);
        slots.add(greenSlot);
    }

    @Override
    public void onClick(View v) {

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
    public void resetView() {
        battleTime.setText("00:00");
        String numberStart = getContext().getString(R.string.cydemex_video_pk_panel_charm);
        yellowSlot.charmView.setNumber(numberStart);
        greenSlot.charmView.setNumber(numberStart);
    }


    @Override
    public void updateCharm(String greenCharm, String yellowCharm) {
        // The arguments come green first, then yellow. A null argument leaves that team's counter
        // as it is, so the presenter can update one side only.
        if (greenCharm != null) {
            greenSlot.charmView.setNumber(greenCharm);
        }

        if (yellowCharm != null) {
            yellowSlot.charmView.setNumber(yellowCharm);
        }
    }

    @Override
    public void updateLevel(String greenLevel, String yellowLevel) {

        if (greenLevel != null) {
            greenSlot.levelView.setText(greenLevel);
        }

        if (yellowLevel != null) {
            yellowSlot.levelView.setText(yellowLevel);
        }
    }

    @Override
    public void updateProgress(int greenProgress, int yellowProgress) {
        // -1 means no change. For example, updateProgress(40, -1) sets green to 40 and leaves
        // yellow where it was. Any other value goes straight to ProgressBar, which clamps it to
        // the bar's own range.
        if (greenProgress != -1) {
            greenSlot.progressBar.setProgress(greenProgress);
        }
        if (yellowProgress != -1) {
            yellowSlot.progressBar.setProgress(yellowProgress);
        }
    }

    @Override
    public void updateRemainTime(String remainTime) {
        if (remainTime != null) {
            battleTime.setText(remainTime);
        }
    }

    @Override
    public void updateSid(String greenSid, String orangeSid) {
        Logger.info("EvdaNexPanelView","updateSid greenSid = %s  ,orangeSid = %s",greenSid,orangeSid);
        // The orange id is shown on the yellow slot. There is no null check here, so String.format
        // shows a null id as the text ID: null.
        yellowSlot.idView.setText(String.format("ID: %s", orangeSid));
        greenSlot.idView.setText(String.format("ID: %s", greenSid));
    }

    static class FightTeamSlot {
        int side;
        ProgressBar progressBar;
        TickerView levelView;
        TextView idView;
        MultiScrollNumber charmView;

    }
}
