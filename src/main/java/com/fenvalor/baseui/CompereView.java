/*
 * Abstract compound view for the compere panel: a subclass picks the layout and builds the left
 * and right decorations, and this class wires both to one CompereViewController. The view
 * implements all three contracts, so the controller talks only to it. The view forwards each
 * left-side call to the left decoration and each right-side call to the right decoration, while
 * toasts go straight to ToastHelper. Taps on the click-content area report exposure and open
 * person info through the controller, and release unbinds the controller's events.
 */
package com.fenvalor.baseui;

import app.ui.ToastHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import app.log.LogFacade;

import com.duowan.cydemex.R;
import com.fenvalor.CompereViewController;

public abstract class CompereView extends FrameLayout implements View.OnClickListener,
        CompereViewContract,
        CompereViewContract.CompereLeftContract,
        CompereViewContract.CompereRightContract {

    protected CompereViewController controller;

    protected CompereLeftDecoration leftDecoration;
    protected CompereRightDecoration rightDecoration;

    protected View clickContentView;

    public CompereView(@NonNull Context context) {
        this(context, null);
    }

    public CompereView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. The layout is inflated first because initClickContent and both
     * decorations look up views in it. The controller exists before the decorations because they
     * receive it. refreshCompere runs last, once both decorations are assigned, because every
     * forwarding method below dereferences them. getLayoutId and the create methods run before the
     * subclass constructor body, so they must not rely on subclass fields.
     */
    public CompereView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // The same object serves as the general, the left and the right contract.
        controller = new CompereViewController(this, this, this);
        initClickContent();
        leftDecoration = createLeftDecoration(this, controller);
        rightDecoration = createRightDecoration(this, controller);
        controller.refreshCompere();
    }

    public abstract CompereLeftDecoration createLeftDecoration(View root, CompereViewController controller);

    public abstract CompereRightDecoration createRightDecoration(View root, CompereViewController controller);

    public abstract int getLayoutId();

    public CompereViewController getController() {
        return controller;
    }

    private void initClickContent() {
        clickContentView = findViewById(R.id.cydemex_compere_click_content);
        // The layout from getLayoutId must contain cydemex_compere_click_content, because the
        // listener is set with no null check.
        clickContentView.setOnClickListener(this);
    }

    @Override
    public void showNormalToast(Context context, String message, int duration) {
        ToastHelper.showToastFor(message, duration);
    }

    @Override
    public void showNormalToast(Context context, @StringRes final int messageId, int duration) {
        ToastHelper.showToastResId(messageId);
    }

    @Override
    public void showIconToast(int iconResId, String message, int imageWidthDp) {
        ToastHelper.showIconToast2(iconResId, message, imageWidthDp);
    }

    @Override
    public void onClick(View view) {
        // Exposure is reported for every click this listener receives, before the id check.
        controller.reportExposure();
        if (view.getId() == R.id.cydemex_compere_click_content) {
            // These casts require the view's context to be a FragmentActivity.
            controller.handlePersonInfoClick(((FragmentActivity) getContext()).getSupportFragmentManager(), (Activity) getContext());
        }
    }

    /**
     * Each contract method from here down only forwards to a decoration, so handling of empty or
     * null arguments is decided there.
     */
    @Override
    public void loadAvatar(String avatarUrl) {
        leftDecoration.loadAvatar(avatarUrl);
    }

    @Override
    public void loadCompereBlurBackground(BitmapDrawable bitmapDrawable) {
        leftDecoration.loadCompereBlurBackground(bitmapDrawable);
    }

    @Override
    public void showLbsCity(String cityInfo) {
        leftDecoration.showLbsCity(cityInfo);
    }

    @Override
    public void onReceiveAudioVolumeInfoResult(boolean hasAudioVolume) {
        leftDecoration.onReceiveAudioVolumeInfoResult(hasAudioVolume);
    }

    @Override
    public void showCompereLabel(boolean isShow) {
        leftDecoration.showCompereLabel(isShow);
    }

    @Override
    public void onChangeCompereRole(boolean isCompere) {
        rightDecoration.onChangeCompereRole(isCompere);
    }

    @Override
    public void setCompereName(String compereName) {
        rightDecoration.setCompereName(compereName);
    }

    @Override
    public void setAudienceNumber(String audienceNumber) {
        rightDecoration.setAudienceNumber(audienceNumber);
    }

    @Override
    public void setCompereFollowViewVisibility(boolean follow) {
        rightDecoration.setCompereFollowViewVisibility(follow);
    }

    /** The view is let go: its controller stops taking the compere's events. */
    public void release() {
        controller.onEventUnBind();
    }

    /**
     * Detaching from the window only logs; controller events stay bound until release is called.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogFacade.info("CompereView", "onDetachedFromWindow");
    }
}
