/*
 * Shows a list of items in a ViewFlipper that cycles through two reused child views, rebinding
 * whichever child is not showing after each flip. bindData copies the list and binds both
 * children. A runnable posted on a SafeDispatchHandler calls showNext every flipInterval
 * milliseconds while the view is on screen. isFling records whether that runnable is scheduled,
 * which lets attach, detach and visibility changes start or stop it without double posting.
 * Subclasses supply getItemView, whose views must carry a VH tag, and bindViewHolder.
 */
package com.duowan.cydemex.common.flipper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.duowan.cydemex.common.R;
import com.duowan.cydemex.common.scheduler.SafeDispatchHandler;
import com.duowan.cydemex.util.FP;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewFlipper<T, VH extends IFlipperViewHolder> extends ViewFlipper
        implements Animation.AnimationListener, IViewFlipper<T, VH>{
    private static final long ANIM_DURATION = 500L;
    /**
     * Static, so one value is shared by every flipper instance.
     */
    private static int flipInterval = 5000;

    public Context mContext;

    public List<T> mData = new ArrayList<>();

    public View itemView1;
    public View itemView2;
    /**
     * Index in mData of the item shown in the visible child.
     */
    private int mPos;

    private Handler mHandler = new SafeDispatchHandler();

    private boolean isFling = false;

    public BaseViewFlipper(Context context) {
        this(context, null);
    }

    public BaseViewFlipper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView calls the abstract getItemView from this constructor, so it runs before any
        // subclass field initializers.
        initAnim(context);
        initView();
    }

    private void initAnim(Context mContext) {
        this.mContext = mContext;
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.pre_loop_view_flip_in);
        animIn.setDuration(ANIM_DURATION);
        setInAnimation(animIn);
        // Only the in-animation has this listener, so onAnimationEnd fires once per flip.
        animIn.setAnimationListener(this);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.pre_loop_view_flip_out);
        animOut.setDuration(ANIM_DURATION);
        setOutAnimation(animOut);
        mPos = 0;
    }

    /**
     * Each view returned by getItemView must hold its VH as its tag, because the binding code
     * casts getTag to VH.
     */
    public void initView(){
        // 两个子View交替滚动
        itemView1 = getItemView();
        itemView2 = getItemView();
        addView(itemView1);
        addView(itemView2);
    }

    public int getCurPos() {
        return mPos;
    }


   @Override
    public void bindData(List<T> data) {
        // A null or empty list keeps the previous data but still restarts scrolling below.
        if (!FP.empty(data)) {
            mData.clear();
            mData.addAll(data);
            mPos = 0;
            initItem();
            notifyChangeDataSet();
        }
        // Ending first resets isFling, since startAutoScroll returns early while it is true, so
        // the timer restarts with a full interval.
        if (isFling) {
            endAutoScroll();
        }
        startAutoScroll();
    }


    public boolean isFirstChildShow() {
        return itemView1.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!FP.empty(mData)) {
            // With 3 items and mPos 2, the increment gives 3 and the modulo gives 0, so the hidden
            // child gets item 1.
            mPos = ++mPos % mData.size();
            int pos = (mPos + 1) % mData.size();
            // The child not showing is the one the next flip brings in, so it receives the
            // following item.
            if (isFirstChildShow()) {
                bindViewHolder(pos, (VH)itemView2.getTag());
            } else {
                bindViewHolder(pos, (VH)itemView1.getTag());
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Re-reads the children by index and binds item 0 and item 1; with a single item, the second
     * child keeps whatever it held before.
     */
    public void initItem() {
        itemView1 = getChildAt(0);
        itemView2 = getChildAt(1);
        bindViewHolder(0, (VH)itemView1.getTag());
        if (mData.size() > 1) {
            bindViewHolder(1, (VH)itemView2.getTag());
        }
    }

    /**
     * AutoScroll的runnable
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            Rect rect = new Rect();
            BaseViewFlipper.this.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            BaseViewFlipper.this.getLocationOnScreen(location);
            // A visible rect with top 0, or a left edge outside the screen width, is taken to mean
            // the view is off the window.
            if (rect.top == 0 || location[0] < 0 || location[0] >= getResources().getDisplayMetrics().widthPixels) { // 不处于window窗口中
                /*
                 *
                 * 需要注意结束滚动时，调用endAutoScroll把isFling标注为false
                 * 否则 下次滚动开始时会被startAutoScroll方法判定跳出而无法启动滚动
                 *
                 */
                endAutoScroll();
            } else {
                // 处于window窗口中
                mHandler.removeCallbacks(autoScrollRunnable);
                // The pending post is removed before showNext and reposted after it, so at most
                // one runnable stays queued.
                showNext();
                mHandler.postDelayed(autoScrollRunnable, flipInterval);
            }
        }
    };

    /**
     * 开始自动滚动，在绑定数据/View可见/附加到窗口时触发
     */
    public void startAutoScroll() {
        // Fewer than two items leaves nothing to rotate, and isFling prevents a second schedule.
        if (isFling || mData == null || mData.size() <= 1) {
            return;
        }

        if (mHandler == null) {
            mHandler = new SafeDispatchHandler();
        }
        // Clearing first keeps only one pending post even if something else queued the runnable.
        mHandler.removeCallbacks(autoScrollRunnable);
        mHandler.postDelayed(autoScrollRunnable, flipInterval);
        isFling = true;
    }

    /**
     * 停止自动滚动，在View不可见/脱离窗口时触发
     */
    public void endAutoScroll() {
        if (isFling && mHandler != null) {
            mHandler.removeCallbacks(autoScrollRunnable);
            // clearAnimation also stops a flip that is in progress.
            clearAnimation();
            isFling = false;
        }
    }

    @Override
    public void setFlipInterval(int millis) {
        // Applies to all instances and takes effect at the next post, not the one already queued.
        flipInterval = millis;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        endAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes, in which case changedView is that
        // ancestor.
        if (visibility == VISIBLE) {
            startAutoScroll();
        } else {
            endAutoScroll();
        }
    }

    public void notifyChangeDataSet() {
        if (!FP.empty(mData)) {
            // The modulo keeps indices in range if the list shrank; for example, mPos 4 with 3
            // items binds item 1 to the visible child and item 2 to the other.
            int pos = getCurPos() % mData.size();
            int nextPos = (getCurPos() + 1) % mData.size();

            if (isFirstChildShow()) {
                bindViewHolder(pos, (VH)itemView1.getTag());
                bindViewHolder(nextPos, (VH)itemView2.getTag());
            } else {
                bindViewHolder(pos, (VH)itemView2.getTag());
                bindViewHolder(nextPos, (VH)itemView1.getTag());
            }
        }
    }
}
