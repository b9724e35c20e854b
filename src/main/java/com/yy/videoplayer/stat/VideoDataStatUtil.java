/*
 * Measures how evenly addPtsToList is called for a stream and turns the gaps into a jitter score.
 * Each call after the first stores the wall-clock gap since the previous call in that stream's
 * list while a 3000 ms window is open, and clears the list and opens a new window once it expires.
 * getFluency scores the stored gaps against their mean. The previous-call time and window start
 * are single static values shared by all streams, and each public method locks mFluency.
 */
package com.yy.videoplayer.stat;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class VideoDataStatUtil {
    private static final String TAG = "VideoWellatoStatUtil";

    private static final int DIS_TIME = 3000;
    private static long mTempPtsTime;
    private static long mTempPtsStatTime;

    /**
     * Values are ArrayList<Long> lists of gaps in milliseconds, created on demand by
     * createPtsList.
     */
    private static ConcurrentHashMap<Long, Object> mFluency = new ConcurrentHashMap<Long, Object>();

    /**
     * Returns -1 with fewer than two gaps and 0 if every gap is 0; for gaps 30 and 50 the mean is
     * 40, squares sum to 200, sqrt is 14.14, /2 is 7.07, /40 is 0.177, times 1000 gives 176.
     */
    public static int getFluency(long streamId) {
        synchronized (mFluency) {
            ArrayList<Long> ptsTimes = createPtsList(streamId);

            if (ptsTimes == null || ptsTimes.size() <= 1)
                return -1;

            double[] stdArray = new double[ptsTimes.size()];
            for (int i = 0; i < stdArray.length; i++) {
                stdArray[i] = ptsTimes.get(i);
            }

            double sum = 0;
            double totalTime = 0;
            int length = stdArray.length;
            for (int i = 0; i < length; i++) {
                totalTime += stdArray[i];
            }
            if (totalTime == 0) {
                return 0;
            }
            double averageTime = totalTime / length;

            for (int i = 0; i < length; i++) {
                sum += (stdArray[i] - averageTime) * (stdArray[i] - averageTime);
            }
            double fluency = (Math.sqrt(sum) / length) / averageTime * 1000;
            return (int) fluency;
        }
    }

    public static void addPtsToList(long streamId, long streamPts) {
        synchronized (mFluency) {
            long time = System.currentTimeMillis();
            ArrayList<Long> ptsTimes = createPtsList(streamId);
            long periodTime = time - mTempPtsTime;
            // Right after a reset the call only records the time.
            if (mTempPtsTime != 0) {
                // The window start begins at 0, so the first gap after a reset clears the list and
                // opens the window instead of being stored.
                if (System.currentTimeMillis() - mTempPtsStatTime < DIS_TIME) {
                    ptsTimes.add(periodTime);
                } else {
                    ptsTimes.clear();
                    mTempPtsStatTime = System.currentTimeMillis();
                }
            }
            mTempPtsTime = time;
        }
    }

    /**
     * Callers hold the mFluency lock; even a read through getFluency leaves an empty list in the
     * map.
     */
    private static ArrayList<Long> createPtsList(long streamId) {
        ArrayList<Long> ptsTimes = (ArrayList<Long>) mFluency.get(streamId);
        if (ptsTimes == null) {
            ptsTimes = new ArrayList<>();
            mFluency.put(streamId, ptsTimes);
        }

        return ptsTimes;
    }

    /**
     * The timing reset applies to all streams, since those fields are not per stream.
     */
    public static void clearPtsTimes(long streamId) {
        synchronized (mFluency) {
            mFluency.remove(streamId);
            mTempPtsTime = 0;
            mTempPtsStatTime = 0;
        }
    }
}
