/*
 * Plays a matched-fight SVGA animation through a shared player, filling in both teams' nicknames,
 * channel numbers and circular avatars. playMatchedAnim calls playAnim, which shortens long
 * nicknames by means of strUseSpace, fills a text map and then loads both avatars asynchronously.
 * Whichever load callback finishes second, by success or by failure, hands both maps to addSvga.
 * The field mBitmapLoadStep is shared by the four load callbacks and blocks new requests while a
 * pair of loads is still pending. Separately, a delayed runnable fires the caller's callback and
 * empties the container ten seconds after the latest call.
 */
package com.duowan.cydemex.engagement.fight;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorMatchBroadcast_EventArgs;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.cydemex.util.CircularImageUtils;
import com.duowan.cydemex.util.Image;
import com.opensource.svgaplayer.SVGAPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FightMatchedComponentHelper {
    private static final String TAG = "FightMatchedComponent";
    /**
     * Only ever emptied here, by hideSelf; this helper adds nothing to it.
     */
    private ViewGroup mContainer;
    private SvgaPlayerNewUtil playerUtil;
    /**
     * Count of avatar loads finished for the pending request, from 0 to 2; it is reset to 0 once
     * the second load reports back.
     */
    private int mBitmapLoadStep = 0;
    /**
     * Delay in milliseconds, so 10 s, before mHideSelfRunnable fires the callback and clears the
     * container.
     */
    private static final int DEFUALT_TIME = 10 * 1000;
    /**
     * Keys for the texts and images passed to addSvga for cydemex_fight_matched.
     */
    private static final String SvgaUserName1 = "yonghuming_a";
    private static final String SvgaSid1 = "pindaohao_a";
    private static final String SvgaAvatar1 = "_80head";
    private static final String SvgaUserName2 = "yonghuming_b";
    private static final String SvgaSid2 = "pindaohao_b";
    private static final String SvgaAvatar2 = "_80head_b";
    /**
     * Set by the latest playMatchedAnim call; mHideSelfRunnable reads it only when it runs.
     */
    private SVGACallback callback;

    public interface SVGACallback {
        void onFinished();
    }

    /**
     * 判断文字长度，中文2个英文1个
     */
    private static int[] strUseSpace(String text) {
        int[] value = new int[2];
        if (text == null) {
            value[0] = 0;
            value[1] = 0;
            return value;
        }
        int m = 0;
        int n = 0;
        for (int index = 0; index < text.length(); index++) {
            char cha = text.charAt(index);
            if (Pattern.compile("[\u4e00-\u9FA5]").matcher(String.valueOf(cha)).find()) {
                m += 2;
            } else {
                m += 1;
            }
            // Once m passes 12 it only grows, so n stops counting; for example, eight characters
            // in that range give m=16 and n=6, because the sixth one brings m to exactly 12.
            if (m <= 12) {
                n++;
            }
        }
        value[0] = m;
        value[1] = n;
        return value;
    }

    /**
     * The callback is notified before the views are removed.
     */
    private Runnable mHideSelfRunnable = new Runnable() {
        @Override
        public void run() {
            if(callback != null) {
                callback.onFinished();
            }
            hideSelf();
        }
    };

    private void hideSelf() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }

    public FightMatchedComponentHelper(ViewGroup container, SvgaPlayerNewUtil playerUtil) {
        this.mContainer = container;
        this.playerUtil = playerUtil;
    }

    /**
     * team1 and team2 are read straight from data, so a null data throws here.
     */
    public void playMatchedAnim(AllaDor_AllaDorMatchBroadcast_EventArgs data, SVGACallback cb) {
        playAnim(data.team1, data.team2);
        // The clear is scheduled even when playAnim returns early.
        // A clear posted by an earlier call is removed first, so only the latest one runs.
        YYTaskExecutor.removeRunnableFromMainThread(mHideSelfRunnable);
        YYTaskExecutor.postToMainThread(mHideSelfRunnable,DEFUALT_TIME);
        // Assigned after the post; this holds because the runnable reads the field only when it
        // runs, 10 s later.
        callback = cb;
    }

    private void playAnim(FtsAllaDor.AllaDorTeamInfo team1, FtsAllaDor.AllaDorTeamInfo team2) {
        if (playerUtil == null) {
            MLog.error(TAG, "playAnim playerUtils is null");
            return;
        }
        // A non-zero count means avatars from an earlier call are still loading, so this call
        // starts nothing.
        if (mBitmapLoadStep != 0) {
            return;
        }

        SVGAPlayer player = playerUtil.getCurrentPlayer();
        // The player is stopped only when it is already on this same animation, so a new match
        // restarts it; other animations keep playing.
        if (player != null && player.getId() == R.raw.cydemex_fight_matched) {
            playerUtil.stopPlayer();
        }
        try {
            // Both maps are captured by all four load callbacks; an avatar that fails to load is
            // simply absent from dynamicDrawable.
            final Map<String, BitmapDrawable> dynamicDrawable = new HashMap<>();
            final Map<String, String> dynamicStrs = new HashMap<>();
            final String name1 = team1.getNick();
            final String name2 = team2.getNick();
            int[] useSpace1 = strUseSpace(name1);
            int[] useSpace2 = strUseSpace(name2);
            // A width over 12 keeps only the characters that fit and appends "..", for example
            // width 16 with n=6 gives the first 6 characters plus "..". Names within 12, and null,
            // are passed through unchanged.
            String nick1 = (useSpace1[0] > 12) ? (name1.substring(0, useSpace1[1]) + "..") : name1;
            String nick2 = (useSpace2[0] > 12) ? (name2.substring(0, useSpace2[1]) + "..") : name2;
            dynamicStrs.put(SvgaUserName1, nick1);
            dynamicStrs.put(SvgaUserName2, nick2);
            dynamicStrs.put(SvgaSid1, "频道: " + String.valueOf(team1.getSid()));
            dynamicStrs.put(SvgaSid2, "频道: " + String.valueOf(team2.getSid()));
            Image.genBitmap(team1.getAvatar(), new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    mBitmapLoadStep++;
                    MLog.debug("match_fight", "image1LoadFail");
                    // The second callback to run, whatever its outcome, starts the animation with
                    // whatever avatars arrived and resets the count so the next call can proceed.
                    if (mBitmapLoadStep == 2) {
                        playerUtil.addSvga(R.raw.cydemex_fight_matched, dynamicDrawable, dynamicStrs);
                        mBitmapLoadStep = 0;
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The avatar is cropped to a circle before it is wrapped for its SVGA image
                    // key.
                    dynamicDrawable.put(SvgaAvatar1, new BitmapDrawable(CircularImageUtils.process(loadedImage)));
                    mBitmapLoadStep++;
                    if (mBitmapLoadStep == 2) {
                        MLog.debug("match_fight", "image1播放动画");
                        playerUtil.addSvga(R.raw.cydemex_fight_matched, dynamicDrawable, dynamicStrs);
                        mBitmapLoadStep = 0;
                    }
                }
            });
            Image.genBitmap(team2.getAvatar(), new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    MLog.debug("match_fight", "image2LoadFail");
                    mBitmapLoadStep++;
                    if (mBitmapLoadStep == 2) {
                        playerUtil.addSvga(R.raw.cydemex_fight_matched, dynamicDrawable, dynamicStrs);
                        mBitmapLoadStep = 0;
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    dynamicDrawable.put(SvgaAvatar2, new BitmapDrawable(CircularImageUtils.process(loadedImage)));
                    mBitmapLoadStep++;
                    if (mBitmapLoadStep == 2) {
                        MLog.debug("match_fight", "image2播放动画");
                        playerUtil.addSvga(R.raw.cydemex_fight_matched, dynamicDrawable, dynamicStrs);
                        mBitmapLoadStep = 0;
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building the maps or starting the loads is logged and swallowed;
            // the count is not reset here.
            MLog.info(TAG, "playAnim error %s", e.getMessage());
        }
    }
}
