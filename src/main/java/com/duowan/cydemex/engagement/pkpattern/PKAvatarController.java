/*
 * Tracks one seat's animation state as two values: the last requested event status and the UI
 * status actually showing. setEventStatus turns a request into a seat animation through
 * AvatarCallback only when the UI status allows it. setUiStatus lets the view set states such as
 * the tombstone directly. A callback must be set before any request that starts or stops an
 * animation.
 */
package com.duowan.cydemex.engagement.pkpattern;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;

public class PKAvatarController {

    private UIStatus mUiStatus = UIStatus.NORMAL;

    /**
     * Recorded even when a request changes nothing on screen, so repeating it is ignored until a
     * different status is asked for. For example, ALARM while the tombstone shows plays nothing,
     * yet it blocks a second ALARM.
     */
    private EventStatus mEventStatus = EventStatus.NORMAL;

    private AvatarCallback mCallback;

    /**
     * Used only in the log line.
     */
    private long uid;

    public enum EventStatus {
        NORMAL,    //正常状态，无任何动效
        DEAD,   //死亡
        REVIVE, //复活
        ALARM //铃声
    }

    public enum UIStatus {
        NORMAL,               //普通
        PLAYING_DEATH,        //正在播放死亡动效
        PLAYING_REVIVE,       //播放复活动效
        PLAYING_ALARM,        //播放闹钟动效
        SHOW_TOMBSTONE        //死亡动效播放以后停在此状态
    }

    public interface AvatarCallback {
        void showSvgaAnimator(int resId, int cycle);

        void stopSvgaAnimator();
    }

    /**
     * Resets both statuses without calling the callback, so callers stop the animations
     * themselves.
     */
    public void release() {
        mUiStatus = UIStatus.NORMAL;
        mEventStatus = EventStatus.NORMAL;
    }

    public synchronized void setEventStatus(EventStatus status) {
        MLog.debug("PKAvatarController", "uid:%d, mEventStatus\uff1a" + mEventStatus + ";uiStatus:" + mUiStatus +
                ";status:" +
                status, uid);
        if (mEventStatus != status) {

            if (status == EventStatus.ALARM) {
                if (mUiStatus == UIStatus.NORMAL) {
                    setUiStatus(UIStatus.PLAYING_ALARM);
                    mCallback.showSvgaAnimator(R.raw.newalarm, 0);
                }
            } else if (status == EventStatus.REVIVE) {
                if (mUiStatus == UIStatus.SHOW_TOMBSTONE) {
                    setUiStatus(UIStatus.PLAYING_REVIVE);
                    mCallback.showSvgaAnimator(R.raw.newrevive, 1);
                }
            } else if (status == EventStatus.DEAD) {
                // Death may interrupt an alarm but not a revive or the tombstone.
                if ((mUiStatus == UIStatus.NORMAL)
                        || (mUiStatus == UIStatus.PLAYING_ALARM)
                        ) {
                    setUiStatus(UIStatus.PLAYING_DEATH);
                    mCallback.showSvgaAnimator(R.raw.death, 1);
                }
            } else if (status == EventStatus.NORMAL) {
                if (mUiStatus != UIStatus.NORMAL) {
                    setUiStatus(UIStatus.NORMAL);
                    mCallback.stopSvgaAnimator();
                }
            }

            mEventStatus = status;
        }
    }

    public synchronized void setUiStatus(UIStatus uiStatus) {
        if (mUiStatus != uiStatus) {
            mUiStatus = uiStatus;
        }
    }

    /**
     * True only once the tombstone is set, not while the death animation is playing.
     */
    public boolean isDeaded() {
        return mUiStatus == UIStatus.SHOW_TOMBSTONE;
    }

    public boolean isPlayingAlarm() {
        return mUiStatus == UIStatus.PLAYING_ALARM;
    }

    public void setCallback(AvatarCallback mCallback) {
        this.mCallback = mCallback;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
