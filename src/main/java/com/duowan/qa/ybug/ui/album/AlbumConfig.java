/*
 * Builds an immutable album setting of an image loader and a locale. Values left unset or set to
 * null on the Builder are replaced in the constructor, so the getters never return null.
 */
package com.duowan.qa.ybug.ui.album;

import android.content.Context;

import java.util.Locale;

public class AlbumConfig {

    private AlbumLoader mLoader;

    private Locale mLocale;

    private AlbumConfig(Builder builder) {
        // A null loader becomes the no-op DEFAULT.
        mLoader = builder.mLoader == null ? AlbumLoader.DEFAULT : builder.mLoader;
        // The default locale is read once at build time, so later changes to the system default do
        // not reach this config.
        mLocale = builder.mLocale == null ? Locale.getDefault() : builder.mLocale;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public AlbumLoader getAlbumLoader() {
        return mLoader;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public static final class Builder {

        private AlbumLoader mLoader;

        private Locale mLocale;

        private Builder(Context context) {
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several.
         */
        public AlbumConfig build() {
            return new AlbumConfig(this);
        }

        public Builder setAlbumLoader(AlbumLoader loader) {
            this.mLoader = loader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.mLocale = locale;
            return this;
        }
    }
}
