/*
 * Wires the main_hot_random view in NoDataViewHolder's layout to its onClick method, without
 * setting any holder fields. The view is kept so unbind can remove the listener. unbind throws if
 * called twice, because target is null by then.
 */
package com.duowan.yylove.discover.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.yylove.R;

public class NoDataViewHolder_ViewBinding<T extends NoDataViewHolder> implements Unbinder {
    protected T target;

    private View mainHotRandomView;

    @UiThread
    public NoDataViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_hot_random, "method 'onClick'");
        mainHotRandomView = view;
        // The debouncing listener ignores a tap that follows another too closely, so
        // queryRandomEnter is not fired twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        mainHotRandomView.setOnClickListener(null);
        mainHotRandomView = null;

        this.target = null;
    }
}
