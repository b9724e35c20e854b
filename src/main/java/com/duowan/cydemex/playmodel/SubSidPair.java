package com.duowan.cydemex.playmodel;

public class SubSidPair {

    /**
     * Takes subSid first, then topSid. The -1 field defaults are always overwritten here.
     */
    public SubSidPair(int subSid, int topSid) {
        this.subSid = subSid;
        this.topSid = topSid;
    }

    public int getTopSid() {
        return topSid;
    }

    public int getSubSid() {
        return subSid;
    }

    /** The old value of a change carried in this pair (the subSid slot). */
    public int getFirst() {
        return subSid;
    }

    /** The new value of a change carried in this pair (the topSid slot). */
    public int getSecond() {
        return topSid;
    }

    private int subSid = -1;
    private int topSid = -1;
}
