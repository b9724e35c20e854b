/*
 * Fills a rich-man row from DrareDexRichManData. The name and send count go to text views, and the
 * portrait and gift icon strings are loaded through Image.load. Tapping the row reports a
 * statistics event and then opens that user's person page. The @BindView fields are assigned by
 * DrareDexRichManHolder_ViewBinding, so they are null until that binding runs.
 */
package com.duowan.cydemex.discover.draredex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.yylove.person.PersonInfoActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;

class DrareDexRichManHolder extends BaseViewHolder<DrareDexRichManData> {

    public static final int VIEW_TYPE = R.layout.item_week_star_rich_man;

    @BindView(R.id.week_star_rich_man_item)
    RelativeLayout mItemLayout;

    @BindView(R.id.week_star_rich_man_name)
    TextView mNameTextView;

    @BindView(R.id.week_star_rich_man_portrait)
    CircleImageView mPortraitImageView;

    @BindView(R.id.week_star_rich_man_rich_num)
    TextView mRichNumTextView;

    @BindView(R.id.week_star_rich_man_gift)
    ImageView mGiftView;

    DrareDexRichManHolder(View mContentView, BaseRecyclerAdapter adapter) {
        super(mContentView, adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_week_star_rich_man;
    }

    @Override
    public void updateItem(final DrareDexRichManData item, int position) {
        mNameTextView.setText(item.getName());
        Image.load(item.getPortrait(), mPortraitImageView);
        mRichNumTextView.setText(item.getSendCount());
        Image.load(item.getGift(), mGiftView);
        // A new listener is set on every bind and replaces the previous one when the holder is
        // recycled, so the captured item is the one currently shown.
        mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 统计本周之星土豪名片
                 */
                StatisticsLogic.getInstance().reportEvent("v2_1_Discover_DrareDex_Area");
                // Uses the holder's getContext() and the uid that transform copied into the row.
                PersonInfoActivity.navigateFrom(getContext(), item.getUid());
            }
        });
    }
}
