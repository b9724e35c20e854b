/*
 * Binds up to three ranked entries from a top-list data object into three fixed slots, each made
 * of a portrait, a name, a noble icon and an amount view. updateItem walks the list and, for each
 * index, asks the four slot helpers for that index's views. Indexes past 2 get null views, so
 * those entries draw nothing. Tapping a portrait logs an event and opens that entry's profile by
 * uid.
 */
package com.duowan.cydemex.discover.nobility;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.yylove.person.PersonInfoActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;

import java.util.List;

public class NobilityGodRichTopHolder extends BaseViewHolder<NobilityGodRichTopData> {

    /**
     * The layout resource id doubles as the adapter view type and is the same value
     * getContentViewId returns, so data items that report this id are paired with this holder.
     */
    public static final int VIEW_TYPE = R.layout.item_nobility_god_rich_top;

    /**
     * Each of the four view kinds has one field per slot, and the suffixes One, Two and Three
     * match list indexes 0, 1 and 2 in the helpers below.
     */
    @BindView(R.id.nobility_top_portrait_one)
    CircleImageView mPortraitOne;

    @BindView(R.id.nobility_top_portrait_two)
    CircleImageView mPortraitTwo;

    @BindView(R.id.nobility_top_portrait_three)
    CircleImageView mPortraitThree;

    @BindView(R.id.nobility_top_name_one)
    TextView mNameOne;

    @BindView(R.id.nobility_top_name_two)
    TextView mNameTwo;

    @BindView(R.id.nobility_top_name_three)
    TextView mNameThree;

    @BindView(R.id.nobility_icon_one)
    ImageView mNobilityOne;

    @BindView(R.id.nobility_icon_two)
    ImageView mNobilityTwo;

    @BindView(R.id.nobility_icon_three)
    ImageView mNobilityThree;

    @BindView(R.id.fortune_num_top_one)
    TextView mRichNumOne;

    @BindView(R.id.fortune_num_top_two)
    TextView mRichNumTwo;

    @BindView(R.id.fortune_num_top_three)
    TextView mRichNumThree;

    @Override
    public void updateItem(NobilityGodRichTopData data, int pos) {
        List<NobilityGodRichNormalData> topList = data.topList;
        // A null list leaves every slot as it was.
        if (topList == null) {
            return;
        }
        for (int i = 0; i < topList.size(); i++) {
            NobilityGodRichNormalData normalData = topList.get(i);
            if (normalData == null) {
                return;
            }
            CircleImageView portraitView = getPortraitView(i);
            TextView nameView = getNameView(i);
            ImageView nobilityView = getNobilityView(i);
            TextView richNumView = getRichNumView(i);

            // Image loading and the click listener both depend on a non-null portrait URL; the
            // listener reads the uid of the entry bound to this slot.
            if (portraitView != null && normalData.getPortrait() != null) {
                Image.load(normalData.getPortrait(), portraitView);
                portraitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //v2_1_Discover_Richer_Area
                        StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Richer_Area");
                        PersonInfoActivity.navigateFrom(getContext(), normalData.getUid());
                    }
                });
            }
            if (nameView != null) {
                nameView.setText(normalData.getName());
            }
            if (nobilityView != null) {
                // A noble icon id of -1 hides the icon with GONE, so the layout closes the gap;
                // any other value is used directly as a drawable resource id.
                if (normalData.getNobleIconId() == -1) {
                    nobilityView.setVisibility(View.GONE);
                } else {
                    nobilityView.setVisibility(View.VISIBLE);
                    nobilityView.setImageResource(normalData.getNobleIconId());
                }
            }
            if (richNumView != null) {
                // The amount string goes through Html.fromHtml, so any markup it carries is
                // rendered as styled text rather than shown literally.
                richNumView.setText(Html.fromHtml(normalData.getSendCount()));
            }
        }
    }

    /**
     * Maps a list index to its slot view: 0, 1 and 2 pick the first, second and third view, and
     * any other index returns null, which updateItem treats as no slot. The three helpers below
     * follow the same mapping.
     */
    private CircleImageView getPortraitView(int pos) {
        switch (pos) {
            case 0:
                return mPortraitOne;
            case 1:
                return mPortraitTwo;
            case 2:
                return mPortraitThree;
            default:
                return null;
        }
    }

    private TextView getNameView(int pos) {
        switch (pos) {
            case 0:
                return mNameOne;
            case 1:
                return mNameTwo;
            case 2:
                return mNameThree;
            default:
                return null;
        }
    }

    private ImageView getNobilityView(int pos) {
        switch (pos) {
            case 0:
                return mNobilityOne;
            case 1:
                return mNobilityTwo;
            case 2:
                return mNobilityThree;
            default:
                return null;
        }
    }

    private TextView getRichNumView(int pos) {
        switch (pos) {
            case 0:
                return mRichNumOne;
            case 1:
                return mRichNumTwo;
            case 2:
                return mRichNumThree;
            default:
                return null;
        }
    }

    public NobilityGodRichTopHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_nobility_god_rich_top;
    }

}
