/*
 * Opens a fan of round buttons around an anchor view, one per (drawable id, click listener) pair,
 * with an optional half-transparent shade that closes the menu when tapped. toggle builds a fresh
 * FloatingActionMenu each time, picks the fan's start and end angles from the Direction, rotates
 * one copy of the button background per item, and posts the real toggle to the anchor with those
 * angles and bitmaps. The posted task also records the anchor; getUid and getNumber then read from
 * it when it is a GuestAvatar and otherwise return what setMenuInfo stored.
 */
package com.duowan.cydemex.engagement.view.floatingMenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.view.GuestAvatar;
import com.duowan.yylove.msg.model.RelationModel;

import java.util.List;

public class FloatingMenu {

    private static final String TAG = "FloatingMenu";
    public int mMenuNumber;
    public long mMenuUid;
    private FloatingActionMenu mFloatingActionMenu;
    private Context mContext;
    private int mMenuSize;
    private int mMenuContentMargin;
    private int mMenuDrawable;
    private int mMenuRadius;
    private List<Pair<Integer, View.OnClickListener>> mMenuPairs;
    private RelationModel mRelationModel;
    private boolean mNeedShade;
    private final int mTopStartAngle = -20;
    private final int mRightStartAngle = 70;
    private final int mLeftStartAngle = -250;
    /**
     * Angular step between neighbouring buttons, 140 divided by the item count with integer
     * division: 4 items give 35, and 6 give 23, spanning 138 degrees.
     */
    private int mAngle = 46;
    /**
     * Fields rather than locals because the Runnable posted by toggle reads them later, when it
     * runs.
     */
    private int startAngle;
    private int endAngle;
    private SubActionButton.Builder lCSubBuilder;
    private boolean mAction;
    private int menuStartIndex;
    private View mAttachView;
    private long mCompereId;

    /**
     * menuPairs must be non-null and non-empty: its size is a divisor here, so an empty list
     * throws ArithmeticException and null throws NullPointerException before the check below.
     */
    public FloatingMenu(Context context, int menuSize, int menuContentMargin, int menuDrawable, int menuRadius,
                        List<Pair<Integer, View.OnClickListener>> menuPairs, boolean needShade) {
        mContext = context;
        mMenuSize = menuSize;
        mMenuContentMargin = menuContentMargin;
        mMenuDrawable = menuDrawable;
        mMenuRadius = menuRadius;
        mMenuPairs = menuPairs;
        mNeedShade = needShade;
        mAngle = 140 / mMenuPairs.size();
        if (mContext instanceof VLActivity) {
            mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        }
        if (mMenuPairs == null || mMenuPairs.size() <= 0) {
            mAction = false;
        }
    }

    public void close() {
        if (mFloatingActionMenu != null) {
            mFloatingActionMenu.close();
        }
    }

    /**
     * Fallback values for getUid and getNumber when the anchor is not a GuestAvatar.
     */
    public void setMenuInfo(long uid, int number) {
        mMenuUid = uid;
        mMenuNumber = number;
    }

