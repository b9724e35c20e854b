/*
 * Shows a full-screen SVGA animation that introduces two matched teams when a match broadcast
 * arrives. onViewCreated binds the event binder, and each broadcast shows the component, builds
 * the nickname and channel text, and starts two asynchronous avatar loads. The animation is queued
 * only after both loads finish, whether they succeed or fail, which mBitmapLoadStep tracks. A
 * single shared runnable hides the component ten seconds after the latest broadcast. onDestroyView
 * cancels that hide, stops playback and unbinds the events.
 */
package com.duowan.cydemex.engagement.fight;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.component.SafeComponent;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorMatchBroadcast_EventArgs;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.cydemex.util.CircularImageUtils;
import com.duowan.cydemex.util.Image;
import com.opensource.svgaplayer.SVGAPlayer;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.HashMap;
import java.util.Map;

public class FightMatchedComponent extends SafeComponent {

    private static final String TAG = "FightMatchedComponent";
    /**
     * Delay in milliseconds before the component hides itself; 10000 is ten seconds.
     */
    public static final int DEFUALT_TIME = 10000;
    /**
     * Counts finished avatar loads in the current round and is shared by all four load callbacks:
     * 0 means idle, 1 means one load is done, and on reaching 2 the animation is queued and the
     * counter is reset to 0.
     */
    private int mBitmapLoadStep = 0;
    /**
     * These keys name the dynamic text and image slots in R.raw.cydemex_fight_matched, so they must
     * match that animation.
     */
    private static final String SvgaUserName1 = "yonghuming_a";
    private static final String SvgaUserName2 = "yonghuming_b";
    private static final String SvgaSid1 = "pindaohao_a";
    private static final String SvgaSid2 = "pindaohao_b";
    private static final String SvgaAvatar1 = "_80head";
    private static final String SvgaAvatar2 = "_80head_b";

