/*
 * Abstract media access registered under MEDIA, reporting whether a given uid has a video stream.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

import services.Service;

public abstract class MediaService extends BaseService {

    public abstract boolean hasVideoStream(long uid);

    @Override
    public String getName() {
        return Service.MEDIA_SERVICE;
    }
}
