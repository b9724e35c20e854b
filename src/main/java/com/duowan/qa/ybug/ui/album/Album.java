package com.duowan.qa.ybug.ui.album;

import android.support.v4.app.Fragment;

import com.duowan.qa.ybug.ui.album.api.AlbumMultipleWrapper;
import com.duowan.qa.ybug.ui.album.api.GalleryAlbumWrapper;

/**
 * Entry of the album: the global config (image loader) and the requests that open the picker.
 */
public final class Album {
    private static AlbumConfig sAlbumConfig;

    public static void initialize(AlbumConfig albumConfig) {
        sAlbumConfig = albumConfig;
    }

    /** The config given to initialize, or one with the no-op loader before that. */
    public static AlbumConfig getAlbumConfig() {
        if (sAlbumConfig == null) {
            sAlbumConfig = AlbumConfig.newBuilder(null).build();
        }
        return sAlbumConfig;
    }

    /** Picks images and videos of the media store. */
    public static AlbumMultipleWrapper album(Fragment fragment) {
        return new AlbumMultipleWrapper(fragment.getActivity());
    }

    /** Shows picked files, which can be unchecked. */
    public static GalleryAlbumWrapper galleryAlbum(Fragment fragment) {
        return new GalleryAlbumWrapper(fragment.getActivity());
    }

    private Album() {
    }
}
