/*
 * Tap listener for the multi-photo view: a single tap on a photo closes the viewer activity.
 */
package com.duowan.cydemex.photo;

class MultiPhotoViewerActivity$5
    implements com.duowan.cydemex.photo.MultiPhotoView.OnPhotoClickListener
{

    public void onClick()
    {
        activity.finish();
    }

    MultiPhotoViewerActivity$5(MultiPhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final MultiPhotoViewerActivity activity;
}
