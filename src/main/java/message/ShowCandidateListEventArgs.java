package message;

import candidateevent.ShowCandidateListEvent;

/** The plugin bus's form of ShowCandidateListEvent. */
public class ShowCandidateListEventArgs extends ShowCandidateListEvent {
}
