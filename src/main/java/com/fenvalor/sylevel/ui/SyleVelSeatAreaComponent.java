/*
 * Places a seat background view over the current user's own video slot. onCreateView inflates the
 * layout, reads the margin and posts positionUpdater. That runnable polls every 800 ms until the
 * business model gives a seat index, preview params and a video position for that seat. It then
 * styles cameraBgView for that seat and positions it. onSeatEvent arrives through
 * SeatAreaEventProxy, which is bound and unbound with the component's event lifecycle.
 * onDestroyView cancels any pending retry.
 */
package com.fenvalor.sylevel.ui;

import app.live.DrawPosition;
import app.live.MultiVideoViewParams;
import app.log.Log2;
import events.InfoHolderArgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventBinder;
import com.cydemex.mobile.compoment.base.SafeComponent;

/**
 * 在自己麦位的视频位置上显示摄像头背景的组件
 */
public class SyleVelSeatAreaComponent extends SafeComponent {

    /**
     * 渲染摄像头的位置
     */
    private View cameraBgView;

    private View rootView;

    private EventBinder eventBinder;

    /**摄像头背景的边距*/
    private int itemMargin;

    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            int pos = SyleVelLiveBusinessModel.getInstance().getMyPosition();
            Log2.d("SyleVelSeatAreaComponent", "pos:%d",pos);
            // A position of -1 means the user has no seat yet. The lookup is retried every 800 ms
            // until a seat appears or onDestroyView removes the callback.
            if (-1 == pos) {
                rootView.postDelayed(positionUpdater , 800);
                return;
            }

            final MultiVideoViewParams yMultiVideoViewParams = SyleVelLiveBusinessModel.getInstance().getPreviewListener();

            // The preview params may not be ready yet; retrying lets the view appear once they
            // are.
            if (yMultiVideoViewParams == null) {
                Log2.w("SyleVelSeatAreaComponent", "yMultiVideoViewParams null");
                rootView.postDelayed(positionUpdater , 800);
                return;
            }

            // 根据自己的麦位得到视频位置
            final DrawPosition videoPosition = yMultiVideoViewParams.getVideoPosition(pos);

            if (videoPosition == null) {
                rootView.postDelayed(positionUpdater , 800);
                Log2.w("SyleVelSeatAreaComponent", "videoPosition null");
                return;
            }

            showFragment();
            // configBackground changes its argument, so it is given the result of copy() and not
            // the position returned by getVideoPosition.
            final DrawPosition vp = videoPosition.copy();

            configBackground(pos,vp);
            adjustLocation(vp);
        }
    };

    /**
     * Turns the DrawPosition into size and margins. This assumes cameraBgView sits in a
     * FrameLayout, because the cast fails for any other parent's params. The top margin uses
     * getAdjustedY, not getY.
     */
    private void adjustLocation(DrawPosition videoPosition) {
        Log2.d("SyleVelSeatAreaComponent", "[adjustLocation] pos: [%d, %d]", videoPosition.getHeight(), videoPosition.getY());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cameraBgView.getLayoutParams();
        layoutParams.width = videoPosition.getWidth();
        layoutParams.height = videoPosition.getHeight();
        layoutParams.leftMargin =  videoPosition.getX();
        layoutParams.topMargin =  videoPosition.getAdjustedY();

        cameraBgView.setLayoutParams(layoutParams);
        cameraBgView.setVisibility(View.VISIBLE);
    }

    private void configBackground(int pos,final DrawPosition videoPosition) {
        Log2.i("SyleVelSeatAreaComponent", "configParam");

        /**
         * 按麦位选择背景，并在部分麦位上扣除边距
         */

        switch (pos) {
            // Seats 0 and 3 move left and grow taller by itemMargin; seats 2 and 5 only move left;
            // all other seats keep their geometry and use the default background. Example: with
            // itemMargin 6, seat 0 at x 100 and height 200 becomes x 94 and height 206.
            case 0:{
                videoPosition.setX(videoPosition.getX() - itemMargin);
                videoPosition.setHeight(videoPosition.getHeight() + itemMargin);
                cameraBgView.setBackgroundResource(R.drawable.cydemex_sylevel_camera_bg_index1);
                break;
            }
            case 2:{
                videoPosition.setX(videoPosition.getX() - itemMargin);
                cameraBgView.setBackgroundResource(R.drawable.cydemex_sylevel_camera_bg_index2);
                break;
            }
            case 3:{
                videoPosition.setX(videoPosition.getX() - itemMargin);
                videoPosition.setHeight(videoPosition.getHeight() + itemMargin);
                cameraBgView.setBackgroundResource(R.drawable.cydemex_sylevel_camera_bg_index3);
                break;
            }
            case 5:{
                videoPosition.setX(videoPosition.getX() - itemMargin);
                cameraBgView.setBackgroundResource(R.drawable.cydemex_sylevel_camera_bg_index4);
                break;
            }
            default:
                cameraBgView.setBackgroundResource(R.drawable.cydemex_sylevel_item_mine_bg);
                break;
        }
        cameraBgView.setVisibility(View.VISIBLE);
    }

    public static SyleVelSeatAreaComponent newInstance() {
        return new SyleVelSeatAreaComponent();
    }

    /**
     * Called by SeatAreaEventProxy for each InfoHolderArgs event.
     */
    public void onSeatEvent(InfoHolderArgs event) {

        // 如果自己不在麦上则不显示
        if(!SyleVelLiveBusinessModel.getInstance().isMeOnSeat()){
            return;
        }
        showFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log2.i("SyleVelSeatAreaComponent", "onCreateView");
        rootView = inflater.inflate(R.layout.cydemex_sylevel_seat_area_cop, container, false);
        cameraBgView = rootView.findViewById(R.id.sylevel_camera_bg);
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        itemMargin = (int) getResources().getDimension(R.dimen.cydemex_seat_camera_item_bg_margin);
        // post queues the first lookup on the view's message queue, so it runs later on the main
        // thread and not inside onCreateView.
        rootView.post(positionUpdater);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the queued or retrying runnable so it cannot touch views after they are
        // destroyed.
        rootView.removeCallbacks(positionUpdater);
        Log2.i("SyleVelSeatAreaComponent", "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The proxy is created once and reused on every rebind, so its invoke guard keeps working.
        if (eventBinder == null) {
            eventBinder = new SeatAreaEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
