/*
 * Calls onLoadMore when a RecyclerView scrolled with a LinearLayoutManager reaches its last items.
 * The loading flag blocks repeated calls until the item count grows past the previously recorded
 * total. The flag starts true, so the first scroll with any items only records the total and does
 * not trigger a load.
 */
package com.duowan.cydemex.main.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class SubscribeLivingLoadMoreListener extends RecyclerView.OnScrollListener{
    private int totalItemCount;
    private int visibleItemCount;
    private int firstItemCount;
    private boolean loading = true;

    private int preTotalItemCount;

    private boolean canLoadMore = true;

    private LinearLayoutManager  mLinearLayoutManager;

    public SubscribeLivingLoadMoreListener(LinearLayoutManager linearLayoutManager){
        super();
        mLinearLayoutManager = linearLayoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstItemCount= mLinearLayoutManager.findFirstVisibleItemPosition();
        // The count growing means the last load finished, so loading is cleared and the new total
        // becomes the baseline.
        if (loading&&totalItemCount > preTotalItemCount){
            loading = false;
            preTotalItemCount = totalItemCount;
        }
        // The trigger fires when the items beyond the visible ones are no more than the first
        // visible position. For example, total 20, visible 5 and first 15 give 15 <= 15.
        if (canLoadMore && !loading && (totalItemCount - visibleItemCount) <= firstItemCount ){
            onLoadMore();
            loading = true;
        }
    }

    public abstract void onLoadMore();

    /**
     * Lets a list reset to fewer items clear the loading flag on its next growth.
     */
    public void reSetPreTotalItemCount(){
        preTotalItemCount = 0;
    }

    public void setCanLoadMore(boolean isCan){
        canLoadMore = isCan;
    }
}
