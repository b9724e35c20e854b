package com.duowan.cydemex.engagement.view;

import proto.ActivityKeyInfo;
import proto.CandidateInfo;
import app.proto.SeatInfo;

import java.util.List;

public interface EngagementCallback {

    void onKeyInfo(ActivityKeyInfo info);

    void onHoldingMode(int state);

    void onPublishLover(SeatInfo seatA, SeatInfo seatB, boolean draw);

    /**
     * Candidates arrive split into left and right lists in one call.
     */
    void onUpdateCandidate(List<CandidateInfo> left, List<CandidateInfo> right);
}
