/*
 * Items live in mData, each item's view type picks the holder class in mHolders,
 * onCreateViewHolder builds that holder, and onBindViewHolder passes it the item at each position.
 * Every created holder is kept in mCreated until destroyHolders, so teardown reaches holders that
 * are no longer bound.
 */
package com.duowan.cydemex.common.recyclerviewbase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One adapter for every list: each view type (the item's getItemViewType, usually its layout id)
 * is registered with the holder class that shows it. The holder is made by reflection through its
 * (View, BaseRecyclerAdapter) constructor, with the view inflated from the view type, which is the
 * layout id of the row (the holder's getContentViewId names the same layout).
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final List<BaseAdapterData> mData = new ArrayList<>();
    /**
     * Maps a view type to its holder class; registering a type again replaces the earlier class,
     * and a type must be registered before the list first needs a holder for it.
     */
    private final SparseArray<Class<? extends BaseViewHolder>> mHolders = new SparseArray<>();
    /**
     * Holders made by onCreateViewHolder; as a set it tells each one only once in destroyHolders.
     */
    private final Set<BaseViewHolder> mCreated = new HashSet<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerHolder(Class<? extends BaseViewHolder> holder, int viewType) {
        mHolders.put(viewType, holder);
    }

    public void setData(List<? extends BaseAdapterData> data) {
        mData.clear();
        if (data != null) {
            // Items are copied into the adapter's own list, so later changes to the caller's list
            // don't show; null just empties the adapter.
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(BaseAdapterData data) {
        if (data != null) {
            mData.add(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<? extends BaseAdapterData> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void insertData(int position, BaseAdapterData data) {
        // Position must lie from 0 to the current size, else ArrayList throws
        // IndexOutOfBoundsException.
        mData.add(position, data);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<BaseAdapterData> getData() {
        // The live list: changing it directly skips the notify calls, so the RecyclerView isn't
        // told.
        return mData;
    }

    public BaseAdapterData getItem(int position) {
        return mData.get(position);
    }

    /** Tells every holder made so far that its views go away, and forgets them. */
    public void destroyHolders() {
        for (BaseViewHolder holder : mCreated) {
            holder.onDestroyView();
        }
        mCreated.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseViewHolder> cls = mHolders.get(viewType);
        if (cls == null) {
            throw new IllegalStateException("no holder registered for view type " + viewType);
        }
        try {
            // The holder must declare exactly this (View, BaseRecyclerAdapter) constructor;
            // setAccessible lets a non-public one be used.
            Constructor<? extends BaseViewHolder> c = cls.getDeclaredConstructor(View.class, BaseRecyclerAdapter.class);
            c.setAccessible(true);
            // The view type doubles as the layout id; attachToRoot is false because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            BaseViewHolder holder = c.newInstance(view, this);
            holder.initViews();
            mCreated.add(holder);
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create holder " + cls.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder is raw, so the item is handed over unchecked and must be the type the
        // registered holder expects.
        holder.updateItem(mData.get(position), position);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs after super, each time a row leaves the window, such as when it scrolls off screen.
        holder.onDetachFromView();
    }
}
