package com.duowan.cydemex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.yy.androidlib.util.logging.Logger;

import java.io.IOException;

/**
 * YY定制的Bitmap decoder
 *
 */
public class YYImageDecoder extends BaseImageDecoder {

    private Context context;
    /**
     * Public and non-final, so reassigning it changes which URIs take the thumbnail path.
     */
    public static String URI_THUMB = "thumb://";

    public YYImageDecoder(Context context, boolean loggingEnabled) {
        super(loggingEnabled);
        this.context = context;
    }

    @Override
    public Bitmap decode(ImageDecodingInfo decodingInfo) throws IOException {
        long id = 0;
        Bitmap thumb = null;
        String imageUriString = decodingInfo.getImageUri();
        if (imageUriString.startsWith(URI_THUMB)) {
            try {
                id = Long.parseLong(imageUriString.substring(URI_THUMB.length()));
                BitmapFactory.Options options = null;
                try {
                    // Explicit options with inPurgeable off are passed only on API 19 exactly;
                    // every other version passes null options.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        // Android 4.4
                        options = new BitmapFactory.Options();
                        options.inPurgeable = false;
                    }
                    thumb = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, options);
                } catch (Exception e) {
                    // Thumbnail errors are logged and swallowed, so decode returns null instead of
                    // throwing.
                    Logger.error("load thumb error", e);
                }
            } catch (NumberFormatException e) {
                Logger.error("Thumb id is illegal. ", e);
                return null;
            }
        } else {
            // Non-thumbnail URIs keep the base decoder's behaviour, including its IOException.
            thumb = super.decode(decodingInfo);
        }
        return thumb;
    }

}
