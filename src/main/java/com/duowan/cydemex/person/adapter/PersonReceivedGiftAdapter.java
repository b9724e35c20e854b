/*
 * Shows received gifts as icon-only cells. At bind time each gift id is turned into an icon URL
 * through the PropsManager singleton, and the image loader draws that icon into the cell. When no
 * URL comes back, the cell is left empty. The whole list is replaced through setItems.
 */
package com.duowan.cydemex.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class PersonReceivedGiftAdapter extends BaseAdapter {
    /**
     * Caches the icon view so recycled cells skip the lookup.
     */
    static class ViewHolder {
        public ImageView giftImageView;
    }

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Types.SGiftInfo> items = new ArrayList<Types.SGiftInfo>();

    public PersonReceivedGiftAdapter(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    /**
     * A null list is ignored and keeps the current items without a refresh; an empty list clears
     * them.
     */
    public void setItems(List<Types.SGiftInfo> sGiftInfoList) {
        if (sGiftInfoList != null) {
            items.clear();
            items.addAll(sGiftInfoList);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; code that needs gift data has to keep its own reference
        // to the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = convertView;
        ViewHolder holder = null;

        if (retView == null) {
            holder = new ViewHolder();
            retView = layoutInflater.inflate(R.layout.person_info_item_gift, null);
            holder.giftImageView = (ImageView) retView.findViewById(R.id.iv_gift);
            retView.setTag(holder);
        } else {
            holder = (ViewHolder) retView.getTag();
        }

        // The id is narrowed to int, and the lookup runs again on every bind, so the adapter keeps
        // no icon cache of its own.
        String iconUrl = PropsManager.getInstance().getPropInfoIcon((int) items.get(position).id);
        // An empty or missing icon URL skips loading and clears the image view.
        if (!FP.empty(iconUrl)) {
            Image.loadPersonGift(iconUrl, holder.giftImageView);
        } else {
            // Clearing keeps a recycled cell from showing the previous gift's icon.
            holder.giftImageView.setImageDrawable(null);
        }

        return retView;
    }
}
