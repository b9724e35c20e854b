// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

/** The affine transform a, b, c, d, tx, ty of a sprite in one frame. */
public final class Transform {
    public final Float a;
    public final Float b;
    public final Float c;
    public final Float d;
    public final Float tx;
    public final Float ty;

    public Transform(Float a, Float b, Float c, Float d, Float tx, Float ty) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.tx = tx;
        this.ty = ty;
    }
}
