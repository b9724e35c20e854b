/*
 * Stand-in for the media framework's render smoothness counter (part of the decoder library,
 * not shipped): the intervals between rendered frames over a window, and how much they vary.
 */
package com.yy.mediaframework.decoder;

import java.util.ArrayList;
import java.util.List;

public class SmoothnessCounter {

    private final long mWindowMs;
    private final List<Long> mIntervals = new ArrayList<>();
    private long mFirstTs = -1;
    private long mLastTs = -1;

    public SmoothnessCounter(long windowMs) {
        mWindowMs = windowMs;
    }

    /** Counts a frame rendered at tsMs; true once the window is full. */
    public boolean RenderOneFrame(long tsMs) {
        if (mLastTs >= 0) {
            mIntervals.add(tsMs - mLastTs);
        } else {
            mFirstTs = tsMs;
        }
        mLastTs = tsMs;
        return tsMs - mFirstTs >= mWindowMs;
    }

    /** Standard deviation over mean of the intervals of the window, then a new window starts. */
    public double ComputeCoefficientOfVariationAndReset() {
        double mean = 0;
        for (long interval : mIntervals) {
            mean += interval;
        }
        double result = 0;
        if (!mIntervals.isEmpty() && mean > 0) {
            mean /= mIntervals.size();
            double variance = 0;
            for (long interval : mIntervals) {
                variance += (interval - mean) * (interval - mean);
            }
            result = Math.sqrt(variance / mIntervals.size()) / mean;
        }
        mIntervals.clear();
        mFirstTs = mLastTs;
        return result;
    }

    public long GetIntervalMilliTs() {
        return mWindowMs;
    }

    public void ResetToInitialState() {
        mIntervals.clear();
        mFirstTs = -1;
        mLastTs = -1;
    }
}
