/*
 * Callbacks a view implements to get key info, a holding-mode state, both seats' session reports
 * with a draw flag, and candidate lists.
 */
package com.duowan.cydemex.engagement.view;

import app.proto.KeyInfo3;
import proto.CandidateInfo;
import app.proto.SessionReport;

import java.util.List;

public interface EngagementCallback {

    void onKeyInfo(KeyInfo3 info);

    void onHoldingMode(int state);

    void onPublishLover(SessionReport seatA, SessionReport seatB, boolean draw);

    void onUpdateCandidate(List<CandidateInfo> left, List<CandidateInfo> right);
}
