/*
 * Event payload class with no fields, built through a no-argument constructor.
 */
package com.duowan.cydemex.engagement.thundermission.events;

public class ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs {

    public ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs() {
    }
}
