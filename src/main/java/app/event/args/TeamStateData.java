package app.event.args;

import com.cydemex.gameapi.service.UserInfo2;

import java.util.List;

/**
 * Immutable holder of the uids, gifts, enabled flag and name of a team.
 */
public class TeamStateData {
    private final List uids;
    private final List gifts;
    private final boolean enabled;
    private final String name;

    /**
     * The lists are stored as passed rather than copied, so later changes by the caller show
     * through the getters.
     */
    public TeamStateData(List<Long> uids, List<UserInfo2> gifts, boolean enabled, String name) {
        this.uids = uids;
        this.gifts = gifts;
        this.enabled = enabled;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List getUids() {
        return uids;
    }

    public List getGifts() {
        return gifts;
    }
}
