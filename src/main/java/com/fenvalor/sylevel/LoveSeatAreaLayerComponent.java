/*
 * Fragment component that hosts a seat-area child fragment and moves its own root view up or down.
 * After inflating its layout, it attaches a SyleVelSeatAreaComponent at once if the business model
 * reports a seat position other than -1. Otherwise the child is attached on onStartLive.
 * onStopLive removes whatever occupies the seat-area container. Layout-translation and video-move
 * callbacks both animate the root view's translationY. The gift callbacks do nothing.
 */
package com.fenvalor.sylevel;

import app.channel.event.ChannelGiftListener;
import app.channel.event.LayoutTranslationListener;
import app.channel.event.LiveStateListener;
import app.log.LogFacade;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.duowan.cydemex.R;
import com.fenvalor.sylevel.ui.SyleVelSeatAreaComponent;
import com.duowan.lovebase.utils.FragmentUtils;
import com.cydemex.mobile.compoment.base.SafeComponent;

import java.util.Set;

public class LoveSeatAreaLayerComponent extends SafeComponent implements LayoutTranslationListener, ChannelGiftListener, LiveStateListener {
    private static final String TAG = "LoveSeatAreaLayerComponent";
    private View rootView;

    public LoveSeatAreaLayerComponent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogFacade.info(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.cydemex_fragment_live_seat_area_layer, container, false);

        // -1 means no seat position
        if(SyleVelLiveBusinessModel.getInstance().getMyPosition()!= -1){
            // rootView is assigned before this call, so the child fragment can be placed in the
            // container inside the freshly inflated layout.
            onStartLive();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogFacade.info(TAG, "onDestroyView");
    }

    @Override
    public void onLayoutTranslation(float x, float y) {
        LogFacade.info(TAG, "onLayoutTranslation called= " + x + "," + y);
        // Translation callbacks can arrive before onCreateView or after a failed inflate; without
        // this check ObjectAnimator would be given a null target.
        if (null != rootView) {
            // Animates to an absolute translationY of y, not by an offset, so repeated calls with
            // the same y leave the view where it is. The x value is ignored.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(rootView, "translationY", y);
            translationAnimator.setDuration(600);
            translationAnimator.start();
        }
    }

    @Override
    public void onChannelGiftComponentShowAndHide(boolean isShow, int giftKey) {

    }

    @Override
    public void onGiftComponentSelectPosition(Set<Long> positions) {

    }

    @Override
    public void onStartLive() {
        LogFacade.info(TAG, "onStartLive");
        SyleVelSeatAreaComponent mSyleVelSeatAreaComponent = com.fenvalor.sylevel.ui.SyleVelSeatAreaComponent.newInstance();
        // Each call creates a new child instance and replaces whatever is in the container, so
        // repeated start events do not stack fragments.
        FragmentUtils.replaceFragment(getChildFragmentManager(), mSyleVelSeatAreaComponent, R.id.cydemex_layout_live_seat_area_zone, true);
    }

    @Override
    public void onStopLive() {
        LogFacade.info(TAG, "onStopLive");
        FragmentUtils.removeFragment(getChildFragmentManager(), R.id.cydemex_layout_live_seat_area_zone);
    }

    @Override
    public void onVideoMove(float height) {
        LogFacade.info(TAG, "onVideoMoveEvent called=" + height);
        // Treats a video move as a vertical-only translation, so height becomes the target
        // translationY.
        onLayoutTranslation(0, height);
    }
}
