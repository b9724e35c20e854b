/*
 * Wraps one DrareDexEntry, declared non-null at construction, set once and returned unchanged by
 * its getter.
 */
package com.duowan.yylove.home.event;

import android.support.annotation.NonNull;

import com.duowan.cydemex.discover.draredex.DrareDexEntry;

public class InsertWeekRankDataEvent {
    private DrareDexEntry entry;

    public InsertWeekRankDataEvent(@NonNull DrareDexEntry entry) {
        this.entry = entry;
    }

    public DrareDexEntry getEntry() {
        return entry;
    }
}
