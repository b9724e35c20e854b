/*
 * Binds one rich-rank entry into a card whose styling depends on its position. The constructor
 * computes an equal left gap for three cards across the screen width and prepares a live badge
 * drawable once per holder. updateItem styles positions 0 to 2, decorates the name with a
 * noble-grade icon and the live badge, and loads the avatar and value. Whether sid and ssid are
 * both non-zero decides both the live badge and where a tap leads.
 */
package com.duowan.cydemex.discover.richstar;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.FontsManager;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.discover.nobility.NobilityGodRichActivity;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ScreenUtil;
import com.duowan.cydemex.util.StringUtils;

public class DiscoverRichRankItemHolder extends BaseViewHolder<RichRankData.ListBean> {

    public static final int VIEW_TYPE = R.layout.item_discover_rich_rank;
    @BindView(R.id.item_discover_rich_rank_iv_bg)
    ImageView mItemDiscoverRichRankIvBg;
    @BindView(R.id.item_discover_rich_rank_iv)
    ImageView mItemDiscoverRichRankIv;
    @BindView(R.id.item_discover_rich_rank_iv_container)
    RelativeLayout mItemDiscoverRichRankIvContainer;
    @BindView(R.id.item_discover_rich_rank_gift)
    ImageView mItemDiscoverRichRankGift;
    @BindView(R.id.item_discover_rich_rank_gift_count)
    TextView mItemDiscoverRichRankGiftCount;
    @BindView(R.id.item_discover_rich_rank_gift_container)
    LinearLayout mItemDiscoverRichRankGiftContainer;
    @BindView(R.id.item_discover_rich_rank_anchor_name)
    TextView mItemDiscoverRichRankAnchorName;
    @BindView(R.id.item_discover_rich_rank_container)
    RelativeLayout mItemDiscoverRichRankContainer;
    private int mMarginLeftRight;
    /**
     * This field initializer runs before the constructor body, so the screen width is ready when
     * the gap is computed from it.
     */
    private int mScreenWidth = ScreenUtil.getScreenSize()[0];
    private int mImageContentWidth;
    private Drawable mDrawable;
    private int mDrawableWidth;
    private int mDrawableHeight;

    public DiscoverRichRankItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        mImageContentWidth = (int) itemView.getResources().getDimension(R.dimen.discover_rich_rank_item_width);
        // Three cards of fixed width leave four equal gaps. For example, a 1080 px screen with 300
        // px cards gives (1080 - 900) / 4 = 45 px, and integer division drops any remainder.
        mMarginLeftRight = (mScreenWidth - mImageContentWidth * 3) / 4;
        mDrawable = itemView.getResources().getDrawable(R.drawable.icon_live);
        mDrawableWidth = itemView.getResources().getDimensionPixelOffset(R.dimen.icon_live_width);
        mDrawableHeight = itemView.getResources().getDimensionPixelOffset(R.dimen.icon_live_height);
        // setCompoundDrawables draws each drawable at its current bounds, so the live badge needs
        // explicit bounds before it is placed beside the name. The same instance is reused on
        // every bind of this holder.
        mDrawable.setBounds(new Rect(0, 0, mDrawableWidth, mDrawableHeight));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_discover_rich_rank;
    }

    @Override
    public void updateItem(final RichRankData.ListBean data, int position) {
        // Only the left padding changes to the computed gap; top, right and bottom keep their
        // layout values.
        mItemDiscoverRichRankContainer.setPadding(mMarginLeftRight, mItemDiscoverRichRankContainer.getPaddingTop(), mItemDiscoverRichRankContainer.getPaddingRight(), mItemDiscoverRichRankContainer.getPaddingBottom());//设置前三名的间隔为一样@
        // Positions 0, 1 and 2 each get their own rank image, value background and value text
        // color. The switch has no default, so other positions are not restyled here.
        switch (position) {
            case 0:
                mItemDiscoverRichRankIvBg.setImageResource(R.drawable.icon_rich_1);
                mItemDiscoverRichRankGiftContainer.setBackgroundResource(R.drawable.bg_round_rectangle_rich1);
                mItemDiscoverRichRankGiftCount.setTextColor(mItemDiscoverRichRankGiftCount.getResources().getColor(R.color.color_a57693));
                break;
            case 1:
                mItemDiscoverRichRankIvBg.setImageResource(R.drawable.icon_rich_2);
                mItemDiscoverRichRankGiftContainer.setBackgroundResource(R.drawable.bg_round_rectangle_rich2);
                mItemDiscoverRichRankGiftCount.setTextColor(mItemDiscoverRichRankGiftCount.getResources().getColor(R.color.color_5e5e5e));
                break;
            case 2:
                mItemDiscoverRichRankIvBg.setImageResource(R.drawable.icon_rich_3);
                mItemDiscoverRichRankGiftContainer.setBackgroundResource(R.drawable.bg_round_rectangle_rich3);
                mItemDiscoverRichRankGiftCount.setTextColor(mItemDiscoverRichRankGiftCount.getResources().getColor(R.color.color_a56b31));
                break;
        }
        int nobleGradeResId = NobilityGodRichActivity.getNobleGradeResId(data.getNobleGrade());
        Drawable drawable = NobilityGodRichActivity.getNobleGradeDrawable(itemView, nobleGradeResId);
        // When sid or ssid is zero, the live badge on the right is left out, while the noble-grade
        // icon still goes on the left when one resolves. Each branch passes its nulls explicitly,
        // so drawables from an earlier bind are replaced.
        if (data.getSid() == 0 || data.getSsid() == 0) {
            if (drawable != null) {
                mItemDiscoverRichRankAnchorName.setCompoundDrawables(drawable, null, null, null);
            } else {
                mItemDiscoverRichRankAnchorName.setCompoundDrawables(null, null, null, null);
            }
        } else {
            if (drawable != null) {
                mItemDiscoverRichRankAnchorName.setCompoundDrawables(drawable, null, mDrawable, null);
            } else {
                mItemDiscoverRichRankAnchorName.setCompoundDrawables(null, null, mDrawable, null);
            }
        }
        mItemDiscoverRichRankAnchorName.setText(data.getNick());
        Image.loadCircle(data.getAvatar(), mItemDiscoverRichRankIv, R.drawable.default_portrait, R.drawable.default_portrait);
        // The value is formatted by StringUtils.formatCountRound and then parsed as HTML, so tags
        // in the formatted text become styling; the typeface comes from the shared font manager.
        mItemDiscoverRichRankGiftCount.setText(Html.fromHtml(StringUtils.formatCountRound(data.getValue())));
        mItemDiscoverRichRankGiftCount.setTypeface(FontsManager.INSTANCE.getFontType());

        mItemDiscoverRichRankContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WellatoStatisticUtil.reportEventIdByDiscPage("1010");
                // This repeats the sid/ssid test used for the badge. An entry without both ids
                // opens the user's profile by uid; otherwise the engagement screen opens with sid,
                // ssid, an empty string and the avatar URL.
                if (data.getSid() == 0 || data.getSsid() == 0) {
                    PersonInfoActivity.navigateFrom(getContext(), data.getUid());
                } else {
                    EngagementMainActivity.navigateFrom(getContext(), data.getSid(), data.getSsid(), "", data.getAvatar());
                }

            }
        });
    }

}
