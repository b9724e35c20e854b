/*
 * Mutable holder for one video tile's drawing geometry and look: position, size, ordering index,
 * scale, alpha and rotation, exposed as a VideoPosition. Only x and height can change after
 * construction. copy builds a separate instance with the same values, so a caller can adjust the
 * copy without touching the original.
 */
package app.live;

public class DrawPosition implements app.camera.layout.VideoPosition {
    private int x;
    private int width;
    private int height;
    private int y;
    private int index;
    private float scaleX;
    private float scaleY;
    private float alpha;
    private float rotation;

    /**
     * The argument order is x, width, height, y, not x, y, width, height; all four are ints, so
     * swapping them still compiles.
     */
    public DrawPosition(int x, int width, int height, int y, int index, float scaleX, float scaleY, float alpha,
            float rotation) {
        this.x = x;
        this.width = width;
        this.height = height;
        this.y = y;
        this.index = index;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.rotation = rotation;
    }

    public final DrawPosition copy() {
        return new DrawPosition(x, width, height, y, index, scaleX, scaleY, alpha, rotation);
    }

    public final int getWidth() {
        return width;
    }

    public final int getIndex() {
        return index;
    }

    public final float getRotation() {
        return rotation;
    }

    public final float getScaleX() {
        return scaleX;
    }

    // y relative to the multi video view, without its top margin
    public final int getAdjustedY() {
        // The margin is read from the proxy on every call, so the result follows its current
        // value; for example, y 300 with margin 40 gives 260.
        return y - PluginLiveServiceProxy.INSTANCE.getMultiVideoViewMarginTop();
    }

    public final float getAlpha() {
        return alpha;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final int getX() {
        return x;
    }

    public final int getHeight() {
        return height;
    }

    public final int getY() {
        return y;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
