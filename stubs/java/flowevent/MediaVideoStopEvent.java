// Stand-in for the media SDK's event (flowevent): a video stopped, with the time its counter
// runs out and its priority.
package flowevent;

public class MediaVideoStopEvent {
    private final long deadline;
    private final int priority;

    public MediaVideoStopEvent(long deadline, int priority) {
        this.deadline = deadline;
        this.priority = priority;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getPriority() {
        return priority;
    }
}
