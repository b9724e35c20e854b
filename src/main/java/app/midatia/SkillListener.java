package app.midatia;

/**
 * Told by MidaTiaSkillTracker when the skill of the left or the right team changes.
 */
public interface SkillListener {
    void onLeftSkillChanged(MidaTiaSkill skill);

    void onRightSkillChanged(MidaTiaSkill skill);
}
