package events;

/** Posted when this user's place in the video dating candidate line changes (joined or quit). */
public class CandidateStateChangedEvent {
}
