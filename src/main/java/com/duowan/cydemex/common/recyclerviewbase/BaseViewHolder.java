package com.duowan.cydemex.common.recyclerviewbase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a BaseRecyclerAdapter: made with the row's view and the adapter, it binds one item
 * in updateItem.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final BaseRecyclerAdapter mAdapter;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        // The rows' @BindView fields, through their checked-in *_ViewBinding classes.
        butterknife.ButterKnife.bind(this, itemView);
    }

    /** The row's layout id, the same as the view type it is registered for. */
    protected abstract int getContentViewId();

    public abstract void updateItem(T data, int position);

    /** Called once after the holder is made, to look up its views. */
    protected void initViews() {
    }

    protected void onDetachFromView() {
    }

    protected void onDestroyView() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public BaseRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
