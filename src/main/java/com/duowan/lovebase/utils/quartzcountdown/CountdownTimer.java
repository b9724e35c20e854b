package com.duowan.lovebase.utils.quartzcountdown;

import com.duowan.cydemex.bizmodel.util.QuartzCountdown;

/**
 * The main-looper countdown (QuartzCountdown) under the name the plugin's activity models use:
 * their listeners are told of this timer, and their builder makes one.
 */
public class CountdownTimer extends QuartzCountdown {

    public interface CountdownListener extends QuartzCountdown.Listener {
        void onTic(CountdownTimer timer, long millisUntilFinished);

        void onStopped(CountdownTimer timer);

        @Override
        default void onTic(QuartzCountdown countdown, long millisUntilFinished) {
            onTic((CountdownTimer) countdown, millisUntilFinished);
        }

        @Override
        default void onStopped(QuartzCountdown countdown) {
            onStopped((CountdownTimer) countdown);
        }
    }

    /** The name the room's countdown ring gives CountdownListener. */
    public interface Listener extends CountdownListener {
    }

    protected CountdownTimer(Builder b) {
        super(b);
    }

    public static class CountdownTimerBuilder extends QuartzCountdown.Builder {
        @Override
        public CountdownTimerBuilder setDuration(long ms) {
            super.setDuration(ms);
            return this;
        }

        @Override
        public CountdownTimerBuilder setInterval(long ms) {
            super.setInterval(ms);
            return this;
        }

        @Override
        public CountdownTimerBuilder setListener(QuartzCountdown.Listener l, boolean weak) {
            super.setListener(l, weak);
            return this;
        }

        @Override
        public CountdownTimer build() {
            return new CountdownTimer(this);
        }
    }
}
