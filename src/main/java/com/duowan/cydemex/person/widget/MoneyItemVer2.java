/*
 * Shows an amount and an icon for one of four money kinds, with no name label. The constructor
 * inflates its layout and binds the two views. updateMoney writes the count text and then picks
 * the icon from the type code.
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
import com.duowan.cydemex.common.log.MLog;

public class MoneyItemVer2 extends LinearLayout
{
    public static final int TYPE_Y = 1;
    public static final int TYPE_PURPLE = 2;
    public static final int TYPE_WHITE = 3;
    public static final int TYPE_PURPLE_TICKET = 4;

    @BindView(R.id.iv_money_type)
    ImageView ivMoneyType;

    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;

    public MoneyItemVer2(Context context)
    {
        this(context, null);
    }

    public MoneyItemVer2(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MoneyItemVer2(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_money_item_ver2, this);
        ButterKnife.bind(this);
    }

    public void updateMoney(String count, int type)
    {
        MLog.debug("test_crystal_purple", "count:%d, type: %d", count, type);
        // The count string is shown exactly as passed.
        tvMoneyCount.setText(count);
        // An unknown type code keeps the purple crystal icon, the same one TYPE_PURPLE gets.
        int resId = R.drawable.person_purple_crystal;
        switch (type)
        {
            case TYPE_PURPLE:
                resId = R.drawable.person_purple_crystal;
                break;
            case TYPE_PURPLE_TICKET:
                resId = R.drawable.charge_purple_ticket_ic;
                break;
            case TYPE_WHITE:
                resId = R.drawable.person_white_crystal;
                break;
            case TYPE_Y:
                resId = R.drawable.charge_y_ic;
                break;
        }
        ivMoneyType.setImageResource(resId);
    }
}
