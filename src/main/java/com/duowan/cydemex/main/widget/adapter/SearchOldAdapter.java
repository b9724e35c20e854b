package com.duowan.cydemex.main.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.main.data.Live;
import com.yy.androidlib.util.sdk.BaseAdapter;

/**
 * The channels searched or visited before, one row each: the channel's name, or its id when it
 * has none.
 */
public class SearchOldAdapter extends BaseAdapter<Live> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        Live live = getItem(position);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(live == null ? "" : live.name != null ? live.name : String.valueOf(live.asid != 0 ? live.asid : live.sid));
        return convertView;
    }
}
