/*
 * Load-failure listener for the multi-photo view whose callback does nothing, so a failed load
 * leaves the viewer open with no message.
 */
package com.duowan.cydemex.photo;

class MultiPhotoViewerActivity$4
    implements com.duowan.cydemex.photo.MultiPhotoView.OnPhotoLoadingFailedListener
{

    public void onPhotoLoadingFailed()
    {
    }

    MultiPhotoViewerActivity$4(MultiPhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final MultiPhotoViewerActivity activity;
}
