/*
 * Binds a DiscoverContentData into a cell of a two-column grid and opens the channel when the cell
 * is tapped. updateItem keeps the bound item in mDiscoverContentData. enterChannel reads that item
 * back to report two statistics events and to navigate with its sid, ssid and image URL. Fields
 * marked BindView are filled by DiscoverContentHolder_ViewBinding.
 */
package com.duowan.yylove.discover.adapter;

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
import com.duowan.yylove.discover.DiscoverModel;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.lovebase.utils.DimensionUtil;

public class DiscoverContentHolder extends BaseViewHolder<DiscoverContentData> {

    /**
     * The layout resource id doubles as the view type, so DiscoverContentData.getItemViewType and
     * getContentViewId return the same value.
     */
    public static final int VIEW_TYPE = R.layout.item_discover_content;

    @BindView(R.id.content_frame)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.content_title)
    TextView mContentTitle;
    @BindView(R.id.content_attach)
    TextView mContentAttach;
    @BindView(R.id.short_channel)
    TextView mShortChannel;
    @BindView(R.id.content_attach_image)
    ImageView mContentAttachImage;
    @BindView(R.id.content_image)
    ImageView mContentImage;

    private DiscoverContentData mDiscoverContentData;


    public DiscoverContentHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void updateItem(DiscoverContentData item, int position) {

        // Even positions are treated as the left column and get 1.5dp of right padding, while odd
        // positions get 1.5dp of left padding. For example, position 4 pads right and position 5
        // pads left. This relies on items starting at position 0 in a two-column layout.
        if (position % 2 == 0) {//两列的话左边的列有右padding
            mRelativeLayout.setPadding(0, 0, DimensionUtil.dipToPx(getContext(),1.5f), 0);
        } else {//右边的列有左padding
            mRelativeLayout.setPadding(DimensionUtil.dipToPx(getContext(),1.5f), 0, 0, 0);
        }

        mDiscoverContentData = item;
        mContentTitle.setText(item.title);
        Image.loadDiscoverImage(item.imgUrl,mContentImage);
        // Type 3 shows only the short channel text, and every other type shows the icon and attach
        // text instead. Visibility is set on every bind because a recycled holder still carries
        // the previous item's state.
        boolean isShortChannel = (item.displayType == DiscoverContentData.SHOWTYPE_ASID);
        mShortChannel.setVisibility(isShortChannel ? View.VISIBLE : View.GONE);
        mContentAttach.setVisibility(isShortChannel ? View.GONE : View.VISIBLE);
        mContentAttachImage.setVisibility(isShortChannel ? View.GONE : View.VISIBLE);
        switch (item.displayType) {
            // The default branch writes the raw show number, which for type 3 holds the asid.
            default:
                mShortChannel.setText(item.show +"");
                break;
            case DiscoverContentData.SHOWTYPE_TIME:
                mContentAttachImage.setImageResource(R.drawable.discover_time);
                mContentAttach.setText(TimeUtil.getTimeTips(item.show));
                break;
            case DiscoverContentData.SHOWTYPE_AUDIENCE:
                mContentAttachImage.setImageResource(R.drawable.discover_audience);
                mContentAttach.setText(item.show +"");
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return VIEW_TYPE;
    }

    @OnClick(R.id.content_frame)
    public void enterChannel() {
        // This stays null until updateItem has run once, so a tap before any bind does nothing.
        if (mDiscoverContentData != null) {
            StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Recommend_Pager_Name",
                    "tabName=" + VLApplication.instance().getModel(DiscoverModel.class).getTabNameById(mDiscoverContentData.labId));
            StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Feature_Recommend_Sid", "sid:"
                    + mDiscoverContentData.sid);
            EngagementMainActivity.navigateFrom(getContext(), mDiscoverContentData.sid,
                    mDiscoverContentData.ssid, "", mDiscoverContentData.imgUrl);
        }

    }

}
