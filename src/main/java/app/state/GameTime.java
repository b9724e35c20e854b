/*
 * Immutable pair of a duration and a start time, both in seconds. It reports how many seconds
 * remain, measured against a clock corrected by the engagement model's time delta. Instances
 * compare by value on both fields.
 */
package app.state;

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

public final class GameTime {

    private final long duration;

    private final long startTime;

    /**
     * The first argument is kept as the duration that remainingSeconds adds to startTime.
     */
    public GameTime(final long endTime, final long startTime) {
        this.duration = endTime;
        this.startTime = startTime;
    }

    public final long remainingSeconds() {
        // A start time of zero or less means no start yet, and the method yields -1.
        if (startTime <= 0) {
            return -1;
        }
        final LoveEngagementModel engagementModel =
                LoveModelManager.getModel(LoveEngagementModel.class);
        // Without the engagement model, the local clock is used with no correction.
        final long delta = null != engagementModel ? engagementModel.getTimeDelta() : 0;
        final long serverTimeSeconds = System.currentTimeMillis() / 1000 + delta;
        // Example: start 1000, duration 60 and server time 1030 give 30; past the end the result
        // turns negative.
        return duration + startTime - serverTimeSeconds;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameTime)) {
            return false;
        }
        final GameTime gameTime = (GameTime) o;

        if (duration != gameTime.duration) {
            return false;
        }
        return startTime == gameTime.startTime;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(duration);
        result = 31 * result + Long.hashCode(startTime);
        return result;
    }

    @Override
    public String toString() {
        return "GameTime(duration=" + duration + ", startTime=" + startTime + ")";
    }

}
