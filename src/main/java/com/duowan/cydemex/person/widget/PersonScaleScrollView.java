/*
 * A ScrollView that lets its first child be dragged past the top or bottom edge by a third of the
 * finger travel, then walks the child back to rest when the finger lifts. Touches pass through
 * onInterceptTouchEvent and onTouchEvent into commOnTouchEvent, which runs a small state machine
 * and moves the child with layout(). The child's resting bounds are saved in normal on the first
 * shifted move. A non-empty normal is what triggers animation on ACTION_UP. An optional
 * OnScrollListener hears about edge arrivals, plain scrolls, each shift and each step of the
 * return.
 */
package com.duowan.cydemex.person.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.duowan.cydemex.common.log.MLog;

public class PersonScaleScrollView extends ScrollView {
	private final static String TAG = "PersonScaleScrollView";
    /**
     * Damping factor: a 90-pixel finger move shifts the child by 30 pixels.
     */
    private final static int DELTA_FACTOR = 3;
    /**
     * INIT means no gesture is tracked, NOMAL means a press is recorded but no direction is chosen
     * yet, and UP and DOWN lock the direction until the finger lifts.
     */
    private enum State { INIT, UP, DOWN, NOMAL };

    private View inner;
	private float initTouchY;
	private float initTouchX;
	private State state;
	/**
	 * Holds the child's resting bounds. It is empty while nothing is stretched and is emptied
	 * again by animation().
	 */
	private Rect normal = new Rect();
	private OnScrollListener scrollListener;

	private float touchY;
	private float deltaY;
	private boolean isMoveing = false;
	/**
	 * Set by setInterceptTouchEvent; while it is false, moves are never taken from child views
	 * here.
	 */
	private boolean interceptTouchEvent = false;

	private Handler handler = new Handler();

