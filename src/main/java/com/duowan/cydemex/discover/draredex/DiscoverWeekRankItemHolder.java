/*
 * Binds one weekly-rank row to a card showing the avatar, the name with an optional live badge, a
 * gift icon and a count. Clicking the card opens either the live channel or the person's profile.
 * The constructor works out the horizontal spacing for three cards across the screen and prepares
 * the badge drawable once, so updateItem only adjusts padding and view contents for each position.
 * The constructor reads the container right after super returns, so the bound views must already
 * be set by then.
 */
package com.duowan.cydemex.discover.draredex;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.FontsManager;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ScreenUtil;

public class DiscoverWeekRankItemHolder extends BaseViewHolder<DiscoverWeekRankData> {
    public static final int VIEW_TYPE = R.layout.item_discover_week_rank;
    @BindView(R.id.item_discover_week_rank_iv)
    ImageView mItemDiscoverWeekRankIv;
    @BindView(R.id.item_discover_week_rank_gift)
    ImageView mItemDiscoverWeekRankGift;
    @BindView(R.id.item_discover_week_rank_gift_count)
    TextView mItemDiscoverWeekRankGiftCount;
    @BindView(R.id.item_discover_week_rank_anchor_name)
    TextView mItemDiscoverWeekRankAnchorName;
    @BindView(R.id.item_discover_week_rank_container)
    RelativeLayout mItemDiscoverWeekRankContainer;
    /**
     * The screen width is taken from index 0 of getScreenSize and captured once, when the holder
     * is created.
     */
    private int mScreenWidth = ScreenUtil.getScreenSize()[0];
    private int mImageContentWidth;
    private int mMarginLeftRight;
    private int mDefaultPaddingLeft;
    private Drawable mDrawable;
    private int mDrawableWidth;
    private int mDrawableHeight;

    public DiscoverWeekRankItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        mImageContentWidth = (int) itemView.getResources().getDimension(R.dimen.discover_week_rank_item_width);
        // The width left after three cards is split into four equal gaps. For example, screen 1080
        // and card 300 give (1080 - 900) / 4 = 45, and integer division drops any remainder.
        mMarginLeftRight = (mScreenWidth - mImageContentWidth * 3) / 4;
        // Saving the layout's own left padding lets later positions restore it. Without this, a
        // recycled holder that once showed position 0 would keep the wider left gap.
        mDefaultPaddingLeft = mItemDiscoverWeekRankContainer.getPaddingLeft();
        //获取Drawable资源
        mDrawable = itemView.getResources().getDrawable(R.drawable.icon_live);
        mDrawableWidth = itemView.getResources().getDimensionPixelOffset(R.dimen.icon_live_width);
        mDrawableHeight = itemView.getResources().getDimensionPixelOffset(R.dimen.icon_live_height);
        // setCompoundDrawables uses the drawable's existing bounds, so without this call the live
        // badge would be drawn with zero size.
        mDrawable.setBounds(new Rect(0, 0, mDrawableWidth, mDrawableHeight));
    }

    @Override
    public void updateItem(final DiscoverWeekRankData data, int position) {
        // The first card gets the computed gap on both sides; every other card keeps its default
        // left padding and gets the gap on its right.
        if (position == 0) {
            mItemDiscoverWeekRankContainer.setPadding(mMarginLeftRight, mItemDiscoverWeekRankContainer.getPaddingTop(), mMarginLeftRight, mItemDiscoverWeekRankContainer.getPaddingBottom());
        } else {
            mItemDiscoverWeekRankContainer.setPadding(mDefaultPaddingLeft, mItemDiscoverWeekRankContainer.getPaddingTop(), mMarginLeftRight, mItemDiscoverWeekRankContainer.getPaddingBottom());
        }
        mItemDiscoverWeekRankAnchorName.setText(data.getName());
        Image.loadCircle(data.getPortrait(), mItemDiscoverWeekRankIv, R.drawable.default_portrait, R.drawable.default_portrait);


        // Both branches set the drawables explicitly, because a recycled holder may still show the
        // badge from an earlier live row.
        if (data.isLive()) {
            mItemDiscoverWeekRankAnchorName.setCompoundDrawables(null, null, mDrawable, null);
        } else {
            mItemDiscoverWeekRankAnchorName.setCompoundDrawables(null, null, null, null);
        }

        // GONE removes the gift image from the layout entirely, instead of leaving an empty space,
        // when no icon URL is present.
        if (!FP.empty(data.getGift())) {
            Image.load(data.getGift(), mItemDiscoverWeekRankGift);
            mItemDiscoverWeekRankGift.setVisibility(View.VISIBLE);
        } else {
            mItemDiscoverWeekRankGift.setVisibility(View.GONE);
        }
        mItemDiscoverWeekRankGiftCount.setText(Html.fromHtml(data.getRichNum()));
        mItemDiscoverWeekRankGiftCount.setTypeface(FontsManager.INSTANCE.getFontType());
        mItemDiscoverWeekRankContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics event is reported on every click, before either navigation.
                WellatoStatisticUtil.reportEventIdByDiscPage("1005");
                // Live rows open the channel by sid and ssid, passing the portrait and an empty
                // string; other rows open the profile by uid. The listener is replaced on each
                // bind, so it always captures the current row's data.
                if (data.isLive()) {
                    EngagementMainActivity.navigateFrom(getContext(), data.getSid(), data.getSsid(), "", data.getPortrait());
                } else {
                    PersonInfoActivity.navigateFrom(getContext(), data.getUid());
                }
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_discover_week_rank;
    }
}
