package com.duowan.cydemex.photo;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;

/**
 * Saved listener for the single-photo view that shows a success toast when saving yields a file
 * path and a failure toast otherwise; the path itself is not used.
 */
class PhotoViewerActivity$3
    implements com.duowan.cydemex.photo.PhotoView.OnPhotoSavedListener
{

    public void onSaveSuccess(String filePath)
    {
        MFToast.makeText(activity, 1, activity.getString(R.string.person_photo_save_success), 2000).show();
    }

    public void onSaveFail()
    {
        MFToast.makeText(activity, 2, activity.getString(R.string.person_photo_save_fail), 2000).show();
    }

    PhotoViewerActivity$3(PhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final PhotoViewerActivity activity;
}
