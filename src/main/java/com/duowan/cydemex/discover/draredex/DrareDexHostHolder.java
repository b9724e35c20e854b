/*
 * Draws one host row and handles two taps on it. A row tap opens the host's channel when the host
 * is live, otherwise the host's profile. The subscribe button first posts a bus event that
 * DrareDexActivity applies to its list, then sends the batch subscribe request. On a non-OK reply
 * it shows a toast and posts an event meant to undo the change.
 */
package com.duowan.cydemex.discover.draredex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.discover.event.DiscoverCallback_UpdataListItemRssBtn_EventArgs;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.yylove.person.PersonInfoActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.List;

public class DrareDexHostHolder extends BaseViewHolder<DrareDexHostData> {

    @BindView(R.id.week_star_item)
    RelativeLayout mItemLayout;

    @BindView(R.id.week_star_name)
    TextView mNameTextView;

    @BindView(R.id.week_star_portrait)
    CircleImageView mPortraitImageView;

    @BindView(R.id.week_star_rich_num)
    TextView mRichNumTextView;

    @BindView(R.id.week_star_gift)
    ImageView mGiftView;

    @BindView(R.id.week_star_live)
    ImageView mLiveView;

    @BindView(R.id.week_star_rss)
    TextView mRssView;

    /**
     * The view type is the layout id. It must match getContentViewId and
     * DrareDexHostData.getItemViewType.
     */
    public static final int VIEW_TYPE = R.layout.item_week_star_host;

    @Override
    public int getContentViewId() {
        return R.layout.item_week_star_host;
    }

    public DrareDexHostHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Each call rebinds every view and replaces both click listeners. A recycled holder therefore
     * acts on the data of the row it currently shows.
     */
    @Override
    public void updateItem(final DrareDexHostData data, int position) {
        mNameTextView.setText(data.getName());
        Image.load(data.getPortrait(), mPortraitImageView);
        updateRssView(data.isRssCompere());
        if (data.isLive()) {
            mLiveView.setVisibility(View.VISIBLE);
        } else {
            mLiveView.setVisibility(View.GONE);
        }
        Image.load(data.getGift(), mGiftView);
        mRichNumTextView.setText(data.getRichNum());

        mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v2_1_Discover_DrareDex_Area");
                if (data.isLive()) {
                    // Live rows open the channel screen using sid and ssid. Other rows open the
                    // profile by uid.
                    EngagementMainActivity.navigateFrom(getContext(), data.getSid(), data.getSsid(), "", data.getPortrait());
                } else {
                    PersonInfoActivity.navigateFrom(getContext(), data.getUid());
                }
            }
        });

        mRssView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a single subscription change for this host. The follow statistic is
                // reported only when subscribing.
                List<Types.SCompereSubscription> compereSubscriptions = new ArrayList<>();
                Types.SCompereSubscription compereSubscription = new Types.SCompereSubscription();
                compereSubscription.compereUid = data.getUid();
                compereSubscription.hasIfSubscribe = true;
                boolean isRss = true;

                // Inverts the current state: a subscribed host is unsubscribed with broadcast
                // receipt turned off, while an unsubscribed host gets both turned on.
                if (data.isRssCompere()) {
                    compereSubscription.ifReceiveBroadcast = false;
                    compereSubscription.ifSubscribe = false;
                    isRss = false;
                } else {
                    StatisticsLogic.getInstance().reportEvent("v2_1_Discover_DrareDex_Follow");

                    compereSubscription.ifSubscribe = true;
                    compereSubscription.ifReceiveBroadcast = true;
                    isRss = true;
                }
                // Posted before the request, so the list can change without waiting for the reply.
                // DrareDexActivity applies it by uid.
                RxBus.getDefault().post(new DiscoverCallback_UpdataListItemRssBtn_EventArgs(data.getUid(), isRss));
                compereSubscriptions.add(compereSubscription);
                // The request carries the logged-in user's uid along with the one change.
                FriendTemplateServiceModel.getInstance().batchSubscribeCompere(LoginApi.INSTANCE.getUid(), compereSubscriptions, new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                    @Override
                    public void batchSubscribeCompere(Types.TResponseCode rescode) {
                        if (rescode != Types.TResponseCode.kRespOK) {
                            MFToastUtil.showToast(R.string.misc_rss_setting_error);
                            // The value is computed when the reply arrives. If the first event has
                            // already changed this row's flag, negating it restores the state from
                            // before the tap.
                            RxBus.getDefault().post(new DiscoverCallback_UpdataListItemRssBtn_EventArgs(data.getUid(), data.isRssCompere() ? false : true));

                        }

                    }

                });
            }
        });

    }

    /**
     * Switches text, text color and background between the subscribed and unsubscribed looks. The
     * color is looked up from the item's context on each call.
     */
    private void updateRssView(boolean isrss) {
        if (isrss) {
            mRssView.setText(R.string.week_star_rss_done);
            mRssView.setTextColor(getContext().getResources().getColor(R.color.white));
            mRssView.setBackgroundResource(R.drawable.week_star_rss_done);
        } else {
            mRssView.setText(R.string.week_star_rss);
            mRssView.setTextColor(getContext().getResources().getColor(R.color.default_title_text_color));
            mRssView.setBackgroundResource(R.drawable.week_star_rss);
        }
    }
}
