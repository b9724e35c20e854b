/*
 * Shows an amount together with an icon and a name for one of four money kinds, picked by the
 * TYPE_ codes. The constructor inflates the item layout and binds its three views. updateMoney
 * then sets the count text and swaps the icon and the name to match the given kind.
 */
package com.duowan.cydemex.person.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;

public class MoneyItem extends LinearLayout
{
    /**
     * These are the kind codes passed to updateMoney; only these four values have their own case.
     */
    public static final int TYPE_Y = 1;
    public static final int TYPE_PURPLE = 2;
    public static final int TYPE_WHITE = 3;
    public static final int TYPE_PURPLE_TICKET = 4;

    @BindView(R.id.iv_money_type)
    ImageView ivMoneyType;

    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;

    @BindView(R.id.tv_money_type_name)
    TextView tvMoneyTypeName;


    public MoneyItem(Context context)
    {
        this(context, null);
    }

    public MoneyItem(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MoneyItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_money_item, this);
        ButterKnife.bind(this);

    }

    public void updateMoney(String count, int type)
    {
        // The count string is shown exactly as passed, with no number formatting.
        tvMoneyCount.setText(count);
        // Both resources default to the purple crystal pair, so a type outside 1 to 4, such as 0,
        // shows the same icon and name as TYPE_PURPLE.
        int payResId = R.drawable.person_purple_crystal;
        int descReId = R.string.person_purple_crystal;
        switch (type)
        {
            case TYPE_PURPLE:
                payResId = R.drawable.person_purple_crystal;
                descReId = R.string.person_purple_crystal;
                break;
            case TYPE_PURPLE_TICKET:
                payResId = R.drawable.charge_purple_ticket_ic;
                descReId = R.string.charge_purple_ticket;
                break;
            case TYPE_WHITE:
                payResId = R.drawable.person_white_crystal;
                descReId = R.string.person_white_crystal;
                break;
            case TYPE_Y:
                payResId = R.drawable.charge_y_ic;
                descReId = R.string.charge_y;
                break;
        }
        // The icon and the name come from the same switch, so they always describe the same kind.
        tvMoneyTypeName.setText(descReId);
        ivMoneyType.setImageResource(payResId);
    }
}
