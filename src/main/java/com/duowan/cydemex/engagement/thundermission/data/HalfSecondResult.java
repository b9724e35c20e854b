/*
 * Holds one player's half-second result: the uid and where the pointer stopped.
 */
package com.duowan.cydemex.engagement.thundermission.data;

public class HalfSecondResult {

    public long uid;
    public long pointerValue;

    public HalfSecondResult(long uid, long pointerValue) {
        this.uid = uid;
        this.pointerValue = pointerValue;
    }
}
