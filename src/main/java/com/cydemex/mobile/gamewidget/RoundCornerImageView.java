/*
 * Draws an image clipped to a rounded rectangle, optionally inside a filled border ring. Each
 * image setter reduces the drawable to a Bitmap: directly, from a GIF's first frame, from a
 * TransitionDrawable's second layer, or by rendering it at view size. updateShader then wraps that
 * bitmap in a clamped BitmapShader whose matrix scales and centers it over the inset border
 * rectangle. onDraw paints a round rect with that shader, after a border-colored round rect over
 * the whole view when the border width is nonzero. The scale type is held at FIT_CENTER, but the
 * image is drawn scaled to cover the inner rectangle.
 */
package com.cydemex.mobile.gamewidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.yy.mobile.util.log.Logger;
import app.resource.ids.StyleableAttrIds;

/**
 * 圆角的ImageView
 */
public class RoundCornerImageView extends AppCompatImageView {

    private static final String TAG = "RoundCornerImageView";

    private static final ScaleType defaultScaleType = ImageView.ScaleType.FIT_CENTER;

    private static final Config bitmapConfig = Config.ARGB_8888;

    /**
     * Inner rectangle: the view bounds inset by borderWidth on every side. The image is scaled
     * into it and drawn in it.
     */
    private final RectF borderRect = new RectF();

    /**
     * Whole view bounds, filled with the border color when a border is drawn.
     */
    private final RectF viewRect = new RectF();

    private final RectF tempRect = new RectF();

    /**
     * Reused for every shader update and reset to identity before each new scale and translation.
     */
    private final Matrix shaderMatrix = new Matrix();

    private final Paint imagePaint = new Paint();

    private final Paint borderPaint = new Paint();

    private int borderColor = Color.BLACK;

    private int borderWidth = 0;

    /**
     * Source image for the shader. It can stay null while the drawable cannot be reduced to a
     * bitmap, for example before layout gives the view a size.
     */
    private Bitmap bitmap;

    private BitmapShader shader;

    /**
     * Cached size of bitmap, refreshed by updateShader and read by updateShaderMatrix.
     */
    private int bitmapWidth;

    private int bitmapHeight;

    /**
     * Corner radius in pixels, used for both the border and the image round rects.
     */
    private int cornerRadius;

    /**
     * False until the constructor body finishes. AppCompatImageView's constructor can call the
     * overridden image setters (for an android:src attribute, for instance), so updateShader then
     * only sets pendingUpdate.
     */
    private boolean initialized;

    private boolean pendingUpdate;

