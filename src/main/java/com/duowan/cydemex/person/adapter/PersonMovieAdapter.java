/*
 * Adapter that shows a list of movie entries, each with a cover image and a name, for a list or
 * grid view. In edit mode, while fewer than the maximum number of movies are held, an extra "add"
 * cell occupies position 0 and shifts every real item down by one. Each delete icon's tag stores
 * the index of its item in mItems. A click on the icon only reports that index to
 * OnAddItemListener.onDeleteItem. The item is removed only when removeItem is called.
 */
package com.duowan.cydemex.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.Types;

public class PersonMovieAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * A private copy: setItems replaces its contents rather than keeping the caller's list.
     */
    private List<Types.SDouBanMovieInfo> mItems = new ArrayList<>();
    private boolean mbEdit = false;
    /**
     * The default of 3 is always overwritten by the constructor.
     */
    private int mMaxMovieCount = 3;
    private OnAddItemListener mAddItemListen;

    public PersonMovieAdapter(Context context, LayoutInflater layoutInflater, boolean edit,
            int maxMovieCount) {
        this.mContext = context;
        this.mLayoutInflater = layoutInflater;
        this.mbEdit = edit;
        this.mMaxMovieCount = maxMovieCount;
    }
    
    public void setItems(List<Types.SDouBanMovieInfo> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored without notifying.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Example with edit mode and a maximum of 3: 2 items give 3 cells (add cell plus 2), and 3
     * items give 3 cells. Outside edit mode the count is just the item count.
     */
    @Override
    public int getCount() {
        if (mbEdit) {
            if (mItems.size() == mMaxMovieCount) {
                return mItems.size();
            } else {
                return mItems.size() + 1;
            }
        } else {
            return mItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        // The delete listener is attached only when a view is first inflated. It reads the index
        // from the tag at click time, so a recycled view reports the item it is currently bound
        // to.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.person_info_item_movie,null);
            holder.moviePoster = (ImageView) view.findViewById(R.id.movie_poster);
            holder.movieName = (TextView) view.findViewById(R.id.movie_name);
            holder.deleteItem = (ImageView) view.findViewById(R.id.item_delete);

            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    if (mAddItemListen != null) {
                        mAddItemListen.onDeleteItem(position);
                    }
                }
            });
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // the "add" entry occupies the first slot while more movies can be added
        if (isShowAddItem()) {
            // Example with edit mode, a maximum of 3 and 2 items: cells 0, 1 and 2 become -1, 0
            // and 1.
            position--;
        }

        // -1 marks the add cell, which hides the delete icon so it never carries a stale tag.
        if (position == -1) {
            holder.moviePoster.setImageResource(R.drawable.person_icon_add_move);
            holder.movieName.setText(R.string.person_add_movie);
            holder.movieName.setTextColor(holder.movieName.getResources().getColor(R.color.primary_color));
            holder.deleteItem.setVisibility(View.GONE);
        } else {
            Image.loadPhoto(mItems.get(position).movieCoverUrl, holder.moviePoster);
            holder.movieName.setText(mItems.get(position).movieName);
            holder.movieName.setTextColor(holder.movieName.getResources().getColor(R.color.black));
            holder.deleteItem.setVisibility(mbEdit ? View.VISIBLE : View.GONE);
            // The tag is the already shifted mItems index, so onDeleteItem receives a value that
            // removeItem accepts directly.
            holder.deleteItem.setTag(position);
        }
        return view;
    }

    public int getItemsSize() {
        return mItems.size();
    }

    public boolean isShowAddItem() {
        // Must match the decrement in getView and the count in getCount, or cells map to the wrong
        // items.
        return mbEdit && mItems.size() < mMaxMovieCount;
    }

    public void setAddItemListener(OnAddItemListener addItemListen) {
        mAddItemListen = addItemListen;
    }

    public interface OnAddItemListener {
        void onDeleteItem(int position);
    }

    static class ViewHolder {
        public ImageView moviePoster;
        public TextView movieName;
        public ImageView deleteItem;
    }
}
