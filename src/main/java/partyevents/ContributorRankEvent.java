package partyevents;

import app.proto.ContributorRankEntry;

/** The contributor rank list of a user of the party room. */
public class ContributorRankEvent {
    public final long uid;
    public final ContributorRankEntry[] contributors;

    public ContributorRankEvent(long uid, ContributorRankEntry[] contributors) {
        this.uid = uid;
        this.contributors = contributors;
    }
}
