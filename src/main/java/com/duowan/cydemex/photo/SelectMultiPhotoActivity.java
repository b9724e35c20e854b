/*
 * Photo picker that allows several photos: it launches the multi-select activity with the
 * engagement_send string as its confirmAction extra, reads the chosen paths from the selectPhoto
 * extra of the result and uses the PORTRAIT_GALLERY ordinal as its request code.
 */
package com.duowan.cydemex.photo;


import com.duowan.yylove.photo.BasePhotoActivity;
import android.content.Intent;

import com.duowan.cydemex.R;

import java.util.ArrayList;

public class SelectMultiPhotoActivity extends BasePhotoActivity {

    @Override
    protected Intent getFetchPictureIntent() {
        final Intent intent = new Intent(this,
                PersonSelectMultiPhotoImplementActivity.class);
        intent.putExtra("confirmAction", getString(R.string.engagement_send));
        return intent;
    }

    @Override
    protected ArrayList<String> getImagePathFromFetchedResult(Intent intent) {
        return intent
                .getStringArrayListExtra("selectPhoto");
    }

    @Override
    protected int getRequestCode() {
        return PersonSelectPhotoRequestCode.PORTRAIT_GALLERY.ordinal();
    }

    @Override
    protected boolean isSinglePhoto() {
        return false;
    }
}
