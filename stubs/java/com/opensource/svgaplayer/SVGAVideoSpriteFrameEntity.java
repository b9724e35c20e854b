// Stand-in for the SVGA player library: one frame of a sprite (opacity, box and transform).
package com.opensource.svgaplayer;

import android.graphics.Matrix;

public class SVGAVideoSpriteFrameEntity {
    public final double alpha;
    public final SVGARect layout;
    public final Matrix transform;

    public SVGAVideoSpriteFrameEntity(double alpha, SVGARect layout, Matrix transform) {
        this.alpha = alpha;
        this.layout = layout;
        this.transform = transform;
    }

    public double getAlpha() { return alpha; }

    public SVGARect getLayout() { return layout; }

    public Matrix getTransform() { return transform; }
}
