/*
 * Shows one channel search result in a recycler list and turns a tap into a channel visit.
 * updateItem keeps the bound Live and fills the name and online-count texts. onClick later reads
 * that same stored Live, records the join source, opens the engagement screen, caches the channel
 * when MainModel asks for saved searches, and clears the display title and logo when the target
 * channel is not the current one.
 */
package com.duowan.yylove.main.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.ChannelLiveData;
import com.duowan.cydemex.main.data.Live;

public class ChannelLiveListHolder extends BaseViewHolder<ChannelLiveData> {
    @BindView(R.id.mainChannelLiveListItemMore)
    ImageView mainChannelLiveListItemMore;
    @BindView(R.id.mainChannelLiveListItemName)
    TextView mainChannelLiveListItemName;
    @BindView(R.id.mainChannelLiveListItemOnline)
    TextView mainChannelLiveListItemOnline;

    private Live live;

    public ChannelLiveListHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.main_channel_live_list_item;
    }

    @Override
    public void updateItem(ChannelLiveData data, int position) {
        // Returns before assigning, so the texts and the stored live keep whatever an earlier bind
        // set.
        if (data == null || data.live == null) {
            return;
        }
        this.live = data.live;

        mainChannelLiveListItemName.setText(data.live.name);
        mainChannelLiveListItemOnline.setText(mainChannelLiveListItemOnline.getContext().getString(R.string.main_live_list_online_format, data.live.users));
    }

    @OnClick(R.id.rl_channel_live_list_item)
    public void onClick() {
        // live stays null until the first bind with a non-null Live, so taps before that do
        // nothing.
        if (live == null) {
            return;
        }
        // The join type is set before navigateFrom runs.
        StatisticsLogic.getInstance().setJoinChannelType("search");
        EngagementMainActivity.navigateFrom(mainChannelLiveListItemMore.getContext(), live.sid, live.ssid, live.name, live.logo);
        if (GlobalAppManager.getModel(MainModel.class).saveSearch)
            GlobalAppManager.getModel(MainModel.class).cacheChannels(live);
        // The cached title and logo are reset to empty only when the tapped sid/ssid differs from
        // the current channel; re-entering the same channel keeps them.
        if (!GlobalAppManager.getModel(EngagementModel.class).isInSameChannel(live.sid, live.ssid)){
            GlobalAppManager.getModel(EngagementModel.class).setDisplayChannelTitle("");
            GlobalAppManager.getModel(EngagementModel.class).setDisplayChannelLogo("");
        }
    }
}
