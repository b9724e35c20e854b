/*
 * Tap listener that closes the single-photo viewer when the photo is tapped.
 */
package com.duowan.cydemex.photo;

class PhotoViewerActivity$4
    implements com.duowan.cydemex.photo.PhotoView.OnPhotoClickListener
{

    public void onPhotoClick()
    {
        activity.finish();
    }

    PhotoViewerActivity$4(PhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final PhotoViewerActivity activity;
}
