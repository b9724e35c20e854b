/*
 * Serves WheelView rows from an array: getItem and getEmptyItem fill a centred text row, and
 * setItems notifies the registered observers so a wheel using this adapter rebuilds.
 */
package com.duowan.cydemex.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows from an array: each item as centred text. setItems swaps the array and tells the
 * wheel.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(T[] items) {
        this.items = items;
        // Observers hear onChanged, and WheelView's observer rebuilds its rows from the new array.
        observable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView text = row(convertView);
        // An out-of-range index gives an empty row instead of an exception; String.valueOf shows a
        // null item as "null".
        text.setText(index >= 0 && index < getItemsCount() ? String.valueOf(items[index]) : "");
        return text;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView text = row(convertView);
        text.setText("");
        return text;
    }

    @Override
    public int getItemsCount() {
        // A null array counts as no items, so the wheel shows only empty rows.
        return items == null ? 0 : items.length;
    }

    private TextView row(View convertView) {
        // A passed-in TextView is reused and restyled, and anything else gets a new TextView;
        // setTextSize(18) is in scaled pixels.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        return text;
    }
}
