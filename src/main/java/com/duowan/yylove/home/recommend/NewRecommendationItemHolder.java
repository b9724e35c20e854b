/*
 * Recycler view holder for one recommended user in a horizontal strip. It shows the avatar,
 * nickname and a live badge, and it sets item spacing from the screen width. On tap it reports a
 * statistic, posts a dismiss event on RxBus and opens EngagementMainActivity for the user's
 * channel. NewRecommendationItemHolder_ViewBinding binds the views, and updateItem keeps the last
 * non-null Recommend so onClick can use it.
 */
package com.duowan.yylove.home.recommend;


import com.duowan.cydemex.home.recommend.Recommend;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.yylove.R;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.main.event.OnDismissSscListCallback_OnDismissSsc_EventArgs;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ScreenUtil;
import com.yy.mobile.RxBus;

public class NewRecommendationItemHolder extends BaseViewHolder<Recommend> {

    @BindView(R.id.new_recommend_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.new_recommend_name)
    TextView tvName;
    @BindView(R.id.ll_ssc_item_root)
    RelativeLayout mLlSscItemRoot;
    @BindView(R.id.iv_recommend_live)
    ImageView mIvRecommendLive;

    private Recommend mItemData;
    private int mScreenWidth = ScreenUtil.getScreenSize()[0];
    private int mMarginLeftRight = (int) mLlSscItemRoot.getResources().getDimension(R.dimen.content_margin_left_right);
    private int mImageContentWidth = (int) mLlSscItemRoot.getResources().getDimension(R.dimen.new_recommend_item_portrait_size);
    private int mInnerMarginRight;
    private int mDefaultPaddingLeft;

    public NewRecommendationItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        mDefaultPaddingLeft = mLlSscItemRoot.getPaddingLeft();
        // Splits the width left after the outer margin and 3.8 portraits into three gaps, so about
        // 3.8 items show at once. For example, a screen of 1080, margin 30 and portrait 200 give
        // (1080 - 30 - 760) / 3 = 96.67, which is truncated to 96.
        mInnerMarginRight = (int) (((mScreenWidth - mMarginLeftRight) - mImageContentWidth * 3.8) / 3.0);
    }


    @Override
    public int getContentViewId() {
        return R.layout.item_new_recommendation;
    }

    @Override
    public void updateItem(Recommend itemData, int position) {
        // Only the first item gets the outer margin on its left, and the others keep the layout's
        // original left padding. Right padding is set on every bind, so recycled holders get it
        // too.
        if (position == 0) {
            mLlSscItemRoot.setPadding(mMarginLeftRight, mLlSscItemRoot.getPaddingTop(), mInnerMarginRight, mLlSscItemRoot.getPaddingBottom());
        } else {
            mLlSscItemRoot.setPadding(mDefaultPaddingLeft, mLlSscItemRoot.getPaddingTop(), mInnerMarginRight, mLlSscItemRoot.getPaddingBottom());
        }
        if (itemData != null) {
            mItemData = itemData;
            // An empty avatar or nick skips the update, so that view keeps whatever it showed
            // before.
            if (!FP.empty(itemData.getAvatar())) {
                Image.loadPortrait(itemData.getAvatar(), ivPortrait);
            }
            if (!FP.empty(itemData.getNick())) {
                tvName.setText(itemData.getNick());
            }
            // The badge shows only when both sid and ssid are positive. Zero or a negative value
            // in either one hides it.
            if (itemData.getSid() > 0 && itemData.getSsid() > 0) {
                mIvRecommendLive.setVisibility(View.VISIBLE);
            } else {
                mIvRecommendLive.setVisibility(View.GONE);
            }
        }
    }

    @CatchViewClick(value = "点击萌新推荐")
    @OnClick(R.id.ll_ssc_item_root)
    public void onClick() {
        // Does nothing until updateItem has received a non-null item.
        if (mItemData != null) {
            WellatoStatisticUtil.reportEventIdByHomePage("1014");
            RxBus.getDefault().post(new OnDismissSscListCallback_OnDismissSsc_EventArgs());
            EngagementMainActivity.navigateFrom(ivPortrait.getContext(), mItemData.getSid()
                    , mItemData.getSsid(), "", mItemData.getUrl());
        }
    }
}
