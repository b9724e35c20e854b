package com.duowan.cydemex.photo;

import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.util.Image;


/**
 * The gallery picker of the profile screens: the photos on the device, by folder, with one or
 * several to choose ("type" 1 or 0, at most "count").
 */
public class PersonSelectMultiPhotoImplementActivity extends BaseSelectPhotoActivity {

    @Override
    protected void onSdCardUnFound() {
        MFToast.showError(this, R.string.photo_sd_card_not_found);
        finish();
    }

    @Override
    protected void onPhotosSelectedOutOfCount(int count) {
        MFToast.showInfo(this, getString(R.string.photo_select_out_of_count, count));
    }

    @Override
    protected void displayImage(ImageInfo imageInfo, ImageView imageView) {
        Image.load(Image.fixScheme(imageInfo.path), imageView);
    }
}