    public RoundCornerImageView(Context context) {
        super(context);
        initialized = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialized = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Goes to the superclass directly, since this class's setScaleType override never
        // forwards.
        super.setScaleType(defaultScaleType);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.tabAttrs, defStyle, 0);
        // Index 0 is the corner radius (6 px if unset), 2 the border width (0 if unset) and 1 the
        // border color (black if unset).
        cornerRadius = a.getDimensionPixelSize(0, 6);
        borderWidth = a.getDimensionPixelSize(2, 0);
        borderColor = a.getColor(1, Color.BLACK);
        a.recycle();
        initialized = true;
        // Replays an update that the superclass constructor requested before these fields were
        // ready.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * Returns the bitmap a BitmapDrawable holds or the first frame of a Glide GifDrawable. Any
     * other type, including null, yields null.
     */
    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof GifDrawable) {
            return ((GifDrawable) drawable).getFirstFrame();
        }
        return null;
    }

    /**
     * Tries getBitmapFromDrawable first, then the layer at index 1 of a TransitionDrawable (its
     * end layer), and otherwise renders the drawable into a new bitmap of the view's current size.
     */
    private Bitmap extractBitmap(Drawable drawable) {
        Bitmap bm = getBitmapFromDrawable(drawable);
        if (bm != null) {
            return bm;
        }

        if (drawable instanceof TransitionDrawable) {
            try {
                TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
                Drawable drawable1 = transitionDrawable.getDrawable(1);
                if (drawable1 instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable1).getBitmap();
                } else {
                    bm = getBitmapFromDrawable(drawable1);
                    if (bm != null) {
                        return bm;
                    }
                }
            } catch (Exception e) {
                // A failure reading the transition layer is logged, and the method falls through
                // to rendering.
                Logger.errorWithThrowable(TAG, "Get TransitionDrawable error.", e);
            }
        }

        // Yields null while the view has no width or height yet; onSizeChanged retries the
        // extraction once it does.
        return drawableToBitmap(drawable, getWidth(), getHeight());
    }

    /**
     * Allocates an ARGB_8888 bitmap of the given size and draws the drawable stretched to fill it.
     * Non-positive sizes or a null drawable yield null. Any Throwable during allocation or
     * drawing, such as running out of memory, is logged and yields null.
     */
    private Bitmap drawableToBitmap(Drawable drawable, int drawWidth, int drawHeight) {
        if (drawWidth <= 0 || drawHeight <= 0 || drawable == null) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(drawWidth, drawHeight, Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Overwrites the drawable's own bounds with the bitmap size as a side effect.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            Logger.errorWithThrowable(TAG, "getBitmapFromWorthDrawable:", e);
            return null;
        }
    }

    /**
     * Rebuilds the paints, geometry and shader matrix from the current bitmap, then requests a
     * redraw. Before construction finishes it only records pendingUpdate, and with no bitmap it
     * does nothing.
     */
    private void updateShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);
        // The border is a filled round rect behind the image, so the visible ring is the part of
        // viewRect that the inner rect leaves uncovered.
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        viewRect.set(0, 0, getWidth(), getHeight());
        // Example: a 100×80 view with borderWidth 4 gives borderRect (4, 4, 96, 76).
        borderRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Swaps in a shader built from the drawable's current bitmap, without updating the cached
     * bitmap size or the border geometry. invalidateDrawable uses it for GIF frames.
     */
    private void applyDrawableShader(Drawable drawable) {
        bitmap = extractBitmap(drawable);
        if (bitmap == null || imagePaint == null) {
            return;
        }
        shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
        imagePaint.setShader(shader);
        updateShaderMatrix();
    }

    /**
     * Scales the bitmap uniformly so that it covers borderRect and centers the overflow on one
     * axis; the cross-multiplication compares aspect ratios without dividing. Example: a 200×100
     * bitmap into a 100×100 rect gives 200·100 > 100·100, so scale = 100/100 = 1, dx = (100 −
     * 200)·0.5 = −50 and dy = 0. The image moves about 50 px left, plus the border offset, hiding
     * equal halves of the overflow.
     */
    private void updateShaderMatrix() {
        shaderMatrix.set(null);
        float scale;
        float dx;
        float dy;
        if (bitmapWidth * borderRect.height() > borderRect.width() * bitmapHeight) {
            scale = borderRect.height() / (float) bitmapHeight;
            dx = (borderRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = borderRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (borderRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Offsets are converted to whole pixels and shifted by borderWidth, because borderRect
        // starts at (borderWidth, borderWidth) rather than at the origin.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getRoundCornerRadius() {
        return cornerRadius;
    }

    /**
     * Always reports FIT_CENTER, the type set in the three-argument constructor.
     */
    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    /**
     * Called as the drawable animates. For the current GifDrawable it rebuilds the shader from
     * getFirstFrame before the normal invalidation; exceptions are logged rather than thrown.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable dr) {
        try {
            if (dr.equals(getDrawable())) {
                if (dr instanceof GifDrawable) {
                    applyDrawableShader(dr);
                }
            }
            super.invalidateDrawable(dr);
        } catch (Exception e) {
            Logger.error(TAG, "invalidateDrawable error: " + e);
        }
    }

    /**
     * Draws nothing without a drawable. The border round rect goes first, so the image round rect,
     * inset by borderWidth, covers its middle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (getDrawable() == null) {
                return;
            }
            if (viewRect == null || borderRect == null) {
                return;
            }
            if (borderWidth != 0) {
                canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, borderPaint);
            }
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, imagePaint);
        } catch (Throwable e) {
            Logger.error(this, e);
        }
    }

    /**
     * The layout size feeds viewRect, borderRect and the fallback rendering in extractBitmap. A
     * bitmap that could not be obtained at zero size is therefore retried here before the shader
     * is rebuilt.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null) {
            bitmap = extractBitmap(getDrawable());
        }
        updateShader();
    }

    /**
     * Only the paint color changes, so the shader and geometry stay as they are and a redraw is
     * enough.
     */
    public void setBorderColor(int color) {
        if (color == borderColor) {
            return;
        }
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * A new width changes borderRect and therefore the shader matrix, so the full updateShader
     * runs.
     */
    public void setBorderWidth(int width) {
        if (width == borderWidth) {
            return;
        }
        borderWidth = width;
        updateShader();
    }

    /**
     * Keeps the bitmap as given instead of extracting it from the drawable the superclass builds.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = extractBitmap(drawable);
        updateShader();
    }

    /**
     * The drawable is read back with getDrawable, because only the superclass resolves the
     * resource id.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = extractBitmap(getDrawable());
        updateShader();
    }

    /**
     * updateShader ends in invalidate, which redraws with the new radius.
     */
    public void setRoundCornerRadius(int cornerRadius) {
        if (cornerRadius == this.cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;
        updateShader();
    }

    /**
     * Ignores every request, so the scale type stays FIT_CENTER. Any other value is logged as
     * unsupported.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != defaultScaleType) {
            Logger.errorFormat(TAG, "ScaleType %s not supported.", scaleType);
        }
    }
}
