/*
 * Eager singleton that applies fixed beauty settings to a camera view: the BeautyFace filter,
 * thin-face 0.4 and beauty 0.7.
 */
package com.duowan.yylove.live;

import com.duowan.cydemex.common.log.MLog;
import com.yy.mediaframework.CameraSurfaceView;
import com.yy.mediaframework.gpuimage.FilterType;

public class MeiYanModule {

    private static final String TAG = "MeiYanModule";

    private static MeiYanModule sMeiYanModule = new MeiYanModule();

    public static MeiYanModule instance() {
        if (sMeiYanModule == null) {
            sMeiYanModule = new MeiYanModule();
        }
        return sMeiYanModule;
    }


    /**
     * Needs a non-null view; each call reapplies the same three settings in the same order.
     */
    public void init(CameraSurfaceView cameraSurfaceView) {
        MLog.info(TAG, "init");
        cameraSurfaceView.setFilterType(FilterType.BeautyFace);
        cameraSurfaceView.setThinFaceParam(0.4f);
        cameraSurfaceView.setBeautyParam(0.7f);
    }

}
