/*
 * Fills one normal rank row from a NobilityGodRichNormalData: rank number, portrait, name,
 * HTML-formatted count and optional noble icon. Each bind also sets a click listener that reports
 * a statistics event and opens the person page for that row's uid. The views are injected by
 * NobilityGodRichNormalHolder_ViewBinding.
 */
package com.duowan.cydemex.discover.nobility;

import android.text.Html;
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

class NobilityGodRichNormalHolder extends BaseViewHolder<NobilityGodRichNormalData> {
    @BindView(R.id.nobility_god_rich_rank_num)
    TextView mRankNum;
    @BindView(R.id.nobility_god_rich_portrait)
    CircleImageView mPortrait;
    @BindView(R.id.nobility_god_rich_name)
    TextView mGodRichName;
    @BindView(R.id.nobility_god_rich_num)
    TextView mRichNum;
    @BindView(R.id.nobility_god_rich_normal_item)
    RelativeLayout mItem;
    @BindView(R.id.nobility_icon)
    ImageView mNobleIcon;
    private static final int TOP = 3;    // 前3名

    /**
     * The same layout id that NobilityGodRichNormalData returns as its item view type.
     */
    public static final int VIEW_TYPE = R.layout.item_nobility_god_rich_normal;


    NobilityGodRichNormalHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_nobility_god_rich_normal;
    }

    @Override
    public void updateItem(final NobilityGodRichNormalData data, int position) {
        // Adapter position 0 holds the top block when there are at least three rows, so the first
        // normal row sits at position 1 and shows rank 4.
        mRankNum.setText(String.valueOf(position + TOP));
        Image.load(data.getPortrait(), mPortrait);
        mGodRichName.setText(data.getName());
        // The count string is parsed as HTML, so any markup in it is applied as styling.
        mRichNum.setText(Html.fromHtml(data.getSendCount()));
        // Both branches set visibility because holders are reused; otherwise an icon from an
        // earlier row could stay on a row without a grade.
        if (data.getNobleIconId() == NobilityGodRichNormalData.NO_ICON) {
            mNobleIcon.setVisibility(View.GONE);
        } else {
            mNobleIcon.setVisibility(View.VISIBLE);
            mNobleIcon.setImageResource(data.getNobleIconId());
        }
        // A new listener is set on every bind, so a click always uses the uid of the data bound
        // most recently.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Richer_Area");
                PersonInfoActivity.navigateFrom(getContext(), data.getUid());
            }
        });
    }
}
