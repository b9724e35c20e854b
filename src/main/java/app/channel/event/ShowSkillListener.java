/*
 * Told to show a gained skill for a team side and for a given duration.
 */
package app.channel.event;

public interface ShowSkillListener extends CallbackBase {

    void onShowGetSkill(boolean isCurrentLeftTeam, int skill, long duration);
}
