/*
 * Scales and fades the item's user-head view by |fraction|: 0 gives scale 1.6 and alpha 1.0, and 1
 * gives scale 1.0 and alpha 0.7.
 */
package com.duowan.cydemex.prelogin.helper;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.yylove.prelogin.helper.GalleryLayoutManager;

public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final String TAG = "ScaleTransformer";

    @Override
    public void transformItem(GalleryLayoutManager galleryLayoutManager, View item, float fraction) {
        View headerView = item.findViewById(R.id.icon_user_head);
        float scale = 1.6f - 0.6f * Math.abs(fraction);
        headerView.setScaleX(scale);
        headerView.setScaleY(scale);
        headerView.setAlpha((scale + 0.4f) * 0.5f);
    }
}
