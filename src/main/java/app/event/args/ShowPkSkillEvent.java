/*
 * Carries the team, skill code and lock flag of a PK skill.
 */
package app.event.args;

public class ShowPkSkillEvent {
    public int team;
    public int skill;
    public boolean isLock;

    /**
     * The lock argument is stored in isLock.
     */
    public ShowPkSkillEvent(int team, int skill, boolean lock) {
        this.team = team;
        this.skill = skill;
        this.isLock = lock;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onShowPKSkill_EventArgs{" +
                "team=" + team +
                ", skill=" + skill +
                ", isLock=" + isLock +
                '}';
    }
}
