/*
 * Keeps a list of items whose view type is a layout id. onCreateViewHolder finds the holder class
 * registered for that type and inflates the layout. It then builds the holder by reflection, calls
 * initViews and remembers the holder. onBindViewHolder passes the holder the item at its position.
 * registerHolder must cover every type before the list shows it, or creation throws
 * IllegalStateException. destroyHolders calls onDestroyView on each holder made and clears the
 * record.
 */
package com.cydemex.mobile.gamewidget.recyclerviewbase;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The room plugin's list adapter (androidx lists), as the app's
 * com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter is for the support lists: each
 * view type (a layout id) is registered with the holder class that shows it, and the holder is made
 * by reflection through its (View, BaseRecyclerAdapter) constructor.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final List<BaseAdapterData> mData = new ArrayList<>();
    /**
     * Registering a view type again replaces the class it had before.
     */
    private final SparseArray<Class<? extends BaseViewHolder>> mHolders = new SparseArray<>();
    /**
     * A holder stays here until destroyHolders, so each one gets onDestroyView once.
     */
    private final Set<BaseViewHolder> mCreated = new HashSet<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void registerHolder(Class<? extends BaseViewHolder> holder, int viewType) {
        mHolders.put(viewType, holder);
    }

    public void setData(List<? extends BaseAdapterData> data) {
        mData.clear();
        // A null list leaves the adapter empty but still notifies.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<? extends BaseAdapterData> data) {
        // A null list changes nothing and sends no notification.
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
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

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends BaseViewHolder> cls = mHolders.get(viewType);
        if (cls == null) {
            throw new IllegalStateException("no holder registered for view type " + viewType);
        }
        try {
            // The holder class must declare a (View, BaseRecyclerAdapter) constructor, and
            // setAccessible lets a non-public one be used. A missing constructor or a failing one
            // becomes an IllegalStateException with the cause attached.
            Constructor<? extends BaseViewHolder> c = cls.getDeclaredConstructor(View.class, BaseRecyclerAdapter.class);
            c.setAccessible(true);
            // The adapter's context comes first, and the parent's is used when it is null. The
            // view is not attached here because RecyclerView attaches it.
            View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(viewType, parent, false);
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
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The item is not checked against the holder's T here. A mismatch fails inside that
        // holder's updateItem.
        holder.updateItem(mData.get(position), position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This can run many times per holder, each time a row leaves the window, unlike
        // onDestroyView.
        holder.onDetachFromView();
    }
}
