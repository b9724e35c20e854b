/*
 * Deprecated strip of three RankEntryImage slots for the top ranks. The two-argument constructor
 * inflates the layout and sets badges 1 to 3 on the slots. setRankEntryImages fills the slots from
 * a billboard list in order and gives any slot without an entry the rank_male drawable.
 */
package com.duowan.yylove.engagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.yylove.R;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;

import java.util.List;

/**
 * 房间内入口排行榜
 */
@Deprecated
public class RankEntryView extends RelativeLayout {

    private static final int DEFAULT_ICON_DRAWABLE = R.drawable.rank_male;
    private RankEntryImage rankEntryImage1;
    private RankEntryImage rankEntryImage2;
    private RankEntryImage rankEntryImage3;

    public RankEntryView(Context context) {
        super(context);
    }

    /**
     * Only this constructor assigns the three slots and their badges; with the other constructors
     * they stay null.
     */
    public RankEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_rank_entry, this);

        this.rankEntryImage1 = (RankEntryImage) rootView.findViewById(R.id.rank_entry_image1);
        this.rankEntryImage2 = (RankEntryImage) rootView.findViewById(R.id.rank_entry_image2);
        this.rankEntryImage3 = (RankEntryImage) rootView.findViewById(R.id.rank_entry_image3);
        rankEntryImage1.setRankTextView(1);
        rankEntryImage2.setRankTextView(2);
        rankEntryImage3.setRankTextView(3);
    }

    public RankEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Entries after the third are ignored. For a list of two, slots 1 and 2 get entries 0 and 1
     * and slot 3 gets rank_male; for a list of five, entries 0 to 2 fill all three slots.
     */
    public void setRankEntryImages(List<Types.SBillBoardInfo> datas) {
        if (!FP.empty(datas)) {
            switch (datas.size()) {
                case 0:
                    rankEntryImage1.setRankInfo(R.drawable.rank_male,1);
                    rankEntryImage2.setRankInfo(R.drawable.rank_male,2);
                    rankEntryImage3.setRankInfo(R.drawable.rank_male,3);
                    break;

                case  1:
                    rankEntryImage1.setRankInfo(datas.get(0),1);
                    rankEntryImage2.setRankInfo(R.drawable.rank_male,2);
                    rankEntryImage3.setRankInfo(R.drawable.rank_male,3);
                    break;

                case 2:
                    rankEntryImage1.setRankInfo(datas.get(0),1);
                    rankEntryImage2.setRankInfo(datas.get(1),2);
                    rankEntryImage3.setRankInfo(R.drawable.rank_male,3);
                    break;
                // Three or more entries.
                default:
                    rankEntryImage1.setRankInfo(datas.get(0),1);
                    rankEntryImage2.setRankInfo(datas.get(1),2);
                    rankEntryImage3.setRankInfo(datas.get(2),3);

            }
        }else {
            // When FP.empty reports the list empty, all three slots are reset to rank_male with
            // their badges.
            rankEntryImage1.setRankInfo(R.drawable.rank_male,1);
            rankEntryImage2.setRankInfo(R.drawable.rank_male,2);
            rankEntryImage3.setRankInfo(R.drawable.rank_male,3);

        }


    }
}
