/*
 * Badge view that shows how many candidates there are. onCandidateList sets candidateCount from
 * the size of the uid list. refreshCount writes that number and hides the text when it is zero. A
 * successful join with isLiveTemplateCreate resets the count to zero. onEventBind and
 * onEventUnBind bind and release a CandidateEntranceEventProxy that is created once and reused.
 */
package com.fenvalor.sylevel.ui.view;

import app.log.Log2;
import app.message.SyleVelCandidateListEventArgs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.cydemex.gameapi.service.ChannelLifeCallback;
import com.cydemex.mobile.util.CollectionUtils;

/**
 * 显示候选人数量的入口
 */
public class CandidateEntrance extends RelativeLayout implements EventCompat, ChannelLifeCallback {
    public TextView countText;

    private int candidateCount;
    private EventBinder eventBinder;

    public CandidateEntrance(@NonNull Context context) {
        this(context, null);
    }

    public CandidateEntrance(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandidateEntrance(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.cydemex_candidate_entrance, this);
        findViews();
    }

    private void findViews() {
        countText = findViewById(R.id.cydemex_candidate_number);
    }

    private void refreshCount() {
        // The text is updated even when it is hidden, so the value is already current when it
        // becomes visible.
        countText.setText(candidateCount + "");
        countText.setVisibility(candidateCount > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onJoinChannelSuccess(long topSid, long subSid, boolean isLiveTemplateCreate) {
        // Only joins that create a live template clear the count; other joins keep the previous
        // number.
        if (isLiveTemplateCreate) {
            candidateCount = 0;
            refreshCount();
        }
    }

    @Override
    public void onLeaveChannel(long topSid, long subSid) {

    }

    @Override
    public void onLiveTemplateCreate() {

    }

    public void onCandidateList(SyleVelCandidateListEventArgs args) {
        Log2.d("CandidateEntrance", "onSyleVelCandidateList %s", args);
        // An empty list gives 0 and hides the badge; three uids show "3".
        if (!CollectionUtils.isEmpty(args.candidateUids)) {
            candidateCount = args.candidateUids.size();
        } else {
            candidateCount = 0;
        }
        refreshCount();
    }

    public void onEventBind() {
        // Created on the first bind and reused on later binds.
        if (null == eventBinder) {
            eventBinder = new CandidateEntranceEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (null != eventBinder) {
            eventBinder.unBindEvent();
        }
    }
}
