/*
 * Switches one frame between a loading spinner, the real content, an empty view and a failure
 * view, showing only one child at a time. The layouts come from XML attributes. init inflates the
 * loading view as child 0 and the content as child 1, while the empty and fail views are added
 * later, when first needed, at the end of the child list. Each show method picks a child index.
 * setDisplayedChild starts the spinner only on child 0. When a timeout is set, a delayed task
 * moves a frame that is still loading to the failure view.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.duowan.cydemex.R;

public class MyLoadingAnimator extends ViewAnimator {

    /**
     * Layout resource ids read from XML. init requires all four to be non-zero.
     */
    private int layoutLoading;
    private int layoutNoContent;
    private int layoutFail;
    private int layoutContent;
    /**
     * Zero disables the timeout, so handler and timeOutTask stay null.
     */
    private int timeOutSeconds;
    private Runnable timeOutTask;
    private ImageView loadingImage;
    private Animation loadingAnimation;
    private Handler handler;
    private View contentView;
    private View emptyView;
    private View failView;
    /**
     * Child indices recorded at inflation time. They depend on which of the two extra views was
     * inflated first: fail first gives failPosition 2, then emptyPosition 3.
     */
    private int emptyPosition;
    private int failPosition;

    public MyLoadingAnimator(Context context) {
        super(context);
        init(context, null);
    }

    public MyLoadingAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Cancels any pending timeout. Without a handler there is nothing to cancel.
     */
    private void removeTask(){
        if(handler != null){
            handler.removeCallbacks(timeOutTask);
        }
    }

    /**
     * Requires attributes. Without them the layouts cannot be read, so it throws before touching
     * anything.
     */
    private void init(Context context, AttributeSet set) {
        if (set == null) {
            throw new IllegalStateException("set layouts in xml");
        }

        TypedArray a = context.obtainStyledAttributes(set, R.styleable.MyLoadingAnimator);

        // indices into R.styleable.MyLoadingAnimator
        layoutLoading = a.getResourceId(2, 0);
        layoutNoContent = a.getResourceId(3, 0);
        layoutFail = a.getResourceId(1, 0);
        layoutContent = a.getResourceId(0, 0);
        timeOutSeconds = a.getInteger(4, 0);

        a.recycle();

        if (layoutNoContent == 0 ||
                layoutFail == 0 ||
                layoutContent == 0 || layoutLoading == 0) {
            throw new IllegalStateException("set layouts in xml");
        }

        // Handler and task exist only when a timeout is configured. initContentView below relies
        // on them being ready before it calls showLoadingView.
        if(timeOutSeconds != 0){
            handler = new Handler();
            timeOutTask = new Runnable() {

                @Override
                public void run() {
                    // The check keeps a late timeout from replacing content or empty views shown
                    // after the load started.
                    if (isLoadingShowing()) {
                        showFailView();
                    }
                }
            };
        }

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.msg_vllist_loading);
        // In the layout editor no children are inflated, so the preview stays empty.
        if (!isInEditMode()) {
            initContentView();
        }

    }

    /**
     * Rebuilds every child from scratch. The cached empty and fail views are dropped so they are
     * inflated again at fresh positions. Loading is shown before the content is added so that the
     * loading view stays at index 0.
     */
    private View initContentView() {
        removeAllViews();
        emptyView = null;
        failView = null;
        initLoading();
        showLoadingView();
        contentView = inflate(getContext(), layoutContent, null);
        addView(contentView);
        return contentView;
    }

    private void initLoading() {
        View loadingView = inflate(getContext(), layoutLoading, null);
        loadingImage = (ImageView)loadingView.findViewById(R.id.mainListLoadingImage);
        addView(loadingView);
    }

    /**
     * Every index change goes through here, so the spinner animates only while child 0 is visible
     * and is stopped otherwise.
     */
    @Override
    public void setDisplayedChild(int whichChild) {
        if (whichChild == 0) {
            loadingImage.startAnimation(loadingAnimation);
        } else {
            loadingImage.clearAnimation();
        }

        super.setDisplayedChild(whichChild);
    }

    /**
     * 显示加载中视图
     */
    public void showLoadingView() {
        setDisplayedChild(0);
        // Clears the previous timeout before posting a new one, so repeated calls restart the
        // countdown rather than stacking tasks. For example, 10 seconds posts a delay of 10000 ms.
        removeTask();
		if (handler != null) {
			handler.postDelayed(timeOutTask, timeOutSeconds * 1000);
		}
    }

    /**
     * 设置显示内容显示视图
     *
     * @param layoutId
     */
    public void setContentView(int layoutId) {
        // Replaces the content layout and resets the frame to loading, discarding the old content,
        // empty and fail views.
        layoutContent = layoutId;
        initContentView();
    }

    /**
     * 显示内容显示视图
     */
    public void showContentView() {
        removeTask();
        setDisplayedChild(1);
    }

    /**
     * 显示空内容显示视图
     */
    public void showEmptyView() {
        // The timeout is left pending here. It does nothing if it fires, because loading is no
        // longer shown.
        inflateEmptyView();
        setDisplayedChild(emptyPosition);
    }

    public View getEmptyView(){
        inflateEmptyView();
        return emptyView;
    }

    public View getFailView(){
        inflateFailView();
        return failView;
    }

    private void inflateEmptyView(){
        if (emptyView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            emptyView = inflater.inflate(layoutNoContent, null);
            addView(emptyView);
            emptyPosition = getChildCount() - 1;
        }
    }

    private void inflateFailView(){
        if (failView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            failView = inflater.inflate(layoutFail, null);
            addView(failView);
            failPosition = getChildCount() - 1;
        }
    }

    /**
     * 显示失败显示视图
     */
    public View showFailView() {
        removeTask();
        inflateFailView();
        setDisplayedChild(failPosition);
        // The listener runs after the switch and receives the same fail view that is returned.
        if(onShowFailViewListener != null){
            onShowFailViewListener.onShowFailView(failView);
        }
        return failView;
    }

    private boolean isLoadingShowing(){
        return getDisplayedChild() == 0;
    }

    public boolean isShowContentView() {
        return getDisplayedChild() == 1;
    }

    private OnShowFailViewListener onShowFailViewListener;

    public void setOnShowFailViewListener(OnShowFailViewListener l){
        this.onShowFailViewListener = l;
    }

    public interface OnShowFailViewListener{
        void onShowFailView(View view);
    }

}
