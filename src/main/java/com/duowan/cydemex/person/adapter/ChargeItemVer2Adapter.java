/*
 * List adapter for charge offers with one row selected at a time, using the same row layout as the
 * other charge adapter but with no input handling. A tap only records the row's index and redraws.
 * getSelectChargeItem returns the selected offer, or a blank one when the index is out of range.
 */
package com.duowan.cydemex.person.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.cydemex.R;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChargeItemVer2Adapter extends BaseAdapter {
    private List<Types.SPropDiscountInfo> items = new ArrayList<>();
    /**
     * Starts at 0, so the first row counts as selected before any tap, and the index is not reset
     * when items change.
     */
    private int mSelectChargeItemPosition = 0;

    public void setItems(List<Types.SPropDiscountInfo> items) {
        // Stores the caller's list itself rather than copying it, so outside changes show up on
        // the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }


    public Types.SPropDiscountInfo getSelectChargeItem() {
        if (mSelectChargeItemPosition >= 0 && mSelectChargeItemPosition < getCount()) {
            return items.get(mSelectChargeItemPosition);
        }
        // An empty list or an out-of-range index gives a new blank offer instead of null.
        return new Types.SPropDiscountInfo();
    }

    static class ViewHolder {
        TextView chargePrice;
        TextView chargePurpleCount;
        View customView;
        View selectedSign;

        View moneyView;
        View root;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // With a null parent the inflated root's own layout parameters are not applied; the
            // list view supplies its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.charge_item_ver2, null, false);

            viewHolder.chargePrice = (TextView) convertView.findViewById(R.id.charge_price);
            viewHolder.chargePurpleCount = (TextView) convertView.findViewById(R.id.tv_charge_purple_count);
            viewHolder.customView = convertView.findViewById(R.id.tv_custom_charge);
            viewHolder.moneyView = convertView.findViewById(R.id.ll_money);
            viewHolder.selectedSign = convertView.findViewById(R.id.iv_selected_show);
            viewHolder.root = convertView.findViewById(R.id.ll_charge_root);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // items.get throws for a position outside the list; the null check only skips null
        // entries.
        final Types.SPropDiscountInfo info = items.get(position);
        if (info != null) {
            if (position > getCount() - 1 && info.srcAmount <= 0) {
                viewHolder.chargePurpleCount.setVisibility(View.GONE);
                viewHolder.moneyView.setVisibility(View.GONE);
                viewHolder.customView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moneyView.setVisibility(View.VISIBLE);
                viewHolder.chargePurpleCount.setVisibility(View.VISIBLE);
                viewHolder.customView.setVisibility(View.GONE);
                viewHolder.chargePurpleCount.setText(String.format(Locale.getDefault(), "%d紫水晶", info.destAmount));
                viewHolder.chargePrice.setText(String.valueOf(info.srcAmount));
            }

            // A fresh listener on every bind ties the recycled view to the position it currently
            // shows.
            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectChargeItemPosition = position;
                    // Redraws all rows so the previously selected one loses its mark.
                    ChargeItemVer2Adapter.this.notifyDataSetChanged();
                }
            });

            // The selected state and the check mark are both derived from the index on every bind,
            // so recycled views never keep a stale selection.
            viewHolder.root.setSelected(mSelectChargeItemPosition == position);
            viewHolder.selectedSign.setVisibility(mSelectChargeItemPosition == position ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Types.SPropDiscountInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
