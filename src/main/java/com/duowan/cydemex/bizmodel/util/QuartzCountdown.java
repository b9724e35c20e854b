package com.duowan.cydemex.bizmodel.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * Countdown on the main looper: ticks every interval with the time left, ends with a tick of 0
 * and onStopped. stop() ends early with onStopped; cancel() ends without it.
 */
public class QuartzCountdown {

    public interface Listener {
        void onTic(QuartzCountdown countdown, long millisUntilFinished);

        void onStopped(QuartzCountdown countdown);
    }

    /** The listener under the name the play models use. */
    public interface CountdownListener extends Listener {
    }

    /** The listener under the name the fight model uses. */
    public interface QuartzCountdownListener extends Listener {
    }

    private final long durationMs;
    private final long intervalMs;
    private Listener strongListener;
    private WeakReference<Listener> weakListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endAt;
    private boolean started;
    private boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            Listener l = listener();
            if (left <= 0) {
                stopped = true;
                if (l != null) {
                    l.onTic(QuartzCountdown.this, 0);
                    l.onStopped(QuartzCountdown.this);
                }
                return;
            }
            if (l != null) {
                l.onTic(QuartzCountdown.this, left);
            }
            handler.postDelayed(this, Math.min(intervalMs, left));
        }
    };

    protected QuartzCountdown(Builder b) {
        durationMs = b.durationMs;
        intervalMs = b.intervalMs > 0 ? b.intervalMs : 1000;
        if (b.weak) {
            weakListener = new WeakReference<>(b.listener);
        } else {
            strongListener = b.listener;
        }
    }

    private Listener listener() {
        return weakListener != null ? weakListener.get() : strongListener;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        endAt = SystemClock.elapsedRealtime() + durationMs;
        tick.run();
    }

    /** Ends the countdown and tells the listener. */
    public void stop() {
        if (!started || stopped) {
            stopped = true;
            return;
        }
        cancel();
        Listener l = listener();
        if (l != null) {
            l.onStopped(this);
        }
    }

    /** Ends the countdown without telling the listener. */
    public void cancel() {
        stopped = true;
        handler.removeCallbacks(tick);
    }

    /** Stops without telling the listener and lets start() run the countdown again. */
    public void reset() {
        cancel();
        started = false;
        stopped = false;
    }

    public void release() {
        cancel();
        strongListener = null;
        weakListener = null;
    }

    public boolean isStarted() {
        return started && !stopped;
    }

    public boolean isStopped() {
        return stopped;
    }

    public static class Builder {
        private long durationMs;
        private long intervalMs = 1000;
        private Listener listener;
        private boolean weak;

        public Builder setDuration(long ms) {
            durationMs = ms;
            return this;
        }

        public Builder duration(long ms) {
            return setDuration(ms);
        }

        public Builder setDurationMs(long ms) {
            return setDuration(ms);
        }

        public Builder setTotalMillis(long ms) {
            return setDuration(ms);
        }

        public Builder setTime(long ms) {
            return setDuration(ms);
        }

        public Builder durationMs(long ms) {
            return setDuration(ms);
        }

        public Builder setInterval(long ms) {
            intervalMs = ms;
            return this;
        }

        public Builder interval(long ms) {
            return setInterval(ms);
        }

        public Builder setIntervalMs(long ms) {
            return setInterval(ms);
        }

        public Builder setIntervalMillis(long ms) {
            return setInterval(ms);
        }

        public Builder intervalMs(long ms) {
            return setInterval(ms);
        }

        /** weak: hold the listener by a weak reference only. */
        public Builder setListener(Listener l, boolean weak) {
            listener = l;
            this.weak = weak;
            return this;
        }

        public Builder listener(Listener l, boolean weak) {
            return setListener(l, weak);
        }

        public QuartzCountdown build() {
            return new QuartzCountdown(this);
        }
    }

    /** The builder under the name the fight model uses. */
    public static class QuartzCountdownBuilder extends Builder {
    }

    /** The builder under the name the gift model uses. */
    public static class CountdownTimerBuilder extends Builder {
    }
}