	public PersonScaleScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = State.INIT;
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This press point is the reference for the later vertical-versus-horizontal test.
                initTouchX = ev.getX();
    			initTouchY = ev.getY();
                state = State.NOMAL;
                break;
            case MotionEvent.ACTION_UP:
                if (isNeedAnimation()) {
                    animation();
                }
                initTouchY = 0;
                touchY = 0;
                isMoveing = false;
                state = State.INIT;
                break;
            case MotionEvent.ACTION_MOVE:
                if(!interceptTouchEvent) {
                    break;
                }
                float curX = ev.getX();
                touchY = ev.getY();
                deltaY = touchY - initTouchY;
                float deltaX = curX - initTouchX;
                try {
                    // The superclass still sees the move so its own drag tracking stays current.
                    // Its result is ignored, and any exception is only logged.
                    super.onInterceptTouchEvent(ev);
                }catch (Exception exp) {
                    MLog.error(TAG, "onInterceptTouchEvent exp:%s", exp.getMessage());
                }
                // The gesture is taken only when the move is more vertical than horizontal. For
                // example, dy 40 with dx 10 intercepts, while dy 10 with dx 40 leaves the gesture
                // to the child.
                return Math.abs(deltaY) > Math.abs(deltaX);
        }
        try {
            super.onInterceptTouchEvent(ev);
        }catch (Exception exp) {
            MLog.error(TAG, "onInterceptTouchEvent exp: %s", exp.getMessage());
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is stretched; with no child, inner stays null and onTouchEvent
        // skips the stretch handling.
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (inner != null) {
			// A start value of 0 counts as no recorded start, so the first event that arrives
			// becomes the reference point, including a touch exactly at y 0.
			if(initTouchY == 0)
			{
				initTouchY = ev.getY();
                state = State.NOMAL;
			}
			commOnTouchEvent(ev);
		}

        try {
            super.onTouchEvent(ev);
        }catch (Exception exp) {
            MLog.error(TAG, "onTouchEvent exp:%s", exp.getMessage());
        }
		// True is returned for every event so this view keeps receiving the rest of the gesture.
		return true;
	}
	
	/**
	 * touch事件处理
	 * 
	 * @param ev
	 *            . MotionEvent
	 */
	public void commOnTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			initTouchY = ev.getY();
			state = State.NOMAL;
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == State.INIT) {
				break;
			}
			touchY = ev.getY();
			deltaY = touchY - initTouchY;
			// The direction is chosen once per gesture from the first nonzero delta and kept until
			// ACTION_UP.
			if (deltaY < 0 && state == State.NOMAL) {
				state = State.UP;
			} else if (deltaY > 0 && state == State.NOMAL) {
				state = State.DOWN;
			}

			if (state == State.UP) {
				// Upward drags stretch only once the bottom of the content is in view. After that,
				// isMoveing stays true until the finger lifts.
				if (getScrollY() + getHeight() >= inner.getMeasuredHeight()) {
					isMoveing = true;
				}
                // This clamp keeps the chosen direction: moving back past the start point gives 0,
                // so the child is not shifted.
                deltaY = (deltaY < 0 ? deltaY : 0);
			} else if (state == State.DOWN) {
				if (getScrollY() == 0 && getScrollY() <= deltaY) {
					isMoveing = true;
				}
				deltaY = (deltaY < 0 ? 0 : deltaY);
			}
			if (isMoveing && Math.abs(deltaY) > 0) {

				if (normal.isEmpty()) {
					// The bounds are captured once per stretch, so every later move is measured
					// from the resting place and not from an already shifted position.
					normal.set(inner.getLeft(), inner.getTop(),
							inner.getRight(), inner.getBottom());
				}

                // The cast happens before the integer division, which rounds toward zero; for
                // example, a deltaY of -95 gives a move of -31, which lifts the child 31 pixels.
                int move = (int)deltaY / DELTA_FACTOR;
				inner.layout(normal.left, normal.top + move,
						normal.right, normal.bottom + move);
                if (scrollListener != null) {
                    scrollListener.onMove(move);
                }
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isNeedAnimation()) {
				animation();
			}
			initTouchY = 0;
			touchY = 0;
			isMoveing = false;
			state = State.INIT;

			break;
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// Scroll position plus view height reaching the child's measured height means the bottom
		// of the content is in view.
		if (getScrollY() + getHeight() >= inner.getMeasuredHeight()) {

			if (scrollListener != null) {
				scrollListener.onScrollToBottom();
			}
		} else if (getScrollY() <= 10) {
			if (scrollListener != null) {
				scrollListener.onScrollToTop();
			}
		} else {
            if (scrollListener != null) {
                scrollListener.onScroll(l,t,oldl,oldt);
            }
        }
		// A scroll that starts from the top while no gesture is tracked is undone on the next
		// message-loop pass by scrolling back to 0.
		if(oldt == 0 && state == State.INIT)
		{
			handler.post(new Runnable() {
				@Override
				public void run() {
					scrollTo(0,0);
				}
			});
		}
	}

	/**
	 * 回缩动画
	 */
	private void animation() {

        // The child moves from its current top back to normal.top one pixel per posted step. For a
        // delta of 30, 31 steps are posted for index 0 to 30. The last step gives top minus 30,
        // which is normal.top, and bottom plus 0, which is normal.bottom.
        final int top = inner.getTop();
        final int bottom = normal.bottom;
        final int left = normal.left;
        final int right = normal.right;
        final int delta = top - normal.top;
        if (delta >= 0) {
            for (int i = 0; i <= delta; i++) {
                final int index = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollListener != null && delta >= 0) {
                            // onUp receives the offset still remaining, which counts down to 0 at
                            // the final step.
                            scrollListener.onUp(delta - index);
                        }
                        inner.layout(left, top - index, right, bottom
                            + delta - index);
                    }
                }, 1);
            }
        }else {
            // A negative delta means the child was lifted. Here i counts down to delta, so top
            // minus index lowers the child back; this branch never calls onUp.
            for (int i = 0; i >= delta; i--) {
                final int index = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inner.layout(left, top - index, right, bottom
                            + delta - index);
                    }
                }, 1);
            }
        }
		// Emptying the bounds makes isNeedAnimation false until the next stretch records them
		// again.
		normal.setEmpty();
	}

	// 判断是否需要动画
	private boolean isNeedAnimation() {
		return !normal.isEmpty();
	}

    /**
     * The Boolean is unboxed here, so the argument must not be null.
     */
    public void setInterceptTouchEvent(Boolean intercept) {
        interceptTouchEvent = intercept.booleanValue();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * onMove receives the current shift in pixels, which is negative when the child is lifted.
     * onUp receives the shift that remains during each return step of a downward stretch.
     */
    public interface OnScrollListener {
        public void onScrollToTop();
        public void onScrollToBottom();
        public void onScroll(int l, int t, int oldl, int oldt);
        public void onMove(int move);
        public void onUp(int move);
    }
}
