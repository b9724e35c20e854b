/*
 * Immutable-by-convention holder for a channel kick notification: the constructor copies its seven
 * arguments into public fields, storing the reason array reference as given.
 */
package com.duowan.cydemex.engagement.dialog;

/**
 * 通知频道踢人通知
 */
public class OnKickOffChannel_EventArgs {
    public long mTopSid;

    public long mSubSid;

    public long mToSubSid;

    public long mAdmin;

    public long mBeKicked;

    /**
     * Duration in seconds, so 60 means one minute.
     */
    public int mSecs; // 被踢时间，单位秒

    public byte[] mReason = null; // 踢人原因

    public OnKickOffChannel_EventArgs(long mTopSid, long mSubSid, long mToSubSid, long mAdmin, long mBeKicked, int mSecs, byte[] mReason) {
        this.mTopSid = mTopSid;
        this.mSubSid = mSubSid;
        this.mToSubSid = mToSubSid;
        this.mAdmin = mAdmin;
        this.mBeKicked = mBeKicked;
        this.mSecs = mSecs;
        this.mReason = mReason;
    }
}
