/*
 * Draws a count badge near the top of a RadioButton. The setters store the text colour, size,
 * padding, optional background bitmap and count, then request a redraw. onDraw sizes a square from
 * mRadius just right of the horizontal centre, fills it with the bitmap or an oval, and centres
 * the count text in it. The text size must be set for the badge to have any size, because mRadius
 * is computed only there.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.duowan.cydemex.R;

/**
 * 带角标的RadioButton
 */
public class NoticeRadioButton extends RadioButton {
    private int mTextColor = Color.WHITE;
    private int mNoticeColor = 0xffec4c32; // #ec4c32
    /**
     * Half of the badge square's side. It stays 0 until setNoticeTextSize runs.
     */
    private int mRadius;
    private Bitmap mBackgroundBitmap;
    private int mNoticeBackgroundResource;
    /**
     * One paint serves both the oval fill and the text, so onDraw switches its colour back and
     * forth.
     */
    private final Paint mPaint = new Paint();
    private int mNoticePadding;
    private final RectF mNoticeRect;
    private int mNoticeCount;

    public NoticeRadioButton(Context context) {
        this(context, null);
    }

    public NoticeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setAntiAlias(true);
        mNoticeRect = new RectF();
        mPaint.setColor(mTextColor);

        // Below API 18 the view draws into a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);
    }

    public void setNoticeTextColor(int color) {
        mTextColor = color;
        mPaint.setColor(mTextColor);
        invalidate();
    }

    public void setNoticeBackgroundResource(int resId) {
        // Recycles the previous bitmap only when the resource id changes, then decodes the new
        // one.
        if (mBackgroundBitmap != null && mNoticeBackgroundResource != resId)
            mBackgroundBitmap.recycle();

        mNoticeBackgroundResource = resId;
        mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), mNoticeBackgroundResource);

        invalidate();
    }

    public void setNoticeTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        // Sizes the badge to fit the wider of "99+" and the text height, halved plus 2. For
        // example, a height of 20 and a width of 30 give 30/2+2 = 17, so the square's side is 34.
        mRadius = Math.max(getStringHeight(mPaint), getStringWidth(mPaint, "99+")) / 2 + 2;
        invalidate();
    }

    public void setNoticePadding(int padding) {
        mNoticePadding = padding;
        invalidate();
    }


    public void setNoticeCount(int noticeCount) {
        // An unchanged count skips the redraw. Zero or a negative count hides the badge.
        if (noticeCount == mNoticeCount)
            return;

        mNoticeCount = noticeCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mNoticeCount > 0) {
            String noticeText;
            // Counts up to 99 are shown as digits. Larger counts show the R.string.ellipsis
            // resource.
            if (mNoticeCount <= 99) {
                noticeText = String.valueOf(mNoticeCount);
            } else {
                noticeText = getContext().getString(R.string.ellipsis);
            }

            int viewWidth = getWidth();
            int stringWidth = getStringWidth(mPaint, noticeText);
            int stringHeight = getStringHeight(mPaint);

            // The left edge sits at half the width plus the padding, the top at 0, and the side is
            // 2*mRadius.
            mNoticeRect.set(viewWidth / 2 + mNoticePadding, 0, viewWidth / 2 + mNoticePadding + mRadius * 2, mRadius * 2);
            if (mBackgroundBitmap != null) {
                canvas.drawBitmap(mBackgroundBitmap, null, mNoticeRect, null);
            } else {
                mPaint.setColor(mNoticeColor);
                canvas.drawOval(mNoticeRect, mPaint);
            }
            // Restores the text colour after the oval fill changed it.
            mPaint.setColor(mTextColor);
            // Adding a quarter of the font height to centerY lowers the baseline so the glyphs sit
            // roughly centred.
            canvas.drawText(noticeText, mNoticeRect.centerX() - stringWidth / 2, mNoticeRect.centerY() + stringHeight / 4, mPaint);
        }
    }

    private int getStringHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height, rounded up and
        // padded by 2.
        return (int) (Math.ceil(metrics.descent - metrics.ascent) + 2);
    }

    /**
     * Adds up the rounded-up width of each character. Null or empty text gives 0.
     */
    private int getStringWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;

    }
}
