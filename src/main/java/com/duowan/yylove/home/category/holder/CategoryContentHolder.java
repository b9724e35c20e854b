/*
 * Binds one CategoryData.ListBean into a two-column grid cell. The constructor works out one image
 * size from the screen width and the margin dimensions. updateItem applies that size, sets padding
 * by the item's real position, and fills the title and image. It also styles an optional label and
 * writes the extra value into one of two text views, chosen by display type. It then installs a
 * click listener that reports statistics for hot-tab items and opens the channel.
 * mDiscoverContentData holds the most recently bound item, so late label bitmaps and clicks act on
 * the current item.
 */
package com.duowan.yylove.home.category.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.yylove.R;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.cydemex.common.FontsManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.home.category.data.CategoryData;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.hiidostatistic.statistic.RoomReportUtil;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ScreenUtil;

public class CategoryContentHolder extends BaseViewHolder<CategoryData.ListBean> {
    /**
     * The layout id doubles as the view type and is also what getContentViewId returns.
     */
    public static final int VIEW_TYPE = R.layout.item_discover_content;

    private static final String TAG = "CategoryContentHolder";

    // statistic function ids, indexed by the item's real position
    static String[] functionIds = {"1008", "1009", "1010", "1011", "1012", "1013"};

    /**
     * These views are assigned by CategoryContentHolder_ViewBinding and set to null again on
     * unbind; mRelativeLayout must already be bound when the constructor body runs, because it
     * reads resources from it.
     */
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
     * Computed once in the constructor and reused on every bind, so a screen size change after
     * creation is not picked up by this holder.
     */
    private int mScreenWidth;
    private int mMarginLeftRight;
    private int mInnerMarginLeftRight;
    private int mImageContentWidth;
    private int mImageContentHeight;//标准4:3比例

