// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

public final class Layout {
    public final Float x;
    public final Float y;
    public final Float width;
    public final Float height;

    public Layout(Float x, Float y, Float width, Float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