    public void toggle(final View view, Direction direction, final int actionBarHigh, final int firstIconId) {
        int menuSize = mMenuPairs.size();
        mAngle = 140 / menuSize;
        // The builder gets the right-side angles; the direction-specific angles worked out below
        // are passed to toggle separately.
        FloatingActionMenu.Builder builder = new FloatingActionMenu.Builder(mContext).setRadius(mMenuRadius)
                .setStartAngle(mRightStartAngle).setEndAngle(-mRightStartAngle).attachTo(view);
        lCSubBuilder = new SubActionButton.Builder(mContext);
        lCSubBuilder.setBackgroundDrawable(mContext.getResources().getDrawable(mMenuDrawable));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mMenuSize, mMenuSize);
        lCSubBuilder.setLayoutParams(params);
        // One params object shared by every item, inset by mMenuContentMargin on all sides so the
        // icon sits inside the button background.
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        itemParams.setMargins(mMenuContentMargin, mMenuContentMargin, mMenuContentMargin, mMenuContentMargin);
        // The button builder is reused with a new content view per pair, so list order is button
        // order; each listener goes on the inner icon.
        for (final Pair<Integer, View.OnClickListener> pair : mMenuPairs) {
            ImageView item = new ImageView(mContext);
            item.setImageDrawable(mContext.getResources().getDrawable(pair.first));
            builder.addSubActionView(lCSubBuilder.setContentView(item, itemParams).build());
            item.setOnClickListener(pair.second);
        }
        mFloatingActionMenu = builder.build();
        // While the menu is open the shade sits at index 1 of its current container; closing
        // removes it.
        if (mNeedShade) {
            final View shadeView = new View(mContext);
            shadeView.setBackgroundColor(mContext.getResources().getColor(R.color.shadeColor));
            shadeView.setAlpha(0.5f);
            shadeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFloatingActionMenu.close();
                }
            });
            mFloatingActionMenu.setStateChangeListener(new FloatingActionMenu
                    .MenuStateChangeListener() {
                @Override
                public void onMenuOpened(FloatingActionMenu menu) {
                    //show
                    mFloatingActionMenu.addViewToCurrentContainer(shadeView, 1);
                }

                @Override
                public void onMenuClosed(FloatingActionMenu menu) {
                    mFloatingActionMenu.removeViewFromCurrentContainer(shadeView);
                }
            });
        }

        mAction = true;
        if (!mAction || mFloatingActionMenu == null || mMenuPairs == null || mMenuPairs.size() == 0) {
            return;
        }
        final Bitmap[] bitmaps = new Bitmap[menuSize];

        // 先旋转图片，得到新的图片
        Bitmap oldBitmap = BitmapFactory.decodeResource(mContext.getResources(), mMenuDrawable);
        // Every rotation below reads from this one mutable copy of the button background.
        Bitmap mutableBitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Three items use fixed angles 50 degrees apart, each image turned 16 degrees past the
        // fan's start: RIGHT gives 66, 16 and -34 for a 50 to -50 fan.
        if (menuSize == 3) {

            if (direction == Direction.LEFT) {
                bitmaps[0] = adjustPhotoRotation(mutableBitmap, -214);
                bitmaps[1] = adjustPhotoRotation(mutableBitmap, -164);
                bitmaps[2] = adjustPhotoRotation(mutableBitmap, -114);
                startAngle = -230;
                endAngle = -130;

            } else if (direction == Direction.RIGHT) {
                bitmaps[0] = adjustPhotoRotation(mutableBitmap, 66);
                bitmaps[1] = adjustPhotoRotation(mutableBitmap, 16);
                bitmaps[2] = adjustPhotoRotation(mutableBitmap, -34);
                startAngle = 50;
                endAngle = -50;
            } else {
                bitmaps[0] = adjustPhotoRotation(mutableBitmap, -24);
                bitmaps[1] = adjustPhotoRotation(mutableBitmap, -74);
                bitmaps[2] = adjustPhotoRotation(mutableBitmap, -124);
                startAngle = -40;
                endAngle = -140;
            }
        } else {
            // LEFT counts upward from -250; with 4 items the step is 35, the fan ends at -110 and
            // the images turn -215, -180, -145 and -110.
            if (direction == Direction.LEFT) {
                startAngle = mLeftStartAngle;
                endAngle = startAngle + mAngle * menuSize;
                for (int i = 0; i < menuSize; i++) {
                    bitmaps[i] = adjustPhotoRotation(mutableBitmap, startAngle + mAngle + mAngle * i);
                }
            } else {

                // RIGHT and TOP count downward; with 4 items RIGHT runs 70 to -70 with images at
                // 70, 35, 0 and -35, and TOP runs -20 to -160.
                if (direction == Direction.RIGHT) {
                    startAngle = mRightStartAngle;
                } else {
                    startAngle = mTopStartAngle;
                }
                endAngle = startAngle - mMenuPairs.size() * mAngle;
                for (int i = 0; i < menuSize; ++i) {
                    bitmaps[i] = adjustPhotoRotation(mutableBitmap, startAngle - mAngle * i);
                }
            }
        }

        // The real toggle runs only after this method returns, and mAttachView is set only then,
        // so until it runs getUid and getNumber return the setMenuInfo values.
        view.post(new Runnable() {
            @Override
            public void run() {
                mFloatingActionMenu.toggle(view, startAngle, endAngle, actionBarHigh, bitmaps, firstIconId);
                mAttachView = view;
            }
        });
    }

    /**
     * 调整图片角度
     */
    Bitmap adjustPhotoRotation(Bitmap bm, int rotate) {
        // Crop limit is twice the floating-menu size dimension, in pixels.
        int iconSize = 2 * (int) mContext.getResources().getDimension(R.dimen.engagement_floating_menu_size);
        Matrix m = new Matrix();
        // Rotating about the centre enlarges the bounding box for angles that are not multiples of
        // 90: a 100 by 100 square at 45 degrees becomes about 142 by 142.
        m.postRotate(rotate, bm.getWidth() / 2, bm.getHeight() / 2);
        try {
            Bitmap returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            // Centre-crops to iconSize, keeping the full extent on any axis smaller than it; with
            // iconSize 120, 142 by 142 gives x = y = 11 and a 120 by 120 crop, while 100 by 130
            // gives x = 0, width 100, y = 5, height 120.
            if (returnBm.getWidth() > iconSize || returnBm.getHeight() >= iconSize) {
                int x = (returnBm.getWidth() - iconSize) / 2;
                int y = (returnBm.getHeight() - iconSize) / 2;
                int cropWidth = iconSize;
                int cropHeight = iconSize;
                if (x < 0) {
                    cropWidth = returnBm.getWidth();
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                    cropHeight = returnBm.getHeight();
                }
                return Bitmap.createBitmap(returnBm, x, y, cropWidth, cropHeight, null, false);
            }
            return returnBm;
        } catch (OutOfMemoryError e) {
            MLog.error(TAG, "adjustPhotoRotation exp: %s", e.getMessage());
        }
        // Returns null on OutOfMemoryError, so the bitmaps array may contain nulls.
        return null;
    }

    public long getUid() {
        return mAttachView instanceof GuestAvatar ? ((GuestAvatar) mAttachView).getUid() : mMenuUid;
    }

    public int getNumber() {
        return mAttachView instanceof GuestAvatar ? ((GuestAvatar) mAttachView).getNumber() : mMenuNumber ;
    }

    /**
     * Any value other than LEFT or RIGHT, including null, takes the TOP angles in toggle.
     */
    public enum Direction {
        RIGHT, TOP, LEFT;
    }
}
