// Stand-in for the SVGA player library's movie description (com.opensource.svgaplayer.proto, Wire messages
// in the library): plain values with the fields the app reads and writes.
package com.opensource.svgaplayer.proto;

/** A vector shape drawn in a frame: its kind, style, transform and the arguments of its kind. */
public final class ShapeEntity {
    public enum ShapeType {
        SHAPE(0), RECT(1), ELLIPSE(2), KEEP(3);

        /**
         * A public field here; the library's Wire-generated enums keep the number private, read it
         * through getValue() and map numbers back with fromValue(), which this stub lacks.
         */
        public final int value;

        ShapeType(int value) {
            this.value = value;
        }
    }

    public final ShapeType type;
    public final ShapeStyle styles;
    public final Transform transform;
    public final ShapeArgs shape;
    public final RectArgs rect;
    public final EllipseArgs ellipse;

    /**
     * The library's Wire message is also decoded through its ADAPTER and built with a Builder;
     * this stub has only this constructor and no decoding.
     */
    public ShapeEntity(ShapeType type, ShapeStyle styles, Transform transform, ShapeArgs shape, RectArgs rect,
                       EllipseArgs ellipse) {
        this.type = type;
        this.styles = styles;
        this.transform = transform;
        this.shape = shape;
        this.rect = rect;
        this.ellipse = ellipse;
    }

    /** Fill and stroke of a shape. */
    public static final class ShapeStyle {
        public enum LineCap {
            LineCap_BUTT(0), LineCap_ROUND(1), LineCap_SQUARE(2);

            public final int value;

            LineCap(int value) {
                this.value = value;
            }
        }

        public enum LineJoin {
            LineJoin_MITER(0), LineJoin_ROUND(1), LineJoin_BEVEL(2);

            public final int value;

            LineJoin(int value) {
                this.value = value;
            }
        }

        /** A colour with channels from 0 to 1. */
        public static final class RGBAColor {
            public final Float r;
            public final Float g;
            public final Float b;
            public final Float a;

            public RGBAColor(Float r, Float g, Float b, Float a) {
                this.r = r;
                this.g = g;
                this.b = b;
                this.a = a;
            }
        }

        public final RGBAColor fill;
        public final RGBAColor stroke;
        public final Float strokeWidth;
        public final LineCap lineCap;
        public final LineJoin lineJoin;
        public final Float miterLimit;
        public final Float lineDashI;
        public final Float lineDashII;
        public final Float lineDashIII;

        public ShapeStyle(RGBAColor fill, RGBAColor stroke, Float strokeWidth, LineCap lineCap, LineJoin lineJoin,
                          Float miterLimit, Float lineDashI, Float lineDashII, Float lineDashIII) {
            this.fill = fill;
            this.stroke = stroke;
            this.strokeWidth = strokeWidth;
            this.lineCap = lineCap;
            this.lineJoin = lineJoin;
            this.miterLimit = miterLimit;
            this.lineDashI = lineDashI;
            this.lineDashII = lineDashII;
            this.lineDashIII = lineDashIII;
        }
    }

    /** A path shape: its SVG path data. */
    public static final class ShapeArgs {
        public final String d;

        public ShapeArgs(String d) {
            this.d = d;
        }
    }

    public static final class RectArgs {
        public final Float x;
        public final Float y;
        public final Float width;
        public final Float height;
        public final Float cornerRadius;

        public RectArgs(Float x, Float y, Float width, Float height, Float cornerRadius) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.cornerRadius = cornerRadius;
        }
    }

    public static final class EllipseArgs {
        public final Float x;
        public final Float y;
        public final Float radiusX;
        public final Float radiusY;

        public EllipseArgs(Float x, Float y, Float radiusX, Float radiusY) {
            this.x = x;
            this.y = y;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
        }
    }
}
