/*
 * Load-failure listener for the single-photo view that shows the photo-load-failed message as a
 * toast from the viewer activity.
 */
package com.duowan.cydemex.photo;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;

class PhotoViewerActivity$1
    implements com.duowan.cydemex.photo.PhotoView.OnLoadingFailedListener
{

    public void onLoadingFailed()
    {
        MFToast.makeText(activity, 2, activity.getString(R.string.person_photo_load_fail), 2000).show();
    }

    PhotoViewerActivity$1(PhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final PhotoViewerActivity activity;
}
