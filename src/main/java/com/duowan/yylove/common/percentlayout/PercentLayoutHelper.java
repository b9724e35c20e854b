package com.duowan.yylove.common.percentlayout;

import android.graphics.Point;

import com.duowan.lovebase.utils.DimensionUtil;
import com.yy.mobile.config.BasicConfig;

/**
 * The screen size the percent layouts measure against; read again when the usable height changes.
 */
public class PercentLayoutHelper {
    private static final Point screenSize = new Point();

    public static Point getScreenSize() {
        return DimensionUtil.getScreenSize(BasicConfig.getInstance().getAppContext(), screenSize);
    }
}
