package com.duowan.cydemex.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import nativemap.java.Types;

/**
 * Rows of the recharge list: charge offers that come with bonus gifts. Each row shows the
 * crystals and the price like a grid cell, and the total bonus the offer adds.
 */
public class PersonRechargeListViewAdapter extends PersonRechargeGridViewAdapter {

    public PersonRechargeListViewAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.person_recharge_list_item;
    }

    @Override
    protected void bindExtra(View view, Types.SPropDiscountInfo info) {
        int giftCount = 0;
        if (info.bonusGifts != null) {
            for (Types.SChargeBonusGiftInfo gift : info.bonusGifts) {
                giftCount += gift.count;
            }
        }
        ((TextView) view.findViewById(R.id.tv_recharge_bonus)).setText(
                context.getString(R.string.person_recharge_bonus_format, info.totalBonus, giftCount));
    }
}
