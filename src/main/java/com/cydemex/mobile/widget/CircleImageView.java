/*
 * Draws the assigned image cropped into a circle, with an optional ring border and, when enabled,
 * two arcs laid over the ring. Each image setter, size change and border-width change captures a
 * Bitmap and calls setup. setup builds a clamped BitmapShader, derives the circle radius, ring
 * radius and inner rectangle from the view size, and fits the shader with a centre crop. onDraw
 * then paints with those prepared paints. A setup call made before a constructor body runs only
 * sets pendingSetup; each constructor runs the deferred setup at its end.
 */
package com.cydemex.mobile.widget;

import app.res.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.util.log.Logger;

/**
 * 圆形图片控件
 */
public class CircleImageView extends RecycleImageView {


    //宽高；
    private int bitmapWidth;
    private int bitmapHeight;

    //画图片的画笔
    private static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    /**
     * This config is used for bitmaps rendered from drawables that are not already bitmaps.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private Bitmap bitmap;
    private BitmapShader shader;
    protected final Paint bitmapPaint = new Paint();

    //画边框的画笔
    protected final Paint borderPaint = new Paint();
    /**
     * This is the radius of the ring stroke's centre line, computed in setup.
     */
    private float borderRadius;
    // width of the border given by the user (0 if there is no border)
    private int borderWidth = 0;
    // color of the border
    private int borderColor = Color.BLACK;


    // The rectangle in witch the image will be draw with a shader no the size of the view
    private final RectF innerBounds = new RectF();

    //控件的大小
    private final RectF viewBounds = new RectF();

    //矩阵控制图片大小
    private final Matrix shaderMatrix = new Matrix();

    //加载图片的半径
    private float circleRadius;

    //构造是否已完成，以及是否有延后的初始化
    private boolean pendingSetup;
    /**
     * initialized stays false until a constructor body runs, and pendingSetup is left without an
     * initializer; that way a true value set during the superclass constructor is not reset
     * afterwards.
     */
    private boolean initialized;

    //画笔抗锯齿处理
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * 双圈参数
     */
    private final Paint arcPaint = new Paint();
    private final RectF arcBounds = new RectF();
    private int arcStartAngle = -135;
    /**
     * Angles are in degrees, measured clockwise on the canvas, so a negative sweep runs
     * counter-clockwise. The first arc covers 65 to 225 degrees and the second, started 180
     * earlier, covers 245 to 405; this leaves gaps from 225 to 245 and from 45 to 65.
     */
    private int arcSweepAngle = -160;
    private boolean drawArcs;

    /**
     * No styled attributes are read here, so the border stays width 0 and black, and the scale
     * type is not pushed to the parent.
     */
    public CircleImageView(Context context) {
        super(context);
        initialized = true;
        if (pendingSetup) {
            setup();
            pendingSetup = false;
        }
    }

    /**
     * Delegates to the three-argument constructor, which already clears pendingSetup, so the check
     * repeated here finds nothing to do.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialized = true;
        if (pendingSetup) {
            setup();
            pendingSetup = false;
        }
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the parent directly, because this class's override only validates the value and
        // never passes it on.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.circleImageViewAttrs, defStyle, 0);
        // Index 1 is read as the border width in pixels and index 0 as the colour, with defaults 0
        // and black; these indexes must follow the order of AttrIds.circleImageViewAttrs.
        borderWidth = typedArray.getDimensionPixelSize(1, 0);
        borderColor = typedArray.getColor(0, Color.BLACK);
        typedArray.recycle();
        initialized = true;
        if (pendingSetup) {
            setup();
            pendingSetup = false;
        }
    }

    /**
     * 初始化动作
     */
    private void setup() {
        LogInjectManager.info("Inject_CircleImageView",new Object[]{"setup"});
        // This guards against running before the constructor has completed; each constructor runs
        // the deferred call later.
        if (!initialized) {
            pendingSetup = true;
            return;
        }
        // With no bitmap, the earlier shader and sizes stay unchanged; onDraw skips drawing
        // because it checks the bitmap.
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //bitmapPaint
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);
        //boarderPaint
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        //双圆参数
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        //set bitmap width and height
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        // The division happens first in integer arithmetic. A width of 5 gives 5/2=2, times 3, so
        // 6; a width of 4 also gives 6.
        int cutSize = borderWidth / 2 * 3;
        //set the bounds of the view
        viewBounds.set(0, 0, getWidth(), getHeight());

