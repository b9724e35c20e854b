/*
 * Receiver for team-fight updates: rich level, guest MVP, death state, team charm, leading state,
 * each side's weapon and team info. Only deathState may be null; every other object argument is
 * annotated non-null. The charm and team-info callbacks receive both the old and the new value.
 */
package midatia;

import app.seat.GuestSeat;
import com.duowan.cydemex.playmodel.newteamfight.state.seat.DeathState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MidaTiaCallback {

    void onRichLevelChange(@NotNull GuestSeat newSeat);

    void onGuestMvpChanged(int reason, int selected);

    void onDeathStateChange(int position, @Nullable DeathState deathState,
                            @NotNull Team leaderChangeTeam);

    void onTeamCharmUpdate(@NotNull Team oldValue, @NotNull Team newValue);

    void onLeadingStateChanged(@NotNull LeadingState leadingState);

    void onLeftWeaponChanged(@NotNull Weapon value);

    void onRightWeaponChanged(@NotNull Weapon value);

    void onTeamInfo(@NotNull Team oldInfo, @NotNull Team newInfo);

}
