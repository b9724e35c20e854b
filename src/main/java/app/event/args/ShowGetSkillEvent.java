/*
 * Carries a team index and skill type for showing a gained skill, with a fixed display duration.
 */
package app.event.args;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class ShowGetSkillEvent {
    public int team;
    public int skillType;

    public ShowGetSkillEvent(int team, int skillType) {
        this.team = team;
        this.skillType = skillType;
    }

    public boolean isLeftTeam() {
        LogInjectManager.info("Inject_IYYLoveCallback_onShowGetSkill_EventArgs", new Object[]{"isLeftTeam"});
        // Team 0 is left, and SendGiftEvent.getTeam produces 0 for its left team.
        return team == 0;
    }

    public long getShowDuration() {
        LogInjectManager.info("Inject_IYYLoveCallback_onShowGetSkill_EventArgs", new Object[]{"showDuration"});
        // Returns the constant 6000 whatever the team or skill.
        return 6000;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onShowGetSkill_EventArgs{" +
                "team=" + team +
                ", skillType=" + skillType +
                '}';
    }
}
