/*
 * Fills rows of a gift-amount list. Each row shows a number with a caption, or only a caption when
 * the amount is not positive. Each inflated row stores its two TextViews in its tag, so recycled
 * rows skip the findViewById lookups.
 */
package com.duowan.cydemex.gift.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.gift.entity.GiftAmount;
import com.yy.androidlib.util.sdk.BaseAdapter;

public class AmountAdapter extends BaseAdapter<GiftAmount> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.engagement_gift_amount_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.numView = (TextView) convertView.findViewById(R.id.engagementGiftAmountItemNum);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.engagementGiftAmountItemText);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder =(ViewHolder)convertView.getTag();
        GiftAmount giftAmount = getItem(position);
        if (viewHolder != null && giftAmount != null) {
            // An amount of 0 or less hides the caption view and shows the text in the number slot
            // instead. Both branches set the caption's visibility, so a recycled row never keeps
            // the last item's visibility.
            if (giftAmount.amount > 0) {
                viewHolder.numView.setText(String.valueOf(giftAmount.amount));
                // text is an int, so setText treats it as a string resource id, not as literal
                // text.
                viewHolder.textView.setText(giftAmount.text);
                viewHolder.textView.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.numView.setText(giftAmount.text);
                viewHolder.textView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView numView;
        TextView textView;
    }
}