        // compute the radius of the border line
        borderRadius = Math.min((viewBounds.height() - cutSize) / 2.0f, (viewBounds.width() - cutSize) / 2.0f);
        // the rect the shader will cover is the view bounds adapted to avoid the border
        innerBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        //set the radius of the circle
        circleRadius = Math.min(innerBounds.height() / 2.0f, innerBounds.width() / 2.0f);
        // This has to follow the size and bitmap dimension updates above, because the matrix reads
        // innerBounds, bitmapWidth and bitmapHeight.
        updateShaderMatrix();
        invalidate();
    }

    /**
     * draw the bitmap centered with ScaleType CENTER_CROP
     */
    private void updateShaderMatrix() {
        LogInjectManager.info("Inject_CircleImageView",new Object[]{"updateShaderMatrix"});
        float scale;
        float dx = 0;
        float dy = 0;
        shaderMatrix.set(null);
        // Compares aspect ratios by cross-multiplying. Example: a 200x100 bitmap in a 92x72 inner
        // area gives 14400 > 9200, so the image is fitted to the height with scale 0.72. The
        // scaled width is 144, so dx is (92-144)/2 = -26.
        if (bitmapWidth * innerBounds.height() > innerBounds.width() * bitmapHeight) {
            scale = innerBounds.height() / bitmapHeight;
            dx = (innerBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerBounds.width() / bitmapWidth;
            dy = (innerBounds.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting truncates toward zero, so dx -26 becomes (int)(-25.5) = -25;
        // adding the border width then gives -21. The offset lines the image up with the top-left
        // of innerBounds.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    /**
     * Tries, in order: null, a BitmapDrawable's own bitmap, layer 1 of a TransitionDrawable, and
     * otherwise renders the drawable into a new bitmap.
     */
    protected Bitmap getBitmapFromDrawable(Drawable drawable) {
        LogInjectManager.info("Inject_CircleImageView",new Object[]{"getBitmapFromDrawable",drawable});
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // If layer 1 is missing or is not a BitmapDrawable, the exception is logged and the code
        // falls through to rendering the whole transition drawable.
        if (drawable instanceof TransitionDrawable) {
            try {
                LayerDrawable layerDrawable = (TransitionDrawable) drawable;
                BitmapDrawable bitmapDrawable = (BitmapDrawable) layerDrawable.getDrawable(1);
                return bitmapDrawable.getBitmap();
            } catch (Exception ex) {
                Logger.error("CircleImageView", "Get TransitionDrawable error.", ex);
            }
        }
        Bitmap bitmap;
        try {
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable reports no intrinsic size, so it is rendered into a single
                // pixel, which the shader then scales over the circle.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // A drawable without an intrinsic size yields null, and the view then draws
                // nothing.
                if (width <= 0 || height <= 0) {
                    return null;
                }
                bitmap = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
            }

            //draw the drawable onto the whole new bitmap
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // Running out of memory is treated like having no image.
            return null;
        }
    }

    /**
     * @see #setBorderColor(int)
     */
    public int getBorderColor() {
        LogInjectManager.info("Inject_CircleImageView",new Object[]{"getBorderColor"});
        return borderColor;
    }

    /**
     * <p>Return the width of the border.</p>
     *
     * @return the width of the border
     * @see #setBorderWidth(int)
     */
    public int getBorderWidth() {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"getBorderWidth"});
return borderWidth;
    }

    /**
     * <p>Return the scale type of the view.</p>
     *
     * @return always {@code ScaleType.CENTER_CROP}
     */
    @Override
    public ImageView.ScaleType getScaleType() {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"getScaleType"});
return DEFAULT_SCALE_TYPE;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Without an image, not even the border is drawn.
            if (getDrawable() == null || bitmap == null) {
                return; // couldn't do shader
            }
            //推荐使用这种方式来给图片加抗锯齿
            canvas.setDrawFilter(drawFilter);
            //使用canvas的方式绘制，和view原有的matrix方式画图区别开
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, bitmapPaint);
            if (borderWidth != 0) {
                // The ring is drawn after the image, so its stroke overlaps the image's edge.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
                if (drawArcs) {
                    int x = getWidth() / 2;
                    int y = getHeight() / 2;
                    arcBounds.set(x - borderRadius, y - borderRadius, x + borderRadius, y + borderRadius);
                    canvas.drawArc(arcBounds, arcStartAngle, arcSweepAngle, false, arcPaint);
                    // The second arc starts 180 degrees away with the same sweep, producing two
                    // opposite arcs of arcPaint over the ring.
                    canvas.drawArc(arcBounds, arcStartAngle - 180, arcSweepAngle, false, arcPaint);
                }
            }
        } catch (Throwable throwable) {
            // Any failure ends this frame's drawing and is logged instead of propagating out of
            // onDraw.
            Logger.error("CircleImageView", throwable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"onSizeChanged",new Integer(w),new Integer(h),new Integer(oldw),new Integer(oldh)});
super.onSizeChanged(w, h, oldw, oldh);
        // Sizes and radii depend on getWidth and getHeight, which are 0 before the first layout,
        // so they are recomputed on every size change.
        setup();
    }

    //========以下api
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"setScaleType",scaleType});
// Only CENTER_CROP is accepted, and even that value is not passed to the parent.
if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public void setBorderColor(int borderColor) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"setBorderColor",new Integer(borderColor)});
// A new colour only touches borderPaint and redraws; no setup is needed because no size depends on
// it.
if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * A border of borderColor; with drawArcs, two arcs of arcColor drawn over it break it into
     * two halves with gaps.
     */
    public void setGapBorder(boolean drawArcs, int borderColor, int arcColor) {
        // The arc stroke width comes from the last setup run. The explicit invalidate below
        // ensures arc changes are redrawn even when setBorderColor returns early for an unchanged
        // colour.
        this.drawArcs = drawArcs;
        arcPaint.setColor(arcColor);
        setBorderColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"setBorderWidth",new Integer(borderWidth)});
if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // Radii, innerBounds, the shader offset and the stroke widths all depend on the border
        // width, so everything is recomputed.
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"setImageBitmap",bm});
super.setImageBitmap(bm);
        // The field is set after the parent call, and setup reads it.
        bitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"setImageDrawable",drawable});
super.setImageDrawable(drawable);
        // This is null when the drawable cannot be turned into a bitmap; setup then leaves the old
        // state and onDraw draws nothing.
        bitmap = getBitmapFromDrawable(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
                LogInjectManager.info("Inject_CircleImageView",new Object[]{"setImageResource",new Integer(resId)});
super.setImageResource(resId);
        // The parent has already resolved the resource, so getDrawable returns that drawable.
        bitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }


}
