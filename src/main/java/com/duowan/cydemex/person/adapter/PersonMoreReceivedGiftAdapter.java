/*
 * Shows received gifts as rows with an icon, a name and a count. At bind time each gift id is
 * looked up in the PropsManager singleton, so names and icons match what that manager holds when
 * the row is drawn. The whole list is replaced through setItems.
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
import com.duowan.cydemex.gift.PropsManager;
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class PersonMoreReceivedGiftAdapter extends BaseAdapter {
    /**
     * Caches the row's three subviews so recycled rows skip the view lookups.
     */
    static class ViewHolder {
        public ImageView giftImageView;
        public TextView giftDesTextView;
        public TextView giftCountTextView;
    }

    private Context context;
    private LayoutInflater layoutInflater;

    private List<Types.SGiftInfo> items = new ArrayList<Types.SGiftInfo>();

    public PersonMoreReceivedGiftAdapter(Context context, LayoutInflater layoutInflater) {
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
        // Returns null for every position; code that needs the gift data has to keep its own
        // reference to the list.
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
            // Inflated without a parent; the holder is stored as the view's tag so a recycled view
            // can be rebound.
            retView = layoutInflater.inflate(R.layout.person_item_received_gift, null);
            holder.giftImageView = (ImageView) retView.findViewById(R.id.iv_gift);
            holder.giftDesTextView = (TextView) retView.findViewById(R.id.tv_gift_des);
            holder.giftCountTextView = (TextView) retView.findViewById(R.id.tv_gift_count);
            retView.setTag(holder);
        } else {
            holder = (ViewHolder) retView.getTag();
        }

        // The gift id is narrowed to int for the lookup, which runs again on every bind.
        PropInfo propInfo = PropsManager.getInstance().getPropInfo((int) items.get(position).id);
        // When no prop info is found, the icon and name are cleared. The count is written on
        // every bind.
        if (propInfo != null) {
            Image.loadPersonGift(propInfo.getDesc().getStaticIcon(), holder.giftImageView);
            holder.giftDesTextView.setText(propInfo.getName());
        } else {
            // Clearing keeps a recycled row from showing the previous gift's icon and name.
            holder.giftImageView.setImageDrawable(null);
            holder.giftDesTextView.setText("");
        }
        // The count is wrapped in parentheses: a count of 3 shows "(3)".
        holder.giftCountTextView.setText("(" + String.valueOf(items.get(position).count) + ")");
        return retView;
    }

}
