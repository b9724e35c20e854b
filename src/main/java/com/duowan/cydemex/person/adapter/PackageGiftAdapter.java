/*
 * Binds the gifts in the user's package to grid cells. setItems replaces the adapter's own copy of
 * the list and redraws. getView reuses cells through a ViewHolder and fills each one with the
 * gift's count and with the icon found in PropsManager under the gift's id.
 */
package com.duowan.cydemex.person.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the package grid: each gift the user holds, with its icon (from the prop list by gift
 * id) and how many of it are left.
 */
public class PackageGiftAdapter extends BaseAdapter {

    static class ViewHolder {
        ImageView giftImageView;
        TextView countTextView;
    }

    /**
     * The adapter's own list: setItems clears it and copies the new entries in, so later changes
     * to the caller's list do not show.
     */
    private final List<Types.SGiftInfo> items = new ArrayList<>();

    public void setItems(List<Types.SGiftInfo> giftInfos) {
        items.clear();
        // A null list leaves the grid empty.
        if (giftInfos != null) {
            items.addAll(giftInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Types.SGiftInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The gift's id serves as the row id, not the position.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the cell and looks up its views only once; reused cells get their views back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_package_gift_item, parent, false);
            holder = new ViewHolder();
            holder.giftImageView = (ImageView) convertView.findViewById(R.id.iv_gift);
            holder.countTextView = (TextView) convertView.findViewById(R.id.tv_gift_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Types.SGiftInfo info = items.get(position);
        // The count is shown as a plain number, for example 3 becomes "3".
        holder.countTextView.setText(String.valueOf(info.count));
        String iconUrl = PropsManager.getInstance().getPropInfoIcon((int) info.id);
        if (!FP.empty(iconUrl)) {
            Image.loadPersonGift(iconUrl, holder.giftImageView);
        } else {
            // Clears the picture so that a reused cell does not keep the icon of the gift it
            // showed before.
            holder.giftImageView.setImageDrawable(null);
        }
        return convertView;
    }
}
