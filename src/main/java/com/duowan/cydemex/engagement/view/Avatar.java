/*
 * A View that draws an avatar bitmap clipped to a circle, with an optional ring (DISPLAYROUND): a
 * full circle in the gap color with two opposite arcs in roundColor drawn over it. setAvatarUrl
 * hands a load to VLScheduler, which calls Image.load with this view as the bitmap intercept
 * (darkening when requested) and a weakly held listener. The listener applies a result only if it
 * is still the view's latest listener and the view is attached. Until a bitmap arrives, or after a
 * failure or an empty URL, the default bitmap is drawn. It is decoded from the avatarSrc attribute
 * or a default portrait.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLScheduler;

import java.lang.ref.WeakReference;

public class Avatar extends View implements Image.BitmapIntercept {

    public final static int NODISPLAYROUND = 0;
    public final static int DISPLAYROUND = 1;
    private long uid;
    private int roundColor;
    private int roundGapColor;
    private float roundWidth;
    private int style;
    private String url;
    private Bitmap avatarBitmap;
    private Bitmap defaultBitmap;
    private int avatarResId;
    private int roundGap;
    /**
     * Degrees where the first ring arc starts; reSet switches it between -45 and -135.
     */
    private int startAngle = -135;
    /**
     * Span of each ring arc, derived from roundGap in the constructor.
     */
    private int sweepAngle;
    /**
     * Remembered from setAvatarUrl so process() can darken the bitmap when a load delivers it.
     */
    private boolean dark = false;
    /**
     * Checked both before a load starts and when its result arrives, so work for a detached view
     * is skipped or dropped.
     */
    private boolean attachToWindow = true;
    /**
     * Identifies the newest request; a listener from an older request no longer equals this field
     * and its result is ignored.
     */
    private AvatarLoadingListener loadingListener;
    private Paint paint;
    private RectF oval = new RectF();
    private Rect sourceRect = new Rect();
    private RectF destRect = new RectF();
    private Path clipPath = new Path();

    public Avatar(Context context) {
        this(context, null);
    }

    public Avatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Avatar);
            roundColor = typedArray.getColor(R.styleable.Avatar_roundColor, Color.GRAY);
            roundGapColor = typedArray.getColor(R.styleable.Avatar_roundGapColor, Color.WHITE);
            roundWidth = typedArray.getDimension(R.styleable.Avatar_roundWidth, 7f);
            // Defaults to 0, NODISPLAYROUND, so no ring is drawn unless the attribute asks for
            // one.
            style = typedArray.getInt(R.styleable.Avatar_style, 0);
            avatarResId = typedArray.getResourceId(R.styleable.Avatar_avatarSrc, 0);
            roundGap = typedArray.getInteger(R.styleable.Avatar_roundGap, 20);
            typedArray.recycle();
        }
        paint = new Paint();
        // With the default roundGap of 20 this gives -160. Each arc spans 160 degrees, and the
        // second is turned 180 degrees, which leaves two 20-degree gaps where the gap-colored
        // circle shows.
        sweepAngle = roundGap - 180;
        defaultBitmap = BitmapFactory.decodeResource(getResources(), avatarResId == 0 ? R.drawable.engagement_default_portrait : avatarResId);
        // Software rendering so the circular clipPath in onDraw is drawn through the software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used for both axes, so the drawing fills a square whose side is the
        // view's width.
        int center = getWidth() / 2;
        if (style == DISPLAYROUND) {
            // The radius is inset by half the stroke so the ring's outer edge meets the view edge.
            // For a width of 100 and roundWidth 7, center is 50 and radius is (int) 46.5 = 46.
            int radius = (int) (center - roundWidth / 2);
            paint.setColor(roundGapColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(roundWidth);
            paint.setAntiAlias(true);
            canvas.drawCircle(center, center, radius, paint);
            paint.setStrokeWidth(roundWidth);
            paint.setColor(roundColor);
            oval.set(center - radius, center - radius, center + radius, center + radius);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
            // The second arc starts 180 degrees after the first, giving two symmetric arcs.
            canvas.drawArc(oval, startAngle - 180, sweepAngle, false, paint);
        } else {
            // Zeroing the ring width makes the clip circle and the bitmap rectangle below fill the
            // whole view.
            roundWidth = 0;
        }

        canvas.save();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        clipPath.rewind();
        // Clips to a circle of radius center - roundWidth. In the example above that is 43, which
        // keeps the picture inside the ring.
        clipPath.addCircle(center, center, center - roundWidth, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // The fallback is stored into avatarBitmap, so it stays the drawn image until a load or
        // setAvatarUrl replaces it.
        if (avatarBitmap == null) {
            avatarBitmap = defaultBitmap;
        }
        sourceRect.set(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
        // The whole source bitmap is scaled into the square inset by roundWidth on every side.
        destRect.set(roundWidth, roundWidth, center * 2 - roundWidth, center * 2 - roundWidth);
        canvas.drawBitmap(avatarBitmap, sourceRect, destRect, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachToWindow = true;
        // The resource image is decoded again only when no default is held, so a bitmap passed to
        // setDefaultAvatar before attach stays.
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(getResources(), avatarResId == 0 ? R.drawable.engagement_default_portrait : avatarResId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, pending scheduled loads skip Image.load and arriving results are discarded
        // by the listener.
        attachToWindow = false;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size. The matrix subtracts 100 from red, green
     * and blue and keeps alpha, so a pixel (180, 120, 60) becomes (80, 20, 0) after clamping.
     */
    public Bitmap getDark(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap copyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ColorMatrix cm = new ColorMatrix();
        cm.set(new float[]{1, 0, 0, 0, -100, 0, 1, 0,
                0, -100, 0, 0, 1, 0, -100,
                0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        Canvas canvas = new Canvas(copyBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return copyBitmap;
    }

    public String getAvatarUrl() {
        return url;
    }

    /**
     * Only the arc start angle and ring colors change here; the redraw is posted, so it can be
     * called off the UI thread.
     */
    public void reSet(boolean network, int roundColor, int roundGapColor) {
        if (network) {
            startAngle = -45;
        } else {
            startAngle = -135;
        }
        this.roundColor = roundColor;
        this.roundGapColor = roundGapColor;
        this.postInvalidate();
    }

    public void setAvatarUrl(String url) {
        setAvatarUrl(url, false);
    }

    public void setAvatarUrl(String url, boolean dark) {
        this.dark = dark;
        // An empty URL clears the listener so any load still in flight is ignored. The url field
        // keeps its previous value.
        if (TextUtils.isEmpty(url)) {
            loadingListener = null;
            if (dark) {
                avatarBitmap = getDark(defaultBitmap.copy(Bitmap.Config.ARGB_8888, true));
            } else {
                avatarBitmap = defaultBitmap;
            }
            this.postInvalidate();
            return;
        }
        this.url = url;
        // A fresh listener per call replaces the previous one, so only the most recent URL's
        // result can be applied.
        final AvatarLoadingListener listener = new AvatarLoadingListener(this);
        loadingListener = listener;
        VLScheduler.instance.schedule(100, 0, new VLBlock() {
            @Override
            public void process(boolean async) {
                // Attachment is checked when the scheduled block runs, not when setAvatarUrl is
                // called.
                if (attachToWindow) {
                    Image.load(url, null, 0, 0, Avatar.this, listener, false);
                }
            }
        });
    }

    @Override
    public Bitmap process(Bitmap source) {
        if (dark) {
            return getDark(source);
        } else {
            return source;
        }
    }

    public void setDefaultAvatar(Bitmap bitmap) {
        // Only swaps the fallback; an avatar already being shown is not replaced and no redraw is
        // posted.
        defaultBitmap = bitmap;
    }

    /**
     * Static and weakly referenced so a slow load does not keep the view alive; a collected view
     * makes both callbacks do nothing.
     */
    public static class AvatarLoadingListener implements Image.ImageLoadingListener {
        private WeakReference<Avatar> avatarRef;

        public AvatarLoadingListener(Avatar avatar) {
            avatarRef = new WeakReference<Avatar>(avatar);
        }

        @Override
        public void onLoadingFailed(String s, View view) {
            if (avatarRef != null) {
                Avatar avatar = avatarRef.get();
                if (avatar != null && avatar.attachToWindow && avatar.loadingListener == this) {
                    // A failed load falls back to the default bitmap, not the darkened copy
                    // setAvatarUrl makes for an empty URL.
                    avatar.avatarBitmap = avatar.defaultBitmap;
                    avatar.postInvalidate();
                }
            }
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            if (avatarRef != null) {
                Avatar avatar = avatarRef.get();
                if (avatar != null && avatar.attachToWindow && avatar.loadingListener == this) {
                    avatar.avatarBitmap = bitmap;
                    avatar.postInvalidate();
                }
            }
        }
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
