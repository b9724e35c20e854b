/*
 * Callback for a block query, giving success and the possibly null list of blocks.
 */
package com.duowan.cydemex.discover;

import android.support.annotation.Nullable;

import com.duowan.cydemex.discover.block.DiscoverBlockData;

import java.util.List;

public interface NewDiscoverView {

    public void onQueryBlockResult(boolean isSuccess, @Nullable List<DiscoverBlockData> res);
}
