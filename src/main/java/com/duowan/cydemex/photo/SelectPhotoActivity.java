/*
 * Single-photo variant of the photo picker: it starts the same multi-select activity with the type
 * extra set to 1, reads the chosen paths from the selectPhoto extra and uses the PORTRAIT_GALLERY
 * ordinal as its request code.
 */
package com.duowan.cydemex.photo;


import com.duowan.yylove.photo.BasePhotoActivity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectPhotoActivity extends BasePhotoActivity {
    /**
     * Same value that SelectMultiPhotoActivity returns from getRequestCode, so the request code
     * alone does not tell the two pickers apart.
     */
    public static final int REQUEST_CODE = PersonSelectPhotoRequestCode.PORTRAIT_GALLERY.ordinal();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isSinglePhoto() {
        return true;
    }


    @Override
    protected Intent getFetchPictureIntent() {
        final Intent intent = new Intent(this,
                PersonSelectMultiPhotoImplementActivity.class);
        intent.putExtra("type", 1);
        return intent;
    }

    @Override
    protected ArrayList<String> getImagePathFromFetchedResult(Intent intent) {
        return intent
                .getStringArrayListExtra("selectPhoto");
    }

    @Override
    protected int getRequestCode() {
        return REQUEST_CODE;
    }
}
