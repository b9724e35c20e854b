/*
 * Click handler that asks the viewer activity to save the photo its multi-photo view currently
 * shows, passing that photo's URL.
 */
package com.duowan.cydemex.photo;

import android.view.View;

class MultiPhotoViewerActivity$1 implements View.OnClickListener
{

    MultiPhotoViewerActivity$1(MultiPhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.save(activity.multiPhotoView.getCurrentPhotoUrl());
    }

    final MultiPhotoViewerActivity activity;
}
