/*
 * Closes the viewer activity once the multi-photo view reports that its photo list has become
 * empty.
 */
package com.duowan.cydemex.photo;

class MultiPhotoViewerActivity$2
    implements com.duowan.cydemex.photo.MultiPhotoView.OnPhotoListEmptyListener
{

    public void onPhotoListEmpty()
    {
        activity.finish();
    }

    MultiPhotoViewerActivity$2(MultiPhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final MultiPhotoViewerActivity activity;
}
