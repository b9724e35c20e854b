// Stand-in for the SVGA player library: the older name of the playing view.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

public class SVGAPlayer extends SVGAImageView {
    public SVGAPlayer(Context context) {
        super(context);
    }

    public SVGAPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
