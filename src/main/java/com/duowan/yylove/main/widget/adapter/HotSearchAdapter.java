/*
 * Feeds a list widget with hot-search entries, each shown as a channel id that opens that channel
 * when tapped. setItems swaps the backing list and refreshes. getView reuses rows through a tagged
 * ViewHolder and marks as selected only the row whose position was tapped last, which
 * mSelectedPosition keeps across redraws.
 */
package com.duowan.yylove.main.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.main.data.HotSearch;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends BaseAdapter {
    private List<HotSearch.HotData> items = new ArrayList<>();

    public void setItems(List<HotSearch.HotData> items) {
        // The list is kept by reference and must be non-null, since getCount calls size on it.
        this.items = items;

        notifyDataSetChanged();
    }

    /**
     * -1 matches no valid position, so no row starts selected.
     */
    private int mSelectedPosition = -1;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HotSearch.HotData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a reused row returns its
        // existing holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_search_item, null);
            holder.channelId = (TextView) convertView.findViewById(R.id.tv_hot_search_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HotSearch.HotData hotData = getItem(position);

        if (hotData != null) {
            holder.channelId.setText(String.valueOf(hotData.sid));

            holder.channelId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recording the position and notifying redraws every row so only this one is
                    // selected; for example, tapping row 2 after row 0 clears row 0's selected
                    // state.
                    mSelectedPosition = position;
                    notifyDataSetChanged();
                    StatisticsLogic.getInstance().reportEvent("v2_4_hot_search");
                    EngagementMainActivity.navigateFrom(v.getContext(), hotData.sid, hotData.ssid, "", "");
                }
            });
        }

        // Selection is recomputed on every getView, so reused rows never keep a stale highlight.
        boolean isSelect = (position == mSelectedPosition);
        holder.channelId.setSelected(isSelect);

        return convertView;
    }

    public static class ViewHolder {
        TextView channelId;
    }
}
