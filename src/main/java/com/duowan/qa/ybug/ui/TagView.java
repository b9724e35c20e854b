/*
 * A tag marker made of a single-line TextView and a RippleView placed side by side. Direction 0
 * puts the ripple left of the text, and any other value puts it on the right, with the text
 * background chosen per side. The text width is capped by mLeft, which the two measuring helpers
 * set from the space left to the screen edge. onMeasure sizes the view to ripple width plus text
 * width, and onLayout places both children and stores the ripple centre in the Tag.
 */
package com.duowan.qa.ybug.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.qa.ybug.R;

public class TagView extends ViewGroup {

    private static String TAG = "TagView";
    private Tag tag;
    private TextView textView;
    private RippleView rippleView;

    private int tagHeightMax;
    private int tagRippleSize;
    private int mDir;
    /**
     * Width cap for the text in onMeasure, set only by the two calu methods; it starts at 0.
     */
    private int mLeft;
    /**
     * Text backgrounds for direction 0 and for the other direction.
     */
    private int backgroundResource1, backgroundResource2;

    public TagView(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            setClipChildren(false);
            tag = new Tag();
            if (textView == null) {
                textView = new TextView(getContext());
                textView.setTextColor(Color.WHITE);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                addView(textView);
            }

            Resources resources = getResources();
            tagRippleSize = resources.getDimensionPixelSize(R.dimen.btg_tag_ripple_size);
            tagHeightMax = resources.getDimensionPixelOffset(R.dimen.btg_tag_height_max);

            if (rippleView == null) {
                rippleView = new RippleView(getContext());
                // The ripple gets a fixed square size of tagRippleSize.
                addView(rippleView, new LayoutParams(tagRippleSize, tagRippleSize));
            }

            requestLayout();
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
            tag.setDes(text);
        }

