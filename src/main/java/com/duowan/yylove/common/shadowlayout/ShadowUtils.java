/*
 * Builds a view background that draws a solid shape with a blurred shadow on chosen sides. The one
 * method maps a ShadowGravity code to two sets of sizes. The first is drawable padding, which the
 * view reports for its content. The second is layer insets, which shrink the shape inside its
 * bounds to leave room for the shadow. The shape is a ShapeDrawable whose paint carries the shadow
 * layer, wrapped as the only layer of a LayerDrawable, and calling the method also switches the
 * given view to a software layer.
 */
package com.duowan.yylove.common.shadowlayout;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

public class ShadowUtils {

    /**
     * The blur radius equals shadowSize, and shadowOffsetX is used as the vertical shadow offset;
     * its absolute value also widens one inset in the BOTTOM, TOP, EXCEPT_BOTTOM and EXCEPT_TOP
     * cases.
     */
    public Drawable generateBackgroundWithShadow(View v, int backgroundColor,
                                                 int shapeMode, float cornersRadius, int shadowColor,
                                                 int shadowSize, int shadowGravity, int shadowOffsetX) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        // Stays 0 for ALL, LEFT, RIGHT, EXCEPT_LEFT and EXCEPT_RIGHT, so those insets ignore the
        // offset; it only sizes insets and is never passed to the paint.
        int shadowOffsetY = 0;

        // RoundRectShape takes eight radii, an x and y pair for each corner, so every corner gets
        // the same rounding.
        float[] cornerRadiusArray = new float[]{
                cornersRadius, cornersRadius, cornersRadius,
                cornersRadius, cornersRadius, cornersRadius,
                cornersRadius, cornersRadius
        };
        Rect padding = new Rect();
        // The four ints are layer insets: the gap between the drawable's bounds and the shape,
        // where the blurred shadow is drawn.
        switch (shadowGravity) {
            case ShadowGravity.ALL:
                padding.left = shadowSize;
                padding.right = shadowSize;
                padding.top = shadowSize;
                padding.bottom = shadowSize;

                top = shadowSize;
                left = shadowSize;
                right = shadowSize;
                bottom = shadowSize;
                break;

            // unknown gravities are treated like BOTTOM
            case ShadowGravity.BOTTOM:
            // Worked case: shadowSize 10 and shadowOffsetX -4 give insets left 10, top 0, right 10
            // and bottom 14, with padding only at the bottom, 10.
            default:
                padding.left = 0;
                padding.right = 0;
                padding.top = 0;
                padding.bottom = shadowSize;

                shadowOffsetY = Math.abs(shadowOffsetX);
                top = 0;
                left = shadowSize;
                right = shadowSize;
                bottom = shadowOffsetY + shadowSize;
                break;

            case ShadowGravity.LEFT:
                padding.left = shadowSize;
                padding.right = 0;
                padding.top = 0;
                padding.bottom = 0;

                left = shadowSize;
                right = 0;
                top = shadowSize;
                bottom = shadowSize;
                break;

            case ShadowGravity.RIGHT:
                padding.left = 0;
                padding.right = shadowSize;
                padding.top = 0;
                padding.bottom = 0;

                left = 0;
                right = shadowSize;
                top = shadowSize;
                bottom = shadowSize;
                break;

            case ShadowGravity.TOP:
                padding.left = 0;
                padding.right = 0;
                padding.top = shadowSize;
                padding.bottom = 0;

                // BOTTOM mirrored: the offset enlarges the top inset and the bottom inset is 0.
                shadowOffsetY = Math.abs(shadowOffsetX);
                top = shadowOffsetY + shadowSize;
                left = shadowSize;
                right = shadowSize;
                bottom = 0;
                break;

            case ShadowGravity.EXCEPT_BOTTOM:
                padding.left = shadowSize;
                padding.right = shadowSize;
                padding.top = shadowSize;
                padding.bottom = 0;

                // Insets match EXCEPT_TOP exactly, with the offset added at the bottom; the two
                // cases differ only in which side gets no padding.
                shadowOffsetY = Math.abs(shadowOffsetX);
                top = shadowSize;
                left = shadowSize;
                right = shadowSize;
                bottom = shadowOffsetY + shadowSize;
                break;

            case ShadowGravity.EXCEPT_TOP:
                padding.left = shadowSize;
                padding.right = shadowSize;
                padding.top = 0;
                padding.bottom = shadowSize;

                shadowOffsetY = Math.abs(shadowOffsetX);
                top = shadowSize;
                left = shadowSize;
                right = shadowSize;
                bottom = shadowOffsetY + shadowSize;
                break;

            case ShadowGravity.EXCEPT_LEFT:
                padding.left = 0;
                padding.right = shadowSize;
                padding.top = shadowSize;
                padding.bottom = shadowSize;

                // Insets are shadowSize on all four sides as in ALL; only the padding drops one
                // side, here the left and in EXCEPT_RIGHT the right.
                top = shadowSize;
                left = shadowSize;
                right = shadowSize;
                bottom = shadowSize;
                break;

            case ShadowGravity.EXCEPT_RIGHT:
                padding.left = shadowSize;
                padding.right = 0;
                padding.top = shadowSize;
                padding.bottom = shadowSize;

                top = shadowSize;
                left = shadowSize;
                right = shadowSize;
                bottom = shadowSize;
                break;
        }

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(padding);
        shapeDrawable.getPaint().setColor(backgroundColor);
        // Blur radius is shadowSize, horizontal offset 0 and vertical offset shadowOffsetX, all in
        // pixels.
        shapeDrawable.getPaint().setShadowLayer(shadowSize,
                0, shadowOffsetX, shadowColor);
        // Hardware-accelerated drawing on older Android versions does not render paint shadow
        // layers on shapes, so v is switched to software rendering; this changes v itself, not
        // just the returned drawable.
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());

        // cornersRadius only affects the rectangle branch, and any shapeMode other than OVAL lands
        // there.
        if (shapeMode == ShadowShape.OVAL) {
            shapeDrawable.setShape(new OvalShape());
        } else {  // default shapeMode = ShadowShape.RECTANGLE
            // rectangle shape
            shapeDrawable.setShape(new RoundRectShape(cornerRadiusArray,
                    null, null));
        }

        LayerDrawable drawable = new LayerDrawable(new Drawable[]{
                shapeDrawable});
        // Layer 0 is the only layer; its insets, not the padding, decide where the shape sits
        // inside the bounds.
        drawable.setLayerInset(0, left,
                top, right, bottom);

        return drawable;
    }
}
