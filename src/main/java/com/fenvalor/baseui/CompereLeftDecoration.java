/*
 * Binds the left side of the compere panel (avatar, blurred backdrop, voice ripple, compere label
 * and city text) to views found under a root view supplied by the caller. The constructor looks up
 * every view once, so each later contract call works on those cached references, and the root's
 * layout must hold each id. Calls arrive through CompereViewContract.CompereLeftContract, which
 * CompereView forwards to. Each one only toggles visibility, text, images or the ripple animation.
 */
package com.fenvalor.baseui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.log.LogFacade;

import com.duowan.cydemex.R;
import com.fenvalor.CompereViewController;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.mobile.widget.CircleImageView;
import com.cydemex.mobile.widget.RippleBackground;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.CollectionUtils;

public class CompereLeftDecoration implements CompereViewContract.CompereLeftContract {
    protected RelativeLayout voiceContainer;
    protected RippleBackground voiceRippleView;
    protected CircleImageView avatarView;
    protected ImageView blurBackgroundView;
    protected TextView compereLabelView;
    protected TextView lbsCityView;

    private View rootView;
    protected CompereViewController controller;

    /**
     * onCreateView runs inside the constructor, so the view fields are set before any contract
     * method can be called on the new object.
     */
    public CompereLeftDecoration(View rootView, CompereViewController controller) {
        this.rootView = rootView;
        this.controller = controller;
        onCreateView(rootView);
    }

    /**
     * Until loadAvatar is called, the avatar shows the image loaded from the plugin model's
     * getEngagementTitle() value.
     */
    public void onCreateView(View view) {
        LogFacade.info("CompereLeftDecoration", "onCreateView");
        voiceContainer = (RelativeLayout) view.findViewById(R.id.sylevel_compere_voice_container);
        voiceRippleView = view.findViewById(R.id.compere_voice_ripple);
        avatarView = view.findViewById(R.id.cydemex_sylevel_voice_compere_avatar);
        blurBackgroundView = view.findViewById(R.id.cydemex_sylevel_radio_bg);
        compereLabelView = view.findViewById(R.id.sylevel_compere_tap);
        lbsCityView = view.findViewById(R.id.sylevel_lbs_tv);
        compereLabelView.setBackgroundResource(R.drawable.cydemex_video_compere_label_bg);

        // last argument is the placeholder drawable resource id
        ImageApi.loadImageWithResource(
                CydeMexGamePluginModel.getInstance().getEngagementTitle(),
                avatarView,
                2131231003);
    }

    @Override
    public void loadAvatar(String avatarUrl) {
        LogFacade.info("CompereLeftDecoration", "loadAvatar:"+avatarUrl);
        // An empty URL makes the avatar INVISIBLE rather than GONE, so it keeps its space in the
        // layout and nearby views do not shift. Any other URL shows the avatar again and loads the
        // image.
        if (CollectionUtils.isEmpty(avatarUrl)) {
            avatarView.setVisibility(View.INVISIBLE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            ImageApi.loadImageWithResource(avatarUrl, avatarView, 2131231003);
        }
    }

    @Override
    public void loadCompereBlurBackground(BitmapDrawable bitmapDrawable) {
        blurBackgroundView.setImageDrawable(bitmapDrawable);
    }

    @Override
    public void showLbsCity(String cityInfo) {
        // Unlike the avatar, an empty city uses GONE, so the city text takes no space. Otherwise
        // the text is set before the view is made visible.
        if (CollectionUtils.isEmpty(cityInfo)) {
            lbsCityView.setVisibility(View.GONE);
        } else {
            lbsCityView.setText(cityInfo);
            lbsCityView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceiveAudioVolumeInfoResult(boolean hasAudioVolume) {
        // True starts the ripple and false stops it, so the ripple follows only the latest volume
        // report.
        if (hasAudioVolume) {
            voiceRippleView.startRippleAnimation();
        } else {
            voiceRippleView.stopRippleAnimation();
        }
    }

    @Override
    public void showCompereLabel(boolean isShow) {
        compereLabelView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
