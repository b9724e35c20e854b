/*
 * Event payload pairing an int team with a long skillType; both are public, mutable fields that
 * the constructor assigns.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

public class PkCallBack_onShowGetSkill_EventArgs {
    public PkCallBack_onShowGetSkill_EventArgs(int team, long skillType) {
        this.team = team;
        this.skillType = skillType;
    }

    public int team;
    public long skillType;

}
