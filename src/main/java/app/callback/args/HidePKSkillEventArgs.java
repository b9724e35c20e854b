/*
 * Argument holder for a hide-PK-skill callback, with the team number in a public mutable field.
 */
package app.callback.args;

public class HidePKSkillEventArgs {
    public int team;

    public HidePKSkillEventArgs(int team2) {
        this.team = team2;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onHidePKSkill_EventArgs{team=" + this.team + '}';
    }
}
