/*
 * Binds one recommended-channel cell in a two-column list. The constructor sizes the cover image
 * from the screen width. updateItem fills the title, cover, audience count and a colored label
 * from a Recommend and keeps that item. A tap on the cell frame opens the kept item's channel, and
 * before the first updateItem a tap does nothing.
 */
package com.duowan.yylove.home.recommend;


import com.duowan.cydemex.home.recommend.Recommend;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.FontsManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ScreenUtil;

public class RecommendMoreAcItemHolder extends BaseViewHolder<Recommend> {

    private static final String TAG = "RecommendMoreAcItemHold";

    /**
     * Same layout id that getContentViewId returns, used as this row's view type.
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
    @BindView(R.id.content_image)
    ImageView mContentImage;
    @BindView(R.id.discover_label)
    TextView mLabel;

    /**
     * Last item given to updateItem, read by enterChannel on a tap; null until the first bind.
     */
    private Recommend mRecommend;

    private int mScreenWidth, mMarginLeftRight, mInnerMarginLeftRight, mImageContentWidth,
       mImageContentHeight;


    public RecommendMoreAcItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);

        MLog.debug(TAG, "RecommendMoreAcItemHolder create");

        mScreenWidth = ScreenUtil.getScreenSize()[0];

        // Reads resources through mRelativeLayout, so the views must already be bound when the
        // super constructor returns, or this line throws.
        mMarginLeftRight = (int) mRelativeLayout.getResources().getDimension(R.dimen.content_margin_left_right);
        mInnerMarginLeftRight = (int) mRelativeLayout.getResources().getDimension(R.dimen.content_center_margint_half);

        // Two images share the screen width left after two outer margins and two inner half-gaps.
        // For example, width 1080, margin 30 and inner 10 give (1080 - 60 - 20) / 2 = 500 px wide
        // and 500 * 3 / 4 = 375 px high. Integer division rounds both down.
        mImageContentWidth = (mScreenWidth - 2 * mMarginLeftRight - 2 * mInnerMarginLeftRight) / 2;
        mImageContentHeight = mImageContentWidth * 3 / 4;

    }

    @Override
    public void updateItem(Recommend item, int position) {
        MLog.debug(TAG, "updateItem position:", position);
        try {
            // Even positions get the outer margin on the left and the inner half-gap on the right,
            // and odd positions get the reverse. Position 0 pads (outer, 0, inner, 0) and position
            // 1 pads (inner, 0, outer, 0).
            if (position % 2 == 0) {
                mRelativeLayout.setPadding(mMarginLeftRight, 0, mInnerMarginLeftRight, 0);
            } else {
                mRelativeLayout.setPadding(mInnerMarginLeftRight, 0, mMarginLeftRight, 0);
            }

            ViewGroup.LayoutParams layoutParams = mContentImage.getLayoutParams();
            RelativeLayout.LayoutParams relayoutParams;
            // An existing params object is cast, which assumes the image sits in a RelativeLayout.
            // Either way its size is overwritten below with the computed width and height.
            if (layoutParams != null) {
                relayoutParams = (RelativeLayout.LayoutParams)layoutParams;
            } else {
                relayoutParams = new RelativeLayout.LayoutParams(mImageContentWidth, mImageContentHeight);
            }
            relayoutParams.width = mImageContentWidth;
            relayoutParams.height = mImageContentHeight;
            mContentImage.setLayoutParams(relayoutParams);

            mRecommend = item;
            MLog.debug(TAG, "url:" + item.getUrl());
            mContentTitle.setText(item.getNick());
            Image.loadDiscoverImage(item.getUrl(), mContentImage);

            // Label type 3 hides the audience count, though its text is still set further down.
            boolean warFlag = item.getLabbelType() == 3;
            mContentAttach.setVisibility(warFlag ? View.GONE : View.VISIBLE);

            // No label shows when its text is empty or its type is 0. Types 2 and 3 get their own
            // backgrounds, and any other nonzero type falls back to the match gradient.
            if (FP.empty(item.getLabel()) || item.getLabbelType() == 0) {
                mLabel.setVisibility(View.GONE);
            } else {
                mLabel.setVisibility(View.VISIBLE);
                mLabel.setText(item.getLabel());
                if (item.getLabbelType() == 2) {
                    mLabel.setBackgroundResource(R.drawable.bg_gradient_tumble);
                } else if (item.getLabbelType() == 3) {
                    mLabel.setBackgroundResource(R.drawable.bg_gradient_war);
                } else {
                    mLabel.setBackgroundResource(R.drawable.bg_gradient_match);
                }
            }

            mContentAttach.setText(item.getAudience()+"");
            mContentAttach.setTypeface(FontsManager.INSTANCE.getFontType());

        } catch (Exception e) {
            MLog.error(TAG, "", e);
        }

    }

    @OnClick(R.id.content_frame)
    public void enterChannel() {
        if (mRecommend == null) {
            return;
        }
        // Passes the kept item's sid, ssid, an empty string and its cover url.
        EngagementMainActivity.navigateFrom(getContext(), mRecommend.getSid(), mRecommend.getSsid(), "", mRecommend.getUrl());
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_discover_content;
    }
}
