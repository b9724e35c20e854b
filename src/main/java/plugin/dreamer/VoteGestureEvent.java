/*
 * Public value holder for one vote gesture. It carries the start and end VoteMode, the drag
 * distances, the pointer count and index, a completion flag and a timestamp. The constructor
 * assigns every field once, in parameter order. These fields mirror the arguments of
 * VoteGestureListener.onHandle and onVoteFinished.
 */
package plugin.dreamer;

import androidx.annotation.NonNull;

import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher;

/**
 * 投票手势事件数据
 */
public class VoteGestureEvent {
    /**
     * VoteMode when the swipe was first recognized; the constructor expects it non-null.
     */
    public LiveVoteGestureDispatcher.VoteMode startMode;
    /**
     * VoteMode at the latest swipe update, which may differ from startMode.
     */
    public LiveVoteGestureDispatcher.VoteMode endMode;
    /**
     * Horizontal and vertical drag distances, in the same order as onHandle's distance arguments.
     */
    public float distanceX;
    public float distanceY;
    public int pointerCount;
    public int pointerIndex;
    /**
     * Marks whether the gesture has finished rather than still being in progress.
     */
    public boolean complete;
    public long timestamp;

    public VoteGestureEvent(@NonNull LiveVoteGestureDispatcher.VoteMode startMode,
                            @NonNull  LiveVoteGestureDispatcher.VoteMode endMode,
                            float distanceX,
                            float distanceY,
                            int pointerCount,
                            int pointerIndex,
                            boolean complete,
                            long timestamp) {
        this.startMode = startMode;
        this.endMode = endMode;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
        this.pointerCount = pointerCount;
        this.pointerIndex = pointerIndex;
        this.complete = complete;
        this.timestamp = timestamp;

    }
}
