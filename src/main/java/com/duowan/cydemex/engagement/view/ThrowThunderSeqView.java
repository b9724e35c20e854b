/*
 * Shows one guest seat's sequence badge from a Types.SGuestSeatInfo: a background chosen per pair
 * of seats, then either a sex icon with the seat number or the number alone. Each constructor
 * inflates view_throw_thunder_seq into this layout and then binds the three fields with
 * ButterKnife, which needs the views to exist first.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;
import nativemap.java.Types;

public class ThrowThunderSeqView extends RelativeLayout {

    /**
     * The three fields are filled by ButterKnife.bind in init and are null before that.
     */
    @BindView(R.id.iv_sex)
    ImageView sexImageView;
    @BindView(R.id.tv_seq)
    TextView seqTextView;
    @BindView(R.id.tv_seq_only)
    TextView seqOnlyTextView;

    public ThrowThunderSeqView(Context context) {
        super(context);
        init(context);
    }

    public ThrowThunderSeqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThrowThunderSeqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        inflate(context, R.layout.view_throw_thunder_seq, this);
        ButterKnife.bind(this);
    }

    public void setSeqState(Types.SGuestSeatInfo guestSeatInfo) {
        // A null seat info leaves the view unchanged.
        if (guestSeatInfo != null) {
            // Seats are grouped in pairs by integer division: positions 0-1 use the first
            // background, 2-3 the second, 4-5 the third and 6-7 the fourth. Any other position
            // matches no case and keeps the background set before.
            switch ((int) guestSeatInfo.position / 2) {
                case 0:
                    setBackgroundResource(R.drawable.bg_avater_first_group_seq);
                    break;
                case 1:
                    setBackgroundResource(R.drawable.bg_avater_second_group_seq);
                    break;
                case 2:
                    setBackgroundResource(R.drawable.bg_avater_third_group_seq);
                    break;
                case 3:
                    setBackgroundResource(R.drawable.bg_avater_forth_group_seq);
                    break;
            }

            // An occupied seat shows the sex icon (the female drawable only for EFemale, male
            // otherwise) beside the one-based number, so position 0 shows 1. Any other status
            // hides both and shows only the number in seqOnlyTextView.
            if (guestSeatInfo.seatStatus == Types.TSeatStatus.ESeatOccupied) {
                seqOnlyTextView.setVisibility(GONE);
                sexImageView.setImageResource(guestSeatInfo.sex == Types.TSex.EFemale ?
                        R.drawable.ic_female : R.drawable.ic_male);
                sexImageView.setVisibility(VISIBLE);
                seqTextView.setText(String.valueOf(guestSeatInfo.position + 1));
                seqTextView.setVisibility(VISIBLE);
            } else {
                sexImageView.setVisibility(GONE);
                seqTextView.setVisibility(GONE);
                seqOnlyTextView.setText(String.valueOf(guestSeatInfo.position + 1));
                seqOnlyTextView.setVisibility(VISIBLE);
            }
        }
    }
}
