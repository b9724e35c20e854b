/*
 * Shows a list of strings as rows that are themselves TextViews, colored red. A string that starts
 * with a digit followed only by word characters gets just its first character colored; any other
 * text is colored over its whole length. Blank items render as empty text. The item layout's root
 * must be a TextView, since the row view is cast to one.
 */
package com.duowan.cydemex.gift.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.StringUtils;
import com.yy.androidlib.util.sdk.BaseAdapter;

import java.util.regex.Pattern;

/**
 * 送礼目标适配器
 *
 */

public class GiftTargetAdapter extends BaseAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.engagement_gift_target_item, parent, false);

        }
        SpannableString ss = getShowSpannableString(getItem(position));
        if (ss == null) {
            ((TextView)convertView).setText("");
        }
        else {
            ((TextView)convertView).setText(ss);
        }
        return convertView;
    }

    private SpannableString getShowSpannableString(String str){
        if (!StringUtils.isBlank(str)) {
            SpannableString spannableString_key = new SpannableString(str);
            // The pattern matches a digit then zero or more letters, digits or underscores, so
            // "5abc" colors only the "5", while "a5" and "5 x" fail the match and are colored from
            // 0 to their length.
            String regex = "^[\\d]{1}(\\w)*$";
            if (Pattern.matches(regex, str)) {
                spannableString_key.setSpan(new ForegroundColorSpan(Color.parseColor("#FFff0000")), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            else {
                spannableString_key.setSpan(new ForegroundColorSpan(Color.parseColor("#FFff0000")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString_key;
        }
        return null;
    }
}
