/*
 * Stops parent views from taking touches that start on this horizontal list. On each down,
 * intercept and touch call, it posts OnHRecyclerViewEvent(true) on RxBus and asks the parent set
 * through setNestParent not to intercept. On up or cancel, it first lets RecyclerView handle the
 * event, then posts false and releases the parent. If no parent is set, only the bus events are
 * sent.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.duowan.cydemex.common.event.OnHRecyclerViewEvent;
import com.yy.mobile.RxBus;

public class FixedHRecyclerView extends RecyclerView{

    /**
     * Stays null until setNestParent is called; every use checks for null. If the parent is a
     * FixedSwipeRefreshLayout, the request only sets that layout's flag.
     */
    private ViewGroup parent;
    public FixedHRecyclerView(Context context) {
        super(context);
    }

    public FixedHRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RxBus.getDefault().post(new OnHRecyclerViewEvent(true));
                if(parent!=null){
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The list handles the up or cancel event before the release is announced, so it
                // finishes its own fling or click first.
                boolean handled = super.dispatchTouchEvent(ev);
                RxBus.getDefault().post(new OnHRecyclerViewEvent(false));
                if(parent!=null){
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // This runs on every intercept check, including moves, so the true event is posted many
        // times during one gesture.
        RxBus.getDefault().post(new OnHRecyclerViewEvent(true));
        if(parent!=null){
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        RxBus.getDefault().post(new OnHRecyclerViewEvent(true));
        if(parent!=null){
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(e);
    }

    public void setNestParent(ViewGroup p){
        parent = p;
    }
}
