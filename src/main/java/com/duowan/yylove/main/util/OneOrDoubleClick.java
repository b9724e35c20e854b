/*
 * Keeps timestamps for detecting double clicks within 350 ms and for limiting refreshes to one per
 * 30 seconds. lastRefreshTime starts at construction time, so refresh returns false until 30
 * seconds have passed.
 */
package com.duowan.yylove.main.util;

public class OneOrDoubleClick {

    private long firstClickTime = 0L;
    private long secondClickTime = 0L;

    private static final long INTERVAL_SCROLL = 350l;
    private static final long INTERVAL_REFRESH = 30000l ;

    private long lastRefreshTime = System.currentTimeMillis();

    public boolean refresh() {
        boolean refresh = false;
        if (lastRefreshTime == 0) {
            lastRefreshTime = System.currentTimeMillis();
        } else {
            long currentRefreshTime = System.currentTimeMillis();
            // abs also accepts a backward clock jump of 30 s or more. For example, last=0 and
            // now=31000 gives 31000 ≥ 30000, so it returns true and last becomes 31000.
            long refreshInterval = Math.abs(currentRefreshTime - lastRefreshTime);
            refresh = refreshInterval >= INTERVAL_REFRESH;
            if (refresh) {
                lastRefreshTime = currentRefreshTime;
            }
        }
        return refresh;
    }

    public  boolean isDoubleClick() {
        // Both times start at 0, so this returns true before any click is recorded.
        return Math.abs(secondClickTime - firstClickTime) <= INTERVAL_SCROLL;
    }


    public void setFirstClickTime() {
        this.firstClickTime = System.currentTimeMillis();
    }

    public void setSecondClickTime() {
        this.secondClickTime = System.currentTimeMillis();
    }
}
