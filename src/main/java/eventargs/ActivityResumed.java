package eventargs;

import com.duowan.cydemex.playmodel.midatia.entity.FightTeam;

/**
 * The team fight's answer to joining a team or asking for the user's team: the result code and
 * the team the user is in (unknown until a join succeeds).
 */
public class ActivityResumed {
    public final int code;
    public final FightTeam team;
    /** The same team, under the name the PK panel reads. */
    public final FightTeam status;

    public ActivityResumed(int code, FightTeam team) {
        this.code = code;
        this.team = team;
        this.status = team;
    }
}
