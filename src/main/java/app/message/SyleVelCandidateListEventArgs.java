/*
 * Event payload whose constructor takes a list of CandidateInfo but stores it in a raw List field,
 * so readers get untyped elements and must cast them. Its toString delegates to the list's own
 * string form under the key mCandidateUids.
 */
package app.message;

import candidate.info.CandidateInfo;

import java.util.List;

public class SyleVelCandidateListEventArgs {
    public List candidateUids;

    public SyleVelCandidateListEventArgs(List<CandidateInfo> candidateUids) {
        this.candidateUids = candidateUids;
    }

    @Override
    public String toString() {
        return "IYYLoveLiveCallback_onSyleVelCandidateList_EventArgs{" +
                "mCandidateUids=" + candidateUids +
                '}';
    }
}
