package com.cydemex.mobile.gamewidget.recyclerviewbase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the room plugin's BaseRecyclerAdapter (androidx lists): made with the row's view and
 * the adapter, it binds one item in updateItem.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final BaseRecyclerAdapter mAdapter;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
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

    public BaseRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    public android.content.Context getContext() {
        return itemView.getContext();
    }
}
