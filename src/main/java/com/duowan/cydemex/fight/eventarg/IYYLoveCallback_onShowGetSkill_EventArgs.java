/*
 * Event payload with a team number and a long skill type, both public and mutable; toString prints
 * them as IYYLoveCallback_onShowGetSkill_EventArgs{team=1, skillType=5}.
 */
package com.duowan.cydemex.fight.eventarg;

public class IYYLoveCallback_onShowGetSkill_EventArgs {
    public int team;
    public long skillType;
    public IYYLoveCallback_onShowGetSkill_EventArgs(int team,long skillType){
        this.team = team;
        this.skillType = skillType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IYYLoveCallback_onShowGetSkill_EventArgs{");
        sb.append("team=").append(team);
        sb.append(", skillType=").append(skillType);
        sb.append('}');
        return sb.toString();
    }
}
