/*
 * View factory for the LoadingAnimator around the subscribe list: its content is the activity's
 * list view, it supplies no empty view, and a reload request does nothing.
 */
package com.duowan.cydemex.misc;

import android.content.Context;
import android.view.View;

import com.duowan.yylove.main.widget.CommonViewFactory;

class SubscribeAllActivity$5 extends CommonViewFactory {
    final SubscribeAllActivity activity;

    SubscribeAllActivity$5(SubscribeAllActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected View createContentView(Context context) {
        return this.activity.mListRssCompere;
    }

    @Override
    protected View createEmptyView(Context context) {
        return null;
    }

    @Override
    protected void reload() {
    }
}