    public CategoryContentHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        MLog.info(TAG, "CategoryContentHolder constructor called.");
        mScreenWidth = ScreenUtil.getScreenSize()[0];
        mMarginLeftRight = (int) mRelativeLayout.getResources().getDimension(R.dimen.content_margin_left_right);
        mInnerMarginLeftRight = (int) mRelativeLayout.getResources().getDimension(R.dimen.content_center_margint_half);
        // Two images per row share what is left after two outer and two inner margins; e.g. width
        // 1080, outer 30, inner 10 gives (1080 - 60 - 20) / 2 = 500.
        mImageContentWidth = (mScreenWidth - mMarginLeftRight * 2 - mInnerMarginLeftRight * 2) / 2;
        // Multiplying before dividing keeps precision: 500 * 3 / 4 = 375, and 501 gives 1503 / 4 =
        // 375 after integer truncation.
        mImageContentHeight = mImageContentWidth * 3 / 4;
    }

    /**
     * Latest bound item; the label callback compares against it by identity and the click listener
     * reads it at click time.
     */
    CategoryData.ListBean mDiscoverContentData;



    @Override
    public void updateItem(final CategoryData.ListBean discoverContentData, int pos) {
        MLog.debug(TAG, "updateItem pos:%d", pos);
        // Parity uses the item's own real position, not the adapter position pos. Even items get
        // the outer margin on the left and the inner one on the right; odd items get the mirror
        // image.
        int realPos = discoverContentData.getRealPosition();
        if (realPos % 2 == 0) {
            mRelativeLayout.setPadding(mMarginLeftRight, 0, mInnerMarginLeftRight, 0);
        } else {
            mRelativeLayout.setPadding(mInnerMarginLeftRight, 0, mMarginLeftRight, 0);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentImage.getLayoutParams();
        // A view without params yet gets a new object; width and height are assigned below either
        // way.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(mImageContentWidth, mImageContentHeight);
        }
        layoutParams.width = mImageContentWidth;
        layoutParams.height = mImageContentHeight;

        MLog.debug(TAG, "mScreenWidth:%d,mImageContentWidth:%d, mImageContentHeight:%d",mScreenWidth,mImageContentWidth,mImageContentHeight);
        // Setting the params back is needed so a newly created object takes effect and the view
        // lays out again at the computed size.
        mContentImage.setLayoutParams(layoutParams);
        mDiscoverContentData = discoverContentData;

        // Text is always set, even to empty, so a recycled holder never keeps the previous item's
        // title.
        if (FP.empty(discoverContentData.getNick())) {
            mContentTitle.setText("");
        } else {
            mContentTitle.setText(discoverContentData.getNick());
        }
        if (!FP.empty(discoverContentData.getUrl())) {
            Image.loadDiscoverImage(discoverContentData.getUrl(), mContentImage);
        } else {
            // Clearing the drawable stops a recycled cell from showing the previous item's image
            // when this item has no URL.
            mContentImage.setImageDrawable(null);
        }

        int displayType = discoverContentData.getDisplayType();
        mContentAttach.setVisibility(View.VISIBLE);

        String label = discoverContentData.getLabel();
        final int labelType = discoverContentData.getLabelType();
        final int labelID = discoverContentData.getLabelID();
        // The label shows only with non-empty text and a non-zero labelType. labelID 1 takes its
        // background from a remote bitmap. Otherwise labelType 2 or 3 picks a specific gradient,
        // and any other type picks the match gradient.
        if (FP.empty(label) || labelType == 0) {
            mLabel.setVisibility(View.GONE);
        } else {
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(label);
            if (labelID == 1) {
                final String labelUrl = discoverContentData.getLabelUrl();
                if (!FP.empty(labelUrl)) {
                    MLog.debug(TAG, "labelUrl: %s", labelUrl);
                    final Context context = getContext();
                    // With no context no load is started, and the label keeps whatever background
                    // it already had.
                    if (context != null) {
                        Glide.with(context).asBitmap().load(labelUrl).into(new SimpleTarget<Bitmap>() {
                                                                               @Override
                                                                               public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                                   MLog.debug(TAG, "labelUrl onResourceReady");
                                                                                   // The load is asynchronous; if the holder was
                                                                                   // rebound to another item before the bitmap arrived,
                                                                                   // the result is dropped rather than shown on the
                                                                                   // wrong item.
                                                                                   if (mDiscoverContentData != discoverContentData) {
                                                                                       return;
                                                                                   }
                                                                                   mLabel.setBackground(new BitmapDrawable(context.getResources(), resource));
                                                                               }
                                                                           }
                        );
                    }
                }
            } else if (labelType == 2) {
                mLabel.setBackgroundResource(R.drawable.bg_gradient_tumble);
            } else if (labelType == 3) {
                mLabel.setBackgroundResource(R.drawable.bg_gradient_war);
            } else {
                mLabel.setBackgroundResource(R.drawable.bg_gradient_match);
            }
        }

        // Types 1 and 2 write into mContentAttach. Any other type writes into mShortChannel and
        // clears mContentAttach's text.
        switch (displayType) {
            case 1:
                // For type 1 the extra value is turned into text by TimeUtil.getTimeTips.
                mContentAttach.setText(TimeUtil.getTimeTips(discoverContentData.getExtra()));
                break;
            case 2:
                // String concatenation turns the extra value into text; only this case changes the
                // typeface.
                mContentAttach.setText("" + discoverContentData.getExtra());
                mContentAttach.setTypeface(FontsManager.INSTANCE.getFontType());
                break;
            default:
                mShortChannel.setText("" + discoverContentData.getExtra());
                mContentAttach.setText("");
                break;
        }

        // A new listener replaces the old one on every bind. realPos is captured from this bind,
        // while the item itself is read from the field when the click happens.
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @CatchViewClick("点击进入频道事件")
            public void onClick(View v) {
                if (mDiscoverContentData == null) {
                    return;
                }

                if(mDiscoverContentData.isHotTab()) {
                    // Recommended hot-tab items skip the per-position report, and the length check
                    // skips positions 6 and above; e.g. realPos 2 reports "1010".
                    if(!mDiscoverContentData.isBRecommend() && realPos < functionIds.length)
                        WellatoStatisticUtil.reportEventIdByHomePage(functionIds[realPos]);
                    RoomReportUtil.Companion.getInstance().setReportEvent("20026525", "1007");
                }
                // Every click with a bound item navigates, hot tab or not, passing sid, ssid, an
                // empty string and the item's image URL.
                EngagementMainActivity.navigateFrom(getContext(), mDiscoverContentData.getSid(), mDiscoverContentData.getSsid(), "", mDiscoverContentData.getUrl());
            }
        });
    }

    @Override
    public int getContentViewId() {
        return VIEW_TYPE;
    }

}
