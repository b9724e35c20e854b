/*
 * Hosts draggable tag views in a relative layout, each placed by its left and top margins, and
 * turns raw touches into gestures. A press picks the tag under the finger and schedules a long
 * press after 1300 ms. A release within 10 px either flips a quickly tapped tag's text side or, on
 * empty space, asks the TagManipulator to add a tag. Larger travel drags the tag, clamped to the
 * view. The touch fields carry state from event to event, so each gesture relies on ACTION_DOWN
 * resetting them.
 */
package com.duowan.qa.ybug.ui.tag;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.ui.TagView;

import java.util.ArrayList;
import java.util.List;

public class TagCloudView extends RelativeLayout {
    private static String TAG = "TagCloudView";
    private int x;
    private int y;
    /**
     * Tag position at press time; together with x and y it keeps the grab point under the finger
     * while dragging.
     */
    private int tagViewLeft;
    private int tagViewTop;
    /**
     * Null for a press on empty space, and cleared once the long press fires.
     */
    private TagView tagView;
    private long nowPressTime;
    /**
     * Set by the long press so that the release ending that press adds no tag.
     */
    private boolean runnableStart;
    private Runnable clickTagRunnable = new ClickTagRunnable(this);
    private Handler mHandler = new Handler();
    private List<TagView> arrayList = new ArrayList<TagView>();
    private TagManipulator mTagManipulator;


    public TagCloudView(Context context) {
        super(context);
        init();
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            this.setClipChildren(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x1 = (int) event.getX();
        int y1 = (int) event.getY();
        int xOffset = x1 - x;
        int yOffset = y1 - y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tagView = null;
                x = x1;
                y = y1;
                nowPressTime = System.currentTimeMillis();
                boolean isClickChild = CheckClickChild(x1, y1);
                if (isClickChild) {
                    tagViewLeft = tagView.getLeft();
                    tagViewTop = tagView.getTop();
                    mHandler.postDelayed(clickTagRunnable, 1300);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 取消 Post 事件
                mHandler.removeCallbacksAndMessages(null);
                // Both axes must stay under 10 px to count as a tap; larger travel ends as a final
                // move to the release point.
                if (Math.abs(xOffset) < 10 && Math.abs(yOffset) < 10) {
                    // Also reached after a long press, because onActionDown cleared tagView;
                    // onClickBlankArea then only resets runnableStart.
                    if (tagView == null) {
                        onClickBlankArea(x1, y1);
                        break;
                    }
                    // A tap held between 800 and 1300 ms does nothing.
                    if (System.currentTimeMillis() - nowPressTime < 800) {
                        onClickTag();
                    }
                    tagView = null;
                    break;
                }
                // 移动距离较大时，按移动处理
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(xOffset) > 10 || Math.abs(yOffset) > 10) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                moveTo(x1, y1);
                break;
            default:
                tagView = null;
                break;
        }
        // Consuming every event, even a press on empty space, keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    class ClickTagRunnable implements Runnable {
        final TagCloudView tagCloudView;

        ClickTagRunnable(TagCloudView tagCloudView) {
            this.tagCloudView = tagCloudView;
        }

        @Override
        public void run() {
            tagCloudView.onActionDown();
        }
    }

    /**
     * The first blank tap after a long press only clears the flag; any other blank tap adds a tag
     * at the tap point.
     */
    private void onClickBlankArea(int x1, int y1) {
        if (runnableStart) {
            runnableStart = false;
        } else {
            if (mTagManipulator != null) {
                mTagManipulator.addNewTag(x1, y1);
            }
        }
    }

    /**
     * Shows the menu and clears tagView, so the coming release is taken as a blank tap that
     * onClickBlankArea ignores.
     */
    private void onActionDown() {
        if (tagView != null) {
            if (mTagManipulator != null) {
                mTagManipulator.popTagViewMenu(tagView);
            }
            runnableStart = true;
            tagView = null;
        }
    }

    /**
     * Moves the text to the other side of the anchor and shifts leftMargin by the text width so
     * the anchor stays put, but only if the flipped tag still fits.
     */
    private void onClickTag() {
        if (tagView != null) {
            int tx = tagView.getLeft();
            int tw = tagView.getWidth();
            int tagCloudW = getWidth();
            int tw2 = tagView.getTextView().getWidth();
            Log.d(TAG, "tx: " + tx + " tw: " + tw2 + " tagCloudW: " + tagCloudW);
            // 改变 TextView 方向
            int dir = tagView.getDir();
            LayoutParams layoutParams = (LayoutParams) tagView.getLayoutParams();
            // E.g. tx=300, tw2=200 passes and leftMargin becomes 100; tx=150 leaves the tag as is.
            // Any other dir changes nothing.
            if (dir == 0) {
                // 比如 tx=300, tw=300, tagCloudW=1080
                if (tx > tw2) {
                    // 改变 TextView 方向
                    tagView.changeDir();
                    layoutParams.leftMargin = tx - tw2;
                    tagView.setLayoutParams(layoutParams);
                }
            } else if (dir == 1) {
                // Flips only while tag width plus one more text width stays under the canvas
                // width, e.g. tx=300, tw=400, tw2=200 gives 900, so leftMargin becomes 500.
                if ((tw + tx + tw2) < tagCloudW) {
                    // 改变 TextView 方向
                    tagView.changeDir();
                    // 因为右侧时，整个View都在 Anchor 的右侧，所以 leftMargin 需要向右偏移
                    layoutParams.leftMargin = tx + tw2;
                    tagView.setLayoutParams(layoutParams);
                }
            }
        }
    }


