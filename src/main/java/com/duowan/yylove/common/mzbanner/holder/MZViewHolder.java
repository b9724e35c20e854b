package com.duowan.yylove.common.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of an MZBannerView: makes its view once, then binds the item at a position.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data, int dataSize);
}
