/*
 * Keeps an exponentially smoothed RTT score that starts at 1000.
 */
package com.privonix.smartdns.score;

import com.privonix.smartdns.SDnsCommon;

public class RttScoreCalulator implements IScoreCalulator {

    public long  mScore = 1000;
    public float delta = 0.7f;
    @Override
    public void addRtt(SDnsCommon.Rtt rtt) {
        // With delta 0.7, a score of 1000 and an RTT of 100 give 700 + 30 = 730; the cast drops
        // any fraction.
        mScore = (long)(mScore * delta + (1 - delta) * rtt.mRtt);
    }

    @Override
    public long getScore() {
        return mScore;
    }

    @Override
    public void setScore(long score) {
        mScore = score;
    }
}
