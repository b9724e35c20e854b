/*
 * Describes a seal view: it reports its built root view through BuildCallback, gives its layout
 * params and a string tag, and fixes its image size and margins in dp.
 */
package com.cydemex.mobile.seal;

import android.view.View;
import android.view.ViewGroup;

/**
 * 印章view
 */
public interface SealView {
    float SEAL_IAMGEVIEW_HEIGHT_DP = 25;
    float SEAL_IMAGEVIEW_WIDTH_DP = 32;
    float SEAL_IMG_MARGIN_START_DP = 6f;
    float SEAL_IMG_MARGIN_TOP_DP = 6f;

    void buildView(BuildCallback callback);

    ViewGroup.LayoutParams getLayoutParams();

    void setTag(String tag);
    String getTag();

    interface BuildCallback {
        void onSuc(View rootView);
        void onFail();
    }

}
