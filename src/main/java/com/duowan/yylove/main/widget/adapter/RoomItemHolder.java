/*
 * Renders one recommended room tile (cover image, title, audience count and optional label) and
 * opens that room when tapped. The constructor reads the panel padding once. updateItem stores the
 * HotRecommend and insets the tile by half that padding, on the left when data.right() is true and
 * otherwise on the right. onClick reports three statistics events from the stored record and then
 * navigates with its ids, name and url.
 */
package com.duowan.yylove.main.widget.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.main.data.HotRecommend;
import com.duowan.cydemex.util.Image;

public class RoomItemHolder extends BaseViewHolder<HotRecommend> {
    @BindView(R.id.mainRoomItemImageView)
    ImageView mainRoomItemImageView;
    @BindView(R.id.mainRoomItemTitle)
    TextView mainRoomItemTitle;
    @BindView(R.id.mainRoomItemOnlineCount)
    TextView mainRoomItemOnlineCount;
    @BindView(R.id.rl_room_item)
    RelativeLayout rlRoomItem;
    @BindView(R.id.tv_throw_lei_label)
    TextView tvThrowLeiLabel;

    private HotRecommend hotRecommend;
    private int padding;

    public RoomItemHolder(View view, BaseRecyclerAdapter adapter) {
        super(view, adapter);
        Resources resources = view.getResources();
        // Resolved once per holder, so each bind reuses the pixel value.
        padding = resources.getDimensionPixelOffset(R.dimen.main_panel_padding);

    }

    @Override
    public int getContentViewId() {
        return R.layout.main_room_item;
    }

    @Override
    public void updateItem(HotRecommend data, int position) {
        if (data == null) {
            return;
        }
        hotRecommend = data;
        Image.load(data.getUrl(), mainRoomItemImageView);
        mainRoomItemTitle.setText(data.getName());
        mainRoomItemOnlineCount.setText(String.valueOf(data.audience));
        // With a padding of 20px, a right tile gets 10px on its left and a left tile gets 10px on
        // its right, so two tiles side by side are the full 20px apart. Integer division drops odd
        // remainders, so 15 gives 7 on each side.
        if (data.right()) {
            rlRoomItem.setPadding(padding / 2, 0, 0, 0);
        } else {
            rlRoomItem.setPadding(0, 0, padding / 2, 0);
        }

        // Both branches set visibility, so a reused holder never keeps a previous row's label
        // visible.
        if (!TextUtils.isEmpty(data.getLabel())) {
            tvThrowLeiLabel.setText(data.getLabel());
            tvThrowLeiLabel.setVisibility(View.VISIBLE);
        } else {
            tvThrowLeiLabel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_room_item)
    public void onClick() {
        // hotRecommend is null only until the first non-null bind.
        if (hotRecommend == null) {
            return;
        }
        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Recommend");
        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Recommend_Sid", "sid=" + hotRecommend.sid);
        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Recommend_Uid", "uid=" + hotRecommend.uid);

        EngagementMainActivity.navigateFrom(mainRoomItemImageView.getContext(), hotRecommend.sid, hotRecommend.ssid, hotRecommend.name, hotRecommend.url);
    }
}
