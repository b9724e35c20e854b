// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

import java.util.List;
import java.util.Map;

import okio.ByteString;

/** A whole movie: its version, parameters, images by key and sprites. */
public final class MovieEntity {
    public final String version;
    public final MovieParams params;
    public final Map<String, ByteString> images;
    public final List<SpriteEntity> sprites;

    public MovieEntity(String version, MovieParams params, Map<String, ByteString> images, List<SpriteEntity> sprites) {
        this.version = version;
        this.params = params;
        this.images = images;
        this.sprites = sprites;
    }
}
