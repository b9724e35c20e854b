package com.duowan.yylove.common;

import android.content.Context;

import com.duowan.lovebase.utils.DimensionUtil;

/**
 * Small view helpers of the room screens.
 */
public class Utils {

    public static int dipToPx(Context context, float dip) {
        return DimensionUtil.dipToPx(context, dip);
    }
}
