/*
 * Event payload with team, skill and lock flag as public mutable fields; toString renders team 2,
 * skill 3, unlocked as IYYLoveCallback_onShowPKSkill_EventArgs{team=2, skill=3, isLock=false}.
 */
package com.duowan.cydemex.fight.eventarg;

public class IYYLoveCallback_onShowPKSkill_EventArgs {
    public int team;
    public int skill;
    public boolean isLock;
    public IYYLoveCallback_onShowPKSkill_EventArgs(int team,int skill,boolean isLock){
        this.team = team;
        this.skill = skill;
        this.isLock = isLock;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IYYLoveCallback_onShowPKSkill_EventArgs{");
        sb.append("team=").append(team);
        sb.append(", skill=").append(skill);
        sb.append(", isLock=").append(isLock);
        sb.append('}');
        return sb.toString();
    }
}
