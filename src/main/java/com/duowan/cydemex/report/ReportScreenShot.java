/*
 * Produces a screenshot bitmap for reports. Outside a live room it is just the activity window's
 * drawing cache, cropped to the display size. Inside a live room it draws a full-display ARGB_8888
 * canvas in layers. First comes the compere's video frame at its on-screen rect, then the matched
 * user's frame during a multi-video match, and finally the activity capture on top. The capture is
 * marked as having alpha, so transparent parts of the window let the video frames beneath show
 * through. Video frames are found by matching a uid against MediaWatchApi's stream list and taking
 * the video view at the same index.
 */
package com.duowan.cydemex.report;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoStreamInfo;
import com.duowan.cydemex.yysdkpackage.media.MediaVideoView;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import java.util.ArrayList;

public class ReportScreenShot {

    private static final String TAG = "ReportScreenShot";

    /**
     * True only when the template is AllaDor, the matched user has video, and some stream in the
     * list targets the matched uid.
     */
    private static boolean isMultipleVideo() {
        FenreNiaFightModel mLoveMultipleModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        if (LiveTemplateManager.INSTANCE.isAllaDorTemplate() && mLoveMultipleModel.matchedUserHasVideo()) {
            long playUid = mLoveMultipleModel.getMatchedUid();
            ArrayList<MediaVideoStreamInfo> streamInfoList = MediaWatchApi.INSTANCE.getStreamList();
            if (!FP.empty(streamInfoList)) {
                for (int i = 0; i < streamInfoList.size(); i++) {
                    if (streamInfoList.get(i).getStreamToUid() == playUid) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Negative sizes return null directly. A zero size passes the check, but Bitmap.createBitmap
     * throws IllegalArgumentException for it, which is logged and also yields null.
     */
    private static Bitmap checkCreateBitmap(int width, int height, Bitmap.Config config) {
        if (width < 0 || height < 0) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (IllegalArgumentException e) {
            MLog.error(TAG, "IllegalArgumentException +", e.toString());
        }

        return bitmap;
    }

    private static boolean isMediaVideoLandscape(Activity activity) {

        if (activity == null) {
            return false;
        }

        if (activity.getResources() == null) {
            return false;
        }

        Configuration configuration = activity.getResources().getConfiguration();
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        return isLandscape;
    }

    /**
     * 使用tempBitmap用来截取新的bitmap时，有必要检查是否可能出现截取越界的情况
     *
     * @param tempBitmap       临时bitmap
     * @param bitmapLocalX     截取小bitmap的开始X点坐标
     * @param bitmapLocalY     截取小bitmap的开始Y点坐标
     * @param bitmapExpectedWidth  期望的小bitmap 截取大小
     * @param bitmapExpectedHeigh  期望的小bitmap 截取大小
     * @return 被截取出来的小图片
     */
    public static Bitmap checkCreateBitmap(Bitmap tempBitmap, int bitmapLocalX, int bitmapLocalY, int bitmapExpectedWidth, int bitmapExpectedHeigh) {
        if (tempBitmap == null) {
            return null;
        }

        Bitmap bitmap = null;
        // If the requested region runs past an edge, that axis falls back to the whole bitmap from
        // 0. For example, on a 1080×2340 source, a request at x=100 with width 1000 becomes x=0
        // with width 1080, since 100+1000 exceeds 1080.
        if (bitmapLocalX + bitmapExpectedWidth > tempBitmap.getWidth()) {
            bitmapLocalX = 0;
            bitmapExpectedWidth = tempBitmap.getWidth();
        }
        if (bitmapLocalY + bitmapExpectedHeigh > tempBitmap.getHeight()) {
            bitmapLocalY = 0;
            bitmapExpectedHeigh = tempBitmap.getHeight();
        }

        // Anything createBitmap still rejects, such as a negative start coordinate, is logged and
        // turned into a null result.
        try {
            bitmap = Bitmap.createBitmap(tempBitmap, bitmapLocalX, bitmapLocalY, bitmapExpectedWidth, bitmapExpectedHeigh);
        } catch (Throwable e) {
            MLog.error(TAG, "IllegalArgumentException +", e.toString());
        }

        return bitmap;
    }

    private static Bitmap getSnapShotFromActivity(Activity activity) {
        MLog.info(TAG, "getSnapShotFromActivity");
        if (activity == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null) {
            return null;
        }

        // The drawing cache is destroyed on both the null path and the success path, after the
        // cropped bitmap has been produced from it.
        decorView.buildDrawingCache();
        decorView.setDrawingCacheEnabled(true);
        Bitmap tmpBitmap = decorView.getDrawingCache();
        if (tmpBitmap == null) {
            decorView.destroyDrawingCache();
            return null;
        }
        // Marks the capture as having an alpha channel, so transparent regions stay transparent
        // when the capture is later drawn over other content.
        tmpBitmap.setHasAlpha(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Crops the capture to the display's reported pixel size. If the display is larger than
        // the capture on an axis, checkCreateBitmap falls back to the full capture on that axis.
        Bitmap mainActivityBitmap = checkCreateBitmap(tmpBitmap, 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        decorView.destroyDrawingCache();
        return mainActivityBitmap;
    }

    private static final int VIDEO_TOP_MULTI = 100;
    private static final int VIDEO_TOP_GAME = 0;
    private static final int VIDEO_TOP_ENT = 80;

    /**
     * Pairs a video frame with its on-screen location. The rect is used as the drawBitmap
     * destination, so the frame is scaled to fit it.
     */
    private static class BitmapRect {

        final Bitmap mBitmap;
        final Rect mPosRect;

        BitmapRect(Bitmap bitmap, Rect posRect) {
            this.mBitmap = bitmap;
            this.mPosRect = posRect;
        }
    }

    /**
     * Takes the first stream whose target uid matches. It then uses that index into getVideoList,
     * relying on the two lists sharing the same order. Returns null when no stream matches or the
     * list is empty.
     */
    private static BitmapRect getSnapShotFromVideo(long uid) {
        int index = -1;
        ArrayList<MediaVideoStreamInfo> streamList = MediaWatchApi.INSTANCE.getStreamList();
        if (!FP.empty(streamList)) {
            for (int i = 0; i < streamList.size(); i++) {
                MediaVideoStreamInfo vsi = streamList.get(i);
                if (vsi.getStreamToUid() == uid) {
                    index = i;
                    break;
                }
            }
        }
        if (-1 != index) {
            MediaVideoView mediaVideoView = MediaWatchApi.INSTANCE.getVideoList().get(index);
            return new BitmapRect(mediaVideoView.getExistingView().getVideoScreenshot(), mediaVideoView.getLocationRect());
        }
        return null;
    }

    /**
     * A null activity returns null. Otherwise the flag chooses between the layered live-room
     * capture and the plain window capture.
     */
    public static Bitmap getScreenSnapShot(long compereUid, Activity activity, boolean isForLiving) {

        if (activity == null) {
            return null;
        }
        Bitmap bitmap;

        if (isForLiving) {// 直播间内
            bitmap = getScreenSnapForLiving(compereUid, activity);
        } else {
            bitmap = getScreenSnapNotForNotLiving(activity);
        }
        return bitmap;
    }


    /**
     * Returns the window capture alone, or null when the activity or the capture is missing.
     */
    public static Bitmap getScreenSnapNotForNotLiving(Activity activity) {
        if (activity == null) {
            MLog.error(TAG, "getScreenSnapNotForNotLiving: activity = null");
            return null;
        }
        MLog.info(TAG, "getScreenSnapNotForNotLiving");

        Bitmap mainActivityBitmap = getSnapShotFromActivity(activity);
        if (mainActivityBitmap == null) {
            MLog.error(TAG, "mainActivityBitmap = null");
            return null;
        }
        mainActivityBitmap.setHasAlpha(true);
        return mainActivityBitmap;
    }

    public static Bitmap getScreenSnapForLiving(long compereUid, Activity activity) {
        MLog.info(TAG, "getScreenSnapForLiving");
        if (activity == null) {
            return null;
        }
        LoveEngagementModel engagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        long loveUid = engagementModel.getCompereUid();
        boolean isAllaDorTemplate = LiveTemplateManager.INSTANCE.isAllaDorTemplate();
        BitmapRect bitmapRectMediaVideo = getSnapShotFromVideo(compereUid);
        Bitmap mainActivityBitmap = getSnapShotFromActivity(activity);

        // Proceeds when at least one source exists. A missing video simply skips that layer, and a
        // missing window capture leaves only the video layers.
        if (bitmapRectMediaVideo == null && mainActivityBitmap == null) {
            MLog.error(TAG, "surfaceViewBitmap = null, mainActivityBitmap = null");
            return null;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 底图
        if (mainActivityBitmap != null) {
            mainActivityBitmap.setHasAlpha(true);
        }
        // The blank base is sized to the display. If either dimension is zero or negative, the
        // method returns null.
        Bitmap bitmap = checkCreateBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            MLog.error(TAG, "checkCreateBitmap bitmap = null");
            return null;
        }
        Canvas canvas = new Canvas(bitmap);

        // Uses the same rect for source and destination, so the window capture is drawn at 1:1
        // from the top-left corner without scaling.
        Rect allRect = new Rect();
        allRect.right = displayMetrics.widthPixels;
        allRect.bottom = displayMetrics.heightPixels;

        //画第一个屏幕

        drawFirstRect(activity, displayMetrics, canvas, bitmapRectMediaVideo);

        // 画pk时第二个屏幕的内容
        if (isMultipleVideo()) {
            drawSecondRect(displayMetrics, canvas);
        }

        if (mainActivityBitmap != null) {
            canvas.drawBitmap(mainActivityBitmap, allRect, allRect, null);
        }


        return bitmap;

    }

    /**
     * Re-checks the template and the matched user's video before looking up that user's frame.
     * When no frame is found it logs and draws nothing.
     */
    private static void drawSecondRect(DisplayMetrics displayMetrics, Canvas canvas) {
        FenreNiaFightModel mLoveMultipleModel = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
        BitmapRect bitmapSecondRect = null;

        if (LiveTemplateManager.INSTANCE.isAllaDorTemplate() && mLoveMultipleModel.matchedUserHasVideo()) {
            bitmapSecondRect = getSnapShotFromVideo(mLoveMultipleModel.getMatchedUid());
        }

        if (bitmapSecondRect == null) {
            MLog.error(TAG, "secondBitmap = null");
            return;
        }
        // A null source rect draws the whole frame, scaled into the stream's on-screen rect.
        canvas.drawBitmap(bitmapSecondRect.mBitmap, null, bitmapSecondRect.mPosRect, null);

    }

    private static void drawFirstRect(Activity activity, DisplayMetrics displayMetrics, Canvas canvas, BitmapRect bitmapRectMediaVideo) {

        // Nothing is drawn when there is no compere video frame; the window capture alone then
        // covers the canvas.
        if (activity == null || bitmapRectMediaVideo == null) {
            return;
        }

        canvas.drawBitmap(bitmapRectMediaVideo.mBitmap, null, bitmapRectMediaVideo.mPosRect, null);
    }
}
