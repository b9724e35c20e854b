/*
 * Carries a uid with an array of contributor rank entries and renders both as one readable string.
 */
package app.message;

import app.proto.ContributorRankEntry;

public class ContributorRankListEventArgs {

    public long uid;
    public ContributorRankEntry[] ranks;

    public ContributorRankListEventArgs(long uid, ContributorRankEntry[] ranks) {
        this.uid = uid;
        this.ranks = ranks;
    }

    /**
     * Starts with the uid, then adds one bracketed segment per entry with rank, uid, amount,
     * avatar and nick, in array order. An empty array leaves just the uid inside the braces.
     */
    @Override
    public String toString() {
        // 128 is only a starting capacity; the builder grows for longer lists.
        StringBuilder sb = new StringBuilder(128);
        sb.append("IYYLoveLiveCallback_showContributorRankList_EventArgs{");
        sb.append("uid: ").append(uid);
        for (ContributorRankEntry item : ranks) {
            sb.append(" [");
            sb.append(" rank=" + item.rank + " uid=" + item.uid + " amount=" + item.amount
                    + " avatar=" + item.avatar + " nick=" + item.nick);
            sb.append("] ");
        }
        sb.append("}");
        return sb.toString();
    }
}
