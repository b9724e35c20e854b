package app.resources;

import com.duowan.cydemex.R;

/**
 * Attribute arrays for obtainStyledAttributes, each in ascending id order, so the index of an
 * attribute in its array is the index the view reads it at.
 */
public final class ResourceIdArrays {
    /** ShapeImageView: 0 border colour, 1 border width, 2 corner radius. */
    public static final int[] shapeImageViewAttrs = {
            R.attr.siv_border_color, R.attr.siv_border_width, R.attr.siv_round_corner,
    };

    private ResourceIdArrays() {
    }
}
