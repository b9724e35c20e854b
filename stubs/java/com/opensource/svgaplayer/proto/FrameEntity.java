// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

import java.util.List;

/** One frame of a sprite: its opacity, box, transform, clip path and shapes. */
public final class FrameEntity {
    public final Float alpha;
    public final Layout layout;
    public final Transform transform;
    public final String clipPath;
    public final List<ShapeEntity> shapes;

    public FrameEntity(Float alpha, Layout layout, Transform transform, String clipPath, List<ShapeEntity> shapes) {
        this.alpha = alpha;
        this.layout = layout;
        this.transform = transform;
        this.clipPath = clipPath;
        this.shapes = shapes;
    }
}