        requestLayout();
    }


    /**
     * Measures how wide t would render without keeping it: the text is swapped in, measured, then
     * restored. Available width is maxW minus this view's left edge and the ripple width, and that
     * cap stays in mLeft for later measuring. For example, maxW 1080, left 300 and ripple 40 give
     * a cap of 740, and the result is at most 740.
     */
    public int caluInRightScrenn(String t, int maxW) {
        if (textView == null) {
            return 0;
        }
        String temp = (String) textView.getText();
        textView.setText(t);

        maxW = maxW - (getLeft() + rippleView.getWidth());
        Log.d(TAG, "measureRightTagWidth : getLeft: " + getLeft() + " mTextView.getWidth(): " + textView.getWidth() );
        Log.d(TAG, "maxW: " + maxW);

        measureChild(textView, MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(tagHeightMax, MeasureSpec.EXACTLY));


        int result = textView.getMeasuredWidth();
        textView.setText(temp);
        mLeft = maxW;
        return result;
    }

    /**
     * Computes the same width cap and measurement as caluInRightScrenn, also storing the cap in
     * mLeft.
     */
    public int caluInLeftScreen(String t, int maxW) {
        if (textView == null) {
            return 0;
        }
        String temp = (String) textView.getText();

        textView.setText(t);

        maxW = maxW - (getLeft() + rippleView.getWidth());
        Log.d(TAG, "measureLeftTagWidth : getWidth(): " + getWidth() + " getLeft(): " + getLeft() +" mRippleView.getWidth():"+rippleView.getWidth());
        Log.d(TAG, "maxW: " + maxW);
        measureChild(textView, MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(tagHeightMax, MeasureSpec.EXACTLY));

        int result = textView.getMeasuredWidth();
        textView.setText(temp);

        mLeft = maxW;
        return result;
    }

    /**
     * Position of the ripple centre in the parent's coordinates: half a ripple inside the left
     * edge for direction 0, otherwise half a ripple inside the right edge, at mid-height. For
     * example, tagRippleSize 20 and left 100 give x 110.
     */
    public Point getAnchorPos() {

        Point point = new Point();
        if (mDir == 0) {
            point.x = getLeft() + getAnchorOffset().x;
        } else {
            point.x = getRight() - getAnchorOffset().x;
        }
        point.y = getTop() + getMeasuredHeight() / 2;
        return point;
    }

    public Point getAnchorOffset() {
        return new Point(tagRippleSize / 2, tagRippleSize / 2);
    }

    public void setRippleViewResource(int rightResource, int leftResource) {
        if (rippleView != null) {
            rippleView.setDrawableSetup(getResources().getDrawable(rightResource), getResources().getDrawable(leftResource));
        }
        requestLayout();
    }

    /**
     * The first argument is used for direction 0, the second for the other direction.
     */
    public void setTextViewBackgroundResource(int rightResource, int leftResource) {
        backgroundResource1 = rightResource;
        backgroundResource2 = leftResource;
        textView.setBackgroundResource(mDir == 0 ? backgroundResource1 : backgroundResource2);
        requestLayout();
    }

    /**
     * Updates the text background and the Tag's direction together, so both agree with mDir.
     */
    public void setDir(int dir) {
        mDir = dir;
        textView.setBackgroundResource(mDir == 0 ? backgroundResource1 : backgroundResource2);
        tag.setDir(dir);
    }

    public void changeDir() {
        setDir(mDir == 0 ? 1 : 0);
    }

    /**
     * The ripple gets the parent's width spec and at most tagHeightMax in height. The text is
     * measured at most mLeft wide and exactly tagHeightMax tall, and the result is their summed
     * width at the text's height. The super call is reached only when a child is missing, as in
     * edit mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int ws = MeasureSpec.getSize(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        int hs = MeasureSpec.getSize(heightMeasureSpec);

        Log.d(TAG, "onMeasure: wm:" + wm + " ws: " + ws + " hm:" + hm + " hs:" + hs);
        if (rippleView != null) {
            measureChild(rippleView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(tagHeightMax, MeasureSpec.AT_MOST));
        }

        if (textView != null && rippleView != null) {
            measureChild(textView, MeasureSpec.makeMeasureSpec(mLeft, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(tagHeightMax, MeasureSpec.EXACTLY));
        }
        if (rippleView != null && textView != null) {
            setMeasuredDimension(rippleView.getMeasuredWidth() + textView.getMeasuredWidth(), textView.getMeasuredHeight());
            Log.d(TAG, "measure result: mw: " + getMeasuredWidth() + " mh: " + getMeasuredHeight());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        Log.d(TAG, "onLayout: changed: " + changed + " l:" + l + " t:" + t + " r:" + r + " b: " + b);

        int innerl = 0, innert = 0;
        int tw = textView.getMeasuredWidth();
        int th = textView.getMeasuredHeight();

        Log.d(TAG, "tw:" + tw + " th:" + th);

        int rw = rippleView.getMeasuredWidth();
        int rh = rippleView.getMeasuredHeight();
        int vcenter = getMeasuredHeight() / 2;

        Log.d(TAG, "rw:" + rw + " rh:" + rh);

        // With rw 20, tw 100 and height 30, direction 0 lays out the ripple at 0–20, the tag point
        // at (10,15) and the text at 20–120. Otherwise the text is at 0–100, the ripple at 100–120
        // and the tag point at (110,15).
        if (mDir == 0) {
            rippleView.layout(innerl, vcenter - rh / 2, innerl + rw, vcenter - rh / 2 + rh);
            tag.setPxAndX(innerl + rw / 2).setPyAndY(vcenter);
            textView.layout(innerl + rw, innert, innerl + rw + tw, innert + th);
        } else {
            rippleView.layout(innerl + tw, vcenter - rh / 2, innerl + tw + rw, vcenter - rh / 2 + rh);
            tag.setPxAndX(innerl + tw + rw / 2).setPyAndY(vcenter);
            textView.layout(innerl, innert, innerl + tw, innert + th);
        }


    }

    public Tag getData() {

        return tag;

    }

    public int getDir() {
        return mDir;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Replaces the Tag object, so later setText, setDir and onLayout calls write into the new one.
     */
    public void setData(Tag tag) {
        this.tag = tag;
    }

    public RippleView getRippleView() {
        return rippleView;
    }

}