    /**
     * Ignores null and any view not made by newTag; otherwise the tag leaves both the view tree
     * and the list.
     */
    public void removeTagView(TagView item) {
        if (item != null) {
            int exist = arrayList.indexOf(item);
            if (exist != -1) {
                removeView(item);
                arrayList.remove(item);
            }
        }
    }


    /**
     * A press at (150,120) on a tag at (100,100) gives a gap of (50,20), so the finger at
     * (400,300) puts the tag at (350,280) before clamping.
     */
    private void moveTo(int x1, int y1) {
        if (tagView != null) {
            int xOffset = x - tagViewLeft;
            int yOffset = y - tagViewTop;
            x1 = x1 - xOffset;
            y1 = y1 - yOffset;
            Point lastPoint = caluNewPosition(x1, y1);
            int xpos = lastPoint.x;
            int ypos = lastPoint.y;
            // New params replace the old ones, so only the two margins survive.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = xpos;
            layoutParams.topMargin = ypos;
            tagView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Puts the anchor dot on (x, y), with text to its right in the left half of the view and to
     * its left otherwise; the tag starts hidden. Before layout getWidth() is 0, so any
     * non-negative x takes the right-hand branch.
     */
    public TagView newTag(int x, int y, String content, int iconResId, int iconHoverResId) {
        TagView item = new TagView(getContext());
        arrayList.add(item);
        Point p = item.getAnchorOffset();
        addView(item);
        item.setRippleViewResource(iconResId, iconHoverResId);
        item.setTextViewBackgroundResource(R.drawable.btg_bg_tag_left, R.drawable.btg_bg_tag_right);
        int lp1 = 0;
        if (x < getWidth() * 0.5) {
            item.setDir(0);
            // 当前X轴距离 - 减去 圆点的两边padding 距离
            lp1 = x - p.x;
            // 剩余的宽度减去一些空隙
            int restW = (getWidth() - lp1) * 3 / 4;
            item.caluInLeftScreen(content, restW);

        } else {
            item.setDir(1);
            // 计算需要的宽度
            int restw = item.caluInRightScrenn(content, x * 3 / 4);
            lp1 = x - (restw + p.x);
        }
        // 当前Y轴距离 - 减去 圆点的两边padding 距离
        int lp2 = y - p.y;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = lp1;
        layoutParams.topMargin = lp2;
        item.setVisibility(INVISIBLE);
        item.setLayoutParams(layoutParams);
        item.setText(content);
        return item;
    }


    /**
     * E.g. x1=-40 becomes 0, and with view width 1080 and tag width 300, x1=900 becomes 780. With
     * no tag picked the point passes unchanged.
     */
    private Point caluNewPosition(int x1, int y1) {
        if (tagView != null) {
            int selfW = tagView.getMeasuredWidth();
            int selfH = tagView.getMeasuredHeight();
            int parentW = getWidth();
            int parentH = getHeight();
            if (x1 < 0) {
                x1 = 0;
            } else if (x1 > (parentW - selfW)) {
                x1 = parentW - selfW;
            }
            if (y1 < 0) {
                y1 = 0;
            } else if (y1 > (parentH - selfH)) {
                y1 = parentH - selfH;
            }
        }
        return new Point(x1, y1);
    }


    /**
     * Checks children from index 0, so where tags overlap the lowest-drawn one wins; bringToFront
     * then draws it on top. A miss clears tagView.
     */
    private boolean CheckClickChild(int x1, int y1) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                if (rect.contains(x1, y1)) {
                    tagView = (TagView) child;
                    tagView.bringToFront();
                    return true;
                }
            }
        }
        tagView = null;
        return false;
    }

    /**
     * popTagViewMenu follows a long press on a tag; addNewTag follows a blank tap and gets its
     * coordinates in this view.
     */
    public interface TagManipulator {
        void popTagViewMenu(TagView tagView);

        void addNewTag(int x, int y);
    }

    public List<TagView> getTagViews() {
        return arrayList;
    }

    public void setTagManipulator(TagManipulator tagManipulator) {
        mTagManipulator = tagManipulator;
    }
}