    /**
     * Created in onCreateView; it is null until the view exists, which playAnim checks.
     */
    SvgaPlayerNewUtil playerUtil;
    /**
     * A single instance, so removeRunnableFromMainThread can cancel exactly the hide posted
     * earlier.
     */
    private Runnable mHideSelfRunnable = new Runnable() {
        @Override
        public void run() {
            hideSelf();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = new FrameLayout(inflater.getContext());
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast requires the host context to be a VLActivity; any other context throws
        // ClassCastException here.
        playerUtil = new SvgaPlayerNewUtil((ViewGroup) parent, (VLActivity) getContext());
        return parent;
    }

    @BusEvent(scheduler = 1)
    public void onAllaDorMatchBroadcast(AllaDor_AllaDorMatchBroadcast_EventArgs eventArgs){
        MLog.info(TAG,"onAllaDorMatchBroadcast %s",eventArgs);
        // The component is shown and the hide is rescheduled even when playAnim returns early
        // because a previous round is still loading.
        showSelf();
        playAnim(eventArgs.team1,eventArgs.team2);
        // Each broadcast posts another hide after 10 s. Posts from earlier broadcasts are
        // removed first.
        YYTaskExecutor.removeRunnableFromMainThread(mHideSelfRunnable);
        YYTaskExecutor.postToMainThread(mHideSelfRunnable,DEFUALT_TIME);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending hide first stops hideSelf from running after the view is torn
        // down.
        YYTaskExecutor.removeRunnableFromMainThread(mHideSelfRunnable);
        if (playerUtil != null) {
            playerUtil.stopSvga();
        }
        super.onDestroyView();
        // Unbinding stops later broadcasts from reaching this component; onViewCreated binds again
        // if the view is recreated.
        if (null != mFightMatchedComponentSniperEventBinder) {
            mFightMatchedComponentSniperEventBinder.unBindEvent();
        }
    }




    public void playAnim(FtsAllaDor.AllaDorTeamInfo teamInfo1, final FtsAllaDor.AllaDorTeamInfo teamInfo2) {
        if (playerUtil == null) {
            MLog.error(TAG,"playAnim playerUtils is null");
            return;
        }
        // both avatar loads of the previous round are still pending
        if (mBitmapLoadStep != 0) {
            return;
        }
        // Only a running match animation is stopped before the new one is queued; other animations
        // in the player are left playing.
        SVGAPlayer player = playerUtil.getCurrentPlayer();
        if (player != null && player.getId() == R.raw.cydemex_fight_matched) {
            playerUtil.stopPlayer();
        }
        final FtsAllaDor.AllaDorTeamInfo mTeamInfo1 = teamInfo1;
        final FtsAllaDor.AllaDorTeamInfo mTeamInfo2 = teamInfo2;

        try {
            // Filled by the load callbacks; an avatar that fails to load leaves no entry for its
            // slot.
            final Map<String,BitmapDrawable> dynamicDrawable = new HashMap<>();
            final Map<String,String> dynamicStrs = new HashMap<>();
            dynamicStrs.put(SvgaUserName1,mTeamInfo1.getNick());
            dynamicStrs.put(SvgaUserName2,mTeamInfo2.getNick());
            // The channel text is a fixed prefix plus the number, so sid 12345 becomes "频道:
            // 12345".
            dynamicStrs.put(SvgaSid1,"频道: "+String.valueOf(mTeamInfo1.getSid()));
            dynamicStrs.put(SvgaSid2,"频道: "+String.valueOf(mTeamInfo2.getSid()));
            // Both listeners share the counter, so whichever load finishes second queues the
            // animation. For example, avatar 2 fails first (step 1), then avatar 1 completes (step
            // 2), and the animation plays with one avatar before the counter resets to 0.
            Image.genBitmap(teamInfo1.getAvatar(), new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    mBitmapLoadStep+=1;
                    if (mBitmapLoadStep==2){
                        playerUtil.addSvga(R.raw.cydemex_fight_matched,dynamicDrawable,dynamicStrs);
                        mBitmapLoadStep = 0;
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The loaded bitmap goes through CircularImageUtils.process and is then
                    // wrapped as a drawable under the first avatar key.
                    dynamicDrawable.put(SvgaAvatar1,new BitmapDrawable(CircularImageUtils.process(loadedImage)));
                    mBitmapLoadStep+=1;
                    if (mBitmapLoadStep==2){
                        playerUtil.addSvga(R.raw.cydemex_fight_matched,dynamicDrawable,dynamicStrs);
                        mBitmapLoadStep = 0;
                        }
                }
            });
            Image.genBitmap(teamInfo2.getAvatar(), new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    mBitmapLoadStep+=1;
                    if (mBitmapLoadStep==2){
                        playerUtil.addSvga(R.raw.cydemex_fight_matched,dynamicDrawable,dynamicStrs);
                        mBitmapLoadStep = 0;
                }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Same as the first listener, but it fills the second avatar slot.
                    dynamicDrawable.put(SvgaAvatar2,new BitmapDrawable(CircularImageUtils.process(loadedImage)));
                    mBitmapLoadStep+=1;
                    if (mBitmapLoadStep==2){
                        playerUtil.addSvga(R.raw.cydemex_fight_matched,dynamicDrawable,dynamicStrs);
                        mBitmapLoadStep = 0;
                }
            }});
        } catch (Exception e) {
            // Errors thrown while building text or starting the loads are logged and not rethrown;
            // callbacks that run later are outside this try.
            MLog.info(TAG, "playAnim error %s", e.getMessage());
        }

    }

    public static FightMatchedComponent newInstance() {
        return new FightMatchedComponent();
    }

    /**
     * Created lazily in onViewCreated and reused across view recreations.
     */
    private EventBinder mFightMatchedComponentSniperEventBinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (null == mFightMatchedComponentSniperEventBinder) {
            mFightMatchedComponentSniperEventBinder = new FightMatchedComponent$$EventBinder();
        }
        // Binding happens before super.onViewCreated; a repeat bind while already bound is ignored
        // by the binder's compareAndSet.
        mFightMatchedComponentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
