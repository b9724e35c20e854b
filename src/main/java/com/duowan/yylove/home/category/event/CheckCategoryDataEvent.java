/*
 * Event payload pairing a tab id with a caller-supplied time value; the constructor sets both
 * public fields.
 */
package com.duowan.yylove.home.category.event;

public class CheckCategoryDataEvent {
    public int tabId;
    public long currentTime;

    public CheckCategoryDataEvent(int tabId, long currentTime) {
        this.tabId = tabId;
        this.currentTime = currentTime;
    }
}
