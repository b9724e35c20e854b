// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

/** A vector shape drawn in a frame; the app sends frames without shapes. */
public final class ShapeEntity {
}
