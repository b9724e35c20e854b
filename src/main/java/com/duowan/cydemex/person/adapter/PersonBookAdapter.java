/*
 * Backs a list of string entries, with one extra "add" row placed first while editing is on and
 * fewer entries are held than the cap. While that row shows, every entry sits one position lower,
 * so getCount, getItem and getView all use the same offset from isShowAddItem. Taps on a row's
 * delete icon or on the add row go to a single listener. The adapter changes its list only through
 * setItems, addItem and removeItem, never on a tap.
 */
package com.duowan.cydemex.person.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;

import java.util.ArrayList;
import java.util.List;

public class PersonBookAdapter extends BaseAdapter {
    private static final String TAG = "cydemex.PersonBookAdapter";

    private List<String> mItems = new ArrayList<String>();
    private LayoutInflater mLayoutInflater;
    private boolean mbEdit = false;
    /**
     * Cap that decides when the add row disappears: with a cap of 3 and 3 entries, no add row is
     * shown.
     */
    private int mMaxCount = 3;
    private String mAddItemText = "添加";

    private OnAddItemListener mAddItemListen;

    public PersonBookAdapter(LayoutInflater inflater, boolean bEdit, int maxCount) {
        mLayoutInflater = inflater;
        mbEdit = bEdit;
        mMaxCount = maxCount;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(String item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range indexes are ignored and no refresh is signalled.
     */
    public void removeItem(int idx) {
        if (idx >= 0 && idx < mItems.size()) {
            mItems.remove(idx);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Example: editing on, cap 3 and two entries give 3 rows; three entries also give 3 rows,
        // none of them the add row.
        return mItems.size() + (isShowAddItem() ? 1 : 0);
    }

    @Override
    public String getItem(int position) {
        // With the add row shown, position 0 returns the add text and position 2 maps to entry 1.
        if (isShowAddItem()) {
            if (position == 0) {
                return mAddItemText;
            } else {
                --position;
            }
        }

        // Positions outside the stored list give an empty string instead of throwing.
        if(position < 0 || position >= mItems.size()) {
            return "";
        }
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = null;
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            retView = mLayoutInflater.inflate(R.layout.person_item_book, null, false);
            holder.itemRoot = retView;
            holder.name = (TextView) retView.findViewById(R.id.book_name);
            holder.itemDelete = (ImageView) retView.findViewById(R.id.item_delete);
            // Listeners are attached once per inflated view and read indexes from view tags at
            // click time, so a recycled view reports the row it is bound to now.
            holder.itemDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tag holds the entry index already shifted past the add row, so the
                    // listener gets an index into the stored list that can be passed to
                    // removeItem.
                    final int delIdx = (Integer) v.getTag();
                    if (mAddItemListen != null) {
                        mAddItemListen.onDeleteItem(delIdx);
                    }
                }
            });
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The root view's tag is the holder, whose position is -1 only for the add
                    // row; isShowAddItem is checked again at click time, so a view bound while the
                    // list was short is ignored once the cap is reached.
                    if (isShowAddItem() && ((ViewHolder) v.getTag()).position == -1
                            && mAddItemListen != null) {
                        mAddItemListen.onAddItem();
                    }
                }
            });
            retView.setTag(holder);
        } else {
            retView = convertView;
            holder = (ViewHolder) retView.getTag();
        }

        if (isShowAddItem()) {
            // After this shift the add row is -1 and each entry keeps its list index.
            --position;
        }

        holder.position = position;
        if (position == -1) {
            holder.name.setText(mAddItemText);
            // Text color is set on every bind because a recycled view may last have shown the
            // other kind of row.
            holder.name.setTextColor(retView.getResources().getColor(R.color.primary_color));
            holder.itemDelete.setVisibility(View.GONE);
        } else {
            holder.name.setText(mItems.get(position));
            holder.name.setTextColor(retView.getResources().getColor(R.color.sub_text_color));
            // The delete icon shows only in edit mode; its tag is refreshed here for the click
            // handler.
            holder.itemDelete.setVisibility(mbEdit ? View.VISIBLE : View.GONE);
            holder.itemDelete.setTag(Integer.valueOf(position));
        }
        return retView;
    }

    static class ViewHolder {
        public TextView name;
        public ImageView itemDelete;
        public View itemRoot;
        public int position;
    }

    public boolean isShowAddItem() {
        // The add row shows only in edit mode and while the entry count is below the cap.
        return mbEdit && (mItems.size() < mMaxCount);
    }

    /**
     * Callback for add-row taps and delete-icon taps; onDeleteItem receives the stored list index.
     */
    public interface OnAddItemListener {

        void onAddItem();

        void onDeleteItem(int item);
    }

    public void setAddItemListener(OnAddItemListener listen) {
        mAddItemListen = listen;
    }

    public void setAddItemText(String addText) {
        mAddItemText = addText;
    }
}
