/*
 * List adapter for charge offers with one row selected at a time. The last row shows a
 * custom-amount view instead of price and crystal count when its source amount is zero or less.
 * Tapping that row asks the hosting ChargeActivity to show input for it. Tapping any other row
 * zeroes the last offer's source amount and hides input. getSelectChargeItem returns the selected
 * offer.
 */
package com.duowan.cydemex.person.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.person.ChargeActivity;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChargeItemAdapter extends BaseAdapter {
    private List<Types.SPropDiscountInfo> items = new ArrayList<>();
    /**
     * Starts at 0, so the first row is selected before any tap. The index survives setItems, which
     * is why getSelectChargeItem checks it against the current size.
     */
    private int mSelectChargeItemPosition = 0;

    public void setItems(List<Types.SPropDiscountInfo> items) {
        // Stores the caller's list itself; the click handler later writes into its last element.
        this.items = items;
        notifyDataSetChanged();
    }


    public Types.SPropDiscountInfo getSelectChargeItem() {
        if (mSelectChargeItemPosition >= 0 && mSelectChargeItemPosition < getCount()) {
            return items.get(mSelectChargeItemPosition);
        }
        // An out-of-range index, including any index into an empty list, yields a new blank offer
        // rather than null.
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

        final Types.SPropDiscountInfo info = items.get(position);
        if (info != null) {
            // True only for the last row. For example, with 5 items, row 4 with srcAmount 0
            // becomes the custom entry.
            if (position >= getCount() - 1 && info.srcAmount <= 0) {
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

            // A new listener is set on every bind so that position and info refer to the row now
            // shown, since row views are recycled.
            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectChargeItemPosition = position;

                    if (mSelectChargeItemPosition == getCount() - 1) {
                        ((ChargeActivity) v.getContext()).showIme(info);
                    } else {
                        // Zeroing the last offer's srcAmount makes it render as the custom entry
                        // again on the refresh below.
                        items.get(items.size() - 1).srcAmount = 0;
                        ((ChargeActivity) v.getContext()).hideIme();
                    }

                    // Redraws every row so the selected background and check mark move to the
                    // tapped row.
                    ChargeItemAdapter.this.notifyDataSetChanged();
                }
            });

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
