package com.duowan.cydemex.widget.wheel;

/**
 * Notified when the wheel starts and when it stops scrolling; both calls receive the wheel itself.
 */
public interface OnWheelScrollListener
{
    /** Scrolling listener interface
     * The onScrollingStarted() method is called whenever the wheel starts to scroll
     */
    void onScrollingStarted(WheelView wheel);

    /** Scrolling listener interface
     * The onScrollingFinished() method is called whenever the wheel finishes to scroll
     */
    void onScrollingFinished(WheelView wheel);
}
