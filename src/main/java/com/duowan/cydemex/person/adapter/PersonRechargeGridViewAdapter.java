/*
 * Binds charge offers to cells: each shows the crystals it gives (destAmount) and its price
 * (srcAmount), formatted through string resources. Subclasses change the look through two hooks.
 * getItemLayout picks the layout that is inflated, and bindExtra fills in more fields after the
 * two texts are set. setItems replaces the adapter's own copy of the offers, and a null list
 * empties it.
 */
package com.duowan.cydemex.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.cydemex.R;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the recharge grid: charge offers without bonus gifts, each showing the crystals it
 * gives and its price. The screen opens the pay-type choice with the tapped cell's offer.
 */
public class PersonRechargeGridViewAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView crystalTextView;
        TextView priceTextView;
    }

    /**
     * Used for getString, and available to subclasses in bindExtra.
     */
    protected final Context context;
    protected final LayoutInflater layoutInflater;
    protected final List<Types.SPropDiscountInfo> items = new ArrayList<>();

    public PersonRechargeGridViewAdapter(Context context, LayoutInflater layoutInflater) {
        this.context = context;
        this.layoutInflater = layoutInflater;
    }

    public void setItems(List<Types.SPropDiscountInfo> discountInfos) {
        items.clear();
        if (discountInfos != null) {
            items.addAll(discountInfos);
        }
        notifyDataSetChanged();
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
        // The row id is the position, so ids change when the list changes.
        return position;
    }

    /**
     * Any layout returned here must contain tv_recharge_crystal and tv_recharge_price, because
     * getView sets both on every cell.
     */
    protected int getItemLayout() {
        return R.layout.person_recharge_grid_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its views looked up only for a new cell; reused cells take
        // their ViewHolder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(getItemLayout(), parent, false);
            holder = new ViewHolder();
            holder.crystalTextView = (TextView) convertView.findViewById(R.id.tv_recharge_crystal);
            holder.priceTextView = (TextView) convertView.findViewById(R.id.tv_recharge_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Types.SPropDiscountInfo info = items.get(position);
        // The crystals go into the crystal format string and the price into the price format
        // string, for example destAmount 100 fills the crystal text.
        holder.crystalTextView.setText(context.getString(R.string.person_recharge_crystal_format, info.destAmount));
        holder.priceTextView.setText(context.getString(R.string.person_recharge_price_format, info.srcAmount));
        // Runs on every bind, including for reused cells, after the two texts are set, so
        // subclasses must set their extra fields each time.
        bindExtra(convertView, info);
        return convertView;
    }

    /** Rows that show more than the crystals and the price fill it in here. */
    protected void bindExtra(View view, Types.SPropDiscountInfo info) {
    }
}
