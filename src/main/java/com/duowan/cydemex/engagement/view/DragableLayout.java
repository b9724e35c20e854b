/*
 * Lays out children that can be dragged with a ViewDragHelper, each kept inside the layout's
 * bounds. When the video component's view-created event arrives over the bus, the layout finds its
 * media view. Later taps, meaning a down and up that move less than the touch slop, are forwarded
 * to that view's click handler, and the layout claims touches only when they land on the visible
 * media view. Bus binding starts in every constructor, is redone on attach and is dropped on
 * detach.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.eventargs.Engagement_videoComponent_onViewCreated_EventArgs;
import com.duowan.cydemex.engagement.video.MediaView2;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;

public class DragableLayout extends FrameLayout implements EventCompat {

    private static final String TAG = "DragableLayout";

    protected ViewDragHelper mViewDragHelper;
    private MediaView2 mMediaView;
    protected int mTouchSlop;

    private EventBinder mDragableLayoutSniperEventBinder;

    /**
     * Position of the last ACTION_DOWN, which ACTION_UP compares against the touch slop to tell a
     * tap from a drag.
     */
    float mEventX = 0;
    float mEventY = 0;

    public DragableLayout(Context context) {
        super(context);
        init();
    }

    public DragableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this, so bus binding begins before the view is attached to a window.
     */
    protected void init() {
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragCallback());
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        onEventBind();
    }

    @BusEvent
    protected void onViewCreated(Engagement_videoComponent_onViewCreated_EventArgs param) {
        MLog.debug(TAG, "->onViewCreated ");
        // mMediaView stays null until this event arrives. Until then taps are not forwarded and
        // onTouchEvent returns false.
        mMediaView = (MediaView2) findViewById(R.id.mediaView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        // Resetting the helper at the start or abort of a gesture keeps a new gesture from
        // carrying on a previous drag.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            mViewDragHelper.cancel();
        }

        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mEventX = event.getX();
                mEventY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // With a slop of 16 px, a down at (100,100) and an up at (110,95) differ by 10 and
                // 5, so it counts as a tap. An up at (120,100) differs by 20 and does not.
                if ((Math.abs(mEventX - event.getX()) < mTouchSlop)
                        && (Math.abs(mEventY - event.getY()) < mTouchSlop)
                        && mMediaView != null) {
                    mMediaView.onMediaViewClick(event);
                }
                break;
        }

        // The helper sees every event, whether or not it was treated as a tap.
        mViewDragHelper.processTouchEvent(event);

        final float x = event.getX();
        final float y = event.getY();
        boolean isDragEvent = false;

        // Returning false on ACTION_DOWN, because the touch is off the media view or it is hidden,
        // means the rest of that gesture is not delivered here.
        if (null != mMediaView) {
            isDragEvent = mViewDragHelper.isViewUnder(mMediaView, (int) x, (int) y)
                    & mMediaView.getVisibility() == View.VISIBLE;
        }

        return isDragEvent;
    }

    /**
     * Tests the event's coordinates against myView's bounds using the drag helper. A null view
     * yields false.
     */
    protected boolean isTouchEventOnMyView(MotionEvent event, View myView) {
        if (myView == null) {
            MLog.info(TAG, "isTouchEventOnMyView ： myView == null, so return false");
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        boolean isDragEvent = mViewDragHelper.isViewUnder(myView, (int) x, (int) y);
        MLog.info(TAG, "isTouchEventOnMyView ： " + isDragEvent);
        return isDragEvent;
    }

    class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child under the pointer may be captured and dragged, not only the media view.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the child between the left padding and the right edge; right padding is
            // ignored. With width 1000, child 300 and padding 20, a left of -5 becomes 20, 800
            // becomes 700, and 400 is kept.
            if (getPaddingLeft() > left) {
                return getPaddingLeft();
            } else if (getWidth() - child.getWidth() < left) {
                return getWidth() - child.getWidth();
            } else {
                return left;
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the child between 0 and height minus child height, ignoring padding. With
            // height 800 and child 200, a top of 650 becomes 600.
            if (top < 0) {
                return 0;
            } else if (top > getHeight() - child.getHeight()) {
                return getHeight() - child.getHeight();
            } else {
                return top;
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding again on attach lets bus events reach the view after an earlier detach.
        onEventUnBind();
        onEventBind();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While off-window the view stops receiving bus events; onAttachedToWindow binds again.
        onEventUnBind();
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused across bind and unbind cycles.
        if(mDragableLayoutSniperEventBinder == null){
            mDragableLayoutSniperEventBinder = new DragableLayout$$EventBinder();
        }
        mDragableLayoutSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if(mDragableLayoutSniperEventBinder != null){
            mDragableLayoutSniperEventBinder.unBindEvent();
        }
    }
}
