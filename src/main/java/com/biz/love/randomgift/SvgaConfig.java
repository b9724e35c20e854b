/*
 * Builds fixed-size square configs from one dimension resource: the EXPLORED type gets eight times
 * that dimension and ROTATING gets twice it. Instances come only from the static factories.
 */
package com.biz.love.randomgift;

import android.content.Context;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;

public class SvgaConfig {
    private int extendHeight;
    private int extendWidth;

    public enum TYPE {EXPLORED, ROTATING}

    private SvgaConfig(int width, int height) {
        this.extendWidth = width;
        this.extendHeight = height;
    }

    public static SvgaConfig createConfig(Context context, TYPE type) {
        LogInjectManager.info("Inject_SvgaConfig", new Object[]{"config", context, type});
        if (TYPE.EXPLORED == type) {
            // The cast truncates before multiplying, so a 45.5 px dimension gives 45 * 8 = 360,
            // not 364.
            return new SvgaConfig((int) context.getResources().getDimension(R.dimen.cydemex_random_turntable_item_bg) * 8,
                    (int) context.getResources().getDimension(R.dimen.cydemex_random_turntable_item_bg) * 8);
        } else if (TYPE.ROTATING == type) {
            return new SvgaConfig((int) context.getResources().getDimension(R.dimen.cydemex_random_turntable_item_bg) * 2,
                    (int) context.getResources().getDimension(R.dimen.cydemex_random_turntable_item_bg) * 2);
        } else {
            // Reached only when type is null, since the enum has just the two handled values.
            return null;
        }

    }

    /** The same config under the name the random gift controller calls. */
    public static SvgaConfig create(Context context, TYPE type) {
        return createConfig(context, type);
    }

    public int getWidth() {
        return extendWidth;
    }

    public int getHeight() {
        return extendHeight;
    }

    /**
     * Returns the same field as getHeight. getExtendWidth and getWidth likewise return the same
     * field.
     */
    public int getExtendHeight() {
        LogInjectManager.info("Inject_SvgaConfig", new Object[]{"getExtendHeight"});
        return extendHeight;
    }

    public int getExtendWidth() {
        LogInjectManager.info("Inject_SvgaConfig", new Object[]{"getExtendWidth"});
        return extendWidth;
    }
}
