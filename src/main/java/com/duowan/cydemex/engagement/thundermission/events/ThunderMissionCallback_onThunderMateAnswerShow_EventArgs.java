/*
 * Event payload that carries a single question id, stored as given by its constructor.
 */
package com.duowan.cydemex.engagement.thundermission.events;

public class ThunderMissionCallback_onThunderMateAnswerShow_EventArgs {
    public long questionId;

    public ThunderMissionCallback_onThunderMateAnswerShow_EventArgs(long questionId) {
        this.questionId = questionId;
    }
}
