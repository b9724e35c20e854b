/*
 * Shows one CompereListBean as a cell in a two-column grid and opens its channel when the cell is
 * tapped. The constructor works out the cell image's width and height once, from the screen width
 * and two dimension resources. updateItem then pads the cell by column, sizes the image, fills in
 * the nick, image, label and audience count, and stores the entry. enterChannel is bound to the
 * frame's click and reads that stored entry, so it does nothing until updateItem has run.
 */
package com.duowan.cydemex.discover.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.FontsManager;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.ScreenUtil;

/**
 * 板块详情的数据
 */
public class BlockDetailsItemHolder extends BaseViewHolder<BlockDetailsData.CompereListBean> {
    /**
     * The same value that CompereListBean.getItemViewType returns.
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
    //屏幕宽
    private int mScreenWidth;
    //内容左右需要的边距
    private int mMarginLeftRight;
    //内容中间的边距
    private int mInnerMarginLeftRight;
    //图片的宽度
    private int mImageContentWidth;
    //图片的高度
    private int mImageContentHeight;

    /**
     * Set by updateItem and read by enterChannel; null until the first bind.
     */
    BlockDetailsData.CompereListBean mBean;

    public BlockDetailsItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        // mRelativeLayout is read below, so it must already be bound when the super constructor
        // returns.
        mScreenWidth = ScreenUtil.getScreenSize()[0];
        mMarginLeftRight = (int) mRelativeLayout.getResources().getDimension(R.dimen.content_margin_left_right);
        mInnerMarginLeftRight = (int) mRelativeLayout.getResources().getDimension(R.dimen.content_center_margint_half);
        //图片计算
        mImageContentWidth = (mScreenWidth - mMarginLeftRight * 2 - mInnerMarginLeftRight * 2) / 2;
        //图片高度3:4
        mImageContentHeight = mImageContentWidth * 3 / 4;
    }

    @Override
    protected int getContentViewId() {
        return VIEW_TYPE;
    }

    @Override
    public void updateItem(BlockDetailsData.CompereListBean data, int position) {
        // Even positions get the full margin on the left and the half-margin toward the centre;
        // odd positions get the mirror image of that, so the two columns meet with equal inner
        // spacing.
        if (position % 2 == 0) {
            mRelativeLayout.setPadding(mMarginLeftRight, 0, mInnerMarginLeftRight, 0);
        } else {
            mRelativeLayout.setPadding(mInnerMarginLeftRight, 0, mMarginLeftRight, 0);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentImage.getLayoutParams();
        // Creates params if the image has none yet; width and height are then set in either case.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(mImageContentWidth, mImageContentHeight);
        }
        layoutParams.width = mImageContentWidth;
        layoutParams.height = mImageContentHeight;
        mContentImage.setLayoutParams(layoutParams);

        mBean = data;
        // When FP.empty reports the nick empty, the title is set to an empty string, so a reused
        // cell does not keep the previous entry's text.
        if (FP.empty(data.getNick())) {
            mContentTitle.setText("");
        } else {
            mContentTitle.setText(data.getNick());
        }

        if (!FP.empty(data.getUrl())) {
            Image.loadDiscoverImage(data.getUrl(), mContentImage);
        } else {
            // Clearing the drawable keeps a reused cell from showing the previous entry's image.
            mContentImage.setImageDrawable(null);
        }
        //标签处理
        String label=data.getLabel();
        int labelType = data.getLabelType();
        // labelType 0 hides the label even when there is text; with text present, type 2 uses
        // bg_gradient_tumble, type 3 uses bg_gradient_war, and a type such as 1 or 5 falls to
        // bg_gradient_match.
        if (FP.empty(label) || labelType == 0) {
            //隐藏
            mLabel.setVisibility(View.GONE);
        } else {
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(label);
            if (labelType == 2) {
                mLabel.setBackgroundResource(R.drawable.bg_gradient_tumble);
            } else if (labelType == 3) {
                mLabel.setBackgroundResource(R.drawable.bg_gradient_war);
            } else {
                mLabel.setBackgroundResource(R.drawable.bg_gradient_match);
            }
        }
        // The concatenation turns the int into text, so an audience of 0 still shows as "0".
        mContentAttach.setText("" + data.getAudience());
        mContentAttach.setVisibility(View.VISIBLE);
        mContentAttach.setTypeface(FontsManager.INSTANCE.getFontType());

    }

    @OnClick(R.id.content_frame)
    public void enterChannel() {
        if (mBean == null) {
            return;
        }
        // The sid, ssid, url and blockId all come from the entry most recently passed to
        // updateItem for this holder.
        EngagementMainActivity.navigateFrom(getContext(), mBean.getSid(), mBean.getSsid(),
                "", mBean.getUrl(), mBean.getBlockId());
    }

}
