package events;

/** Posted by the party's seat component two seconds after it resumes. */
public class SyleVelResumeEvent {
}
