/*
 * AlbumLoader backed by Glide; the AlbumFile overload loads the file's path as the URL string into
 * the ImageView.
 */
package com.duowan.qa.ybug.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.ui.album.AlbumLoader;

public class MediaLoader implements AlbumLoader{

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }
}
