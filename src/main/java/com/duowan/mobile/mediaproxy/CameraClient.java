package com.duowan.mobile.mediaproxy;

import android.graphics.Bitmap;

/**
 * The camera side behind a preview view, which takes the preview's screenshots.
 */
public interface CameraClient {
    Bitmap getPreviewScreenshot();
}
