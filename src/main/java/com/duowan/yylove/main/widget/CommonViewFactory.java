/*
 * Supplies the loading and failure views that a LoadingAnimator shows while a list loads. The
 * loading view runs a looping image animation, and the failure view's reload button calls the
 * subclass's reload(). Subclasses still have to supply the content view.
 */
package com.duowan.yylove.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.duowan.yylove.R;

/**
 * 通用的加载字符
 */
public abstract class CommonViewFactory extends LoadingAnimator.ViewFactory {
    public CommonViewFactory(Context context) {
        super(context);
    }

    @Override
    protected View createEmptyView(Context context) {
        // Returning null means LoadingAnimator.showEmpty adds no child, so whatever view is
        // already displayed stays on screen.
        return null;
    }

    @Override
    protected View createLoadingView(Context context) {
        // Inflated with no parent so that LoadingAnimator can add the view as its own child.
        View loadView = LayoutInflater.from(context).inflate(R.layout.main_list_loading, null, false);
        ImageView imageView = (ImageView) loadView.findViewById(R.id.mainListLoadingImage);
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.msg_vllist_loading));
        return loadView;
    }

    @Override
    protected View createFailureView(Context context) {
        View retryView = LayoutInflater.from(context).inflate(R.layout.main_list_retry, null, false);
        (retryView.findViewById(R.id.mainListFailureReload)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return retryView;
    }

    /**
     * Called on the main thread from the failure view's click handler; it typically starts a new
     * load and then calls showLoading.
     */
    protected abstract void reload();
}
