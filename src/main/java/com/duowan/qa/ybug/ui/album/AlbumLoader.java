/*
 * Lets callers plug in how an album file or a URL is drawn into an ImageView.
 */
package com.duowan.qa.ybug.ui.album;

import android.widget.ImageView;

public interface AlbumLoader {

    /**
     * Both methods do nothing, so the ImageView is left unchanged.
     */
    AlbumLoader DEFAULT = new AlbumLoader() {
        @Override
        public void load(ImageView imageView, AlbumFile albumFile) {

        }

        @Override
        public void load(ImageView imageView, String url) {

        }
    };

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
