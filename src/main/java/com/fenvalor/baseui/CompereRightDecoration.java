/*
 * Binds the right side of the compere panel (name, audience count, follow button and online
 * container) to views found under a root view from the caller. Follow-button visibility and the
 * name's width limits change together through setCompereFollowViewVisibility. Taps on the follow
 * button and on the name both reach onClick. It reports one stats event and hands the tap to the
 * shared CompereViewController, passing the root's context as the Activity.
 */
package com.fenvalor.baseui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.log.LogFacade;
import app.stats.StatsHelper;
import app.login.LoginFacade;

import com.duowan.cydemex.R;
import com.fenvalor.CompereViewController;
import com.cydemex.mobile.util.DensityUtil;

public class CompereRightDecoration implements View.OnClickListener, CompereViewContract.CompereRightContract {
    protected TextView compereNameView;
    protected TextView audienceNumberView;
    protected Button followButton;
    protected View onlineContainer;

    private View rootView;
    protected CompereViewController controller;

    public CompereRightDecoration(View rootView, CompereViewController controller) {
        this.rootView = rootView;
        this.controller = controller;
        onCreateView();
    }

    /**
     * A visible follow button gets the narrower range of 68 to 98 dp, so the name leaves room for
     * the button. A hidden button lets the name span 93 to 128 dp. Both bounds are converted to
     * pixels through DensityUtil.dp2px.
     */
    private void updateCompereNameViewWidth(boolean isCompereFollowed) {
        LogFacade.debug("CompereRightDecoration", "updateCompereNameViewWidth = " + isCompereFollowed);
        if (isCompereFollowed) {
            compereNameView.setMaxWidth(DensityUtil.dp2px(98.0F));
            compereNameView.setMinWidth(DensityUtil.dp2px(68.0F));
        } else {
            compereNameView.setMaxWidth(DensityUtil.dp2px(128.0F));
            compereNameView.setMinWidth(DensityUtil.dp2px(93.0F));
        }
    }

    public void onCreateView() {
        LogFacade.info("CompereRightDecoration", "onCreateView");
        followButton = rootView.findViewById(R.id.cydemex_sylevel_follow);
        compereNameView = rootView.findViewById(R.id.cydemex_sylevel_compere_name);
        audienceNumberView = rootView.findViewById(R.id.cydemex_sylevel_audience_number);
        onlineContainer = rootView.findViewById(R.id.cydemex_online_container);

        // A user who is not logged in always sees the follow button and the narrower name. When
        // logged in, the layout's own visibility and widths stay until
        // setCompereFollowViewVisibility is called.
        if (!LoginFacade.instance.isLogin()) {
            setCompereFollowViewVisibility(true);
        }

        // The decoration itself listens to both views, and onClick tells them apart by id.
        followButton.setOnClickListener(this);
        compereNameView.setOnClickListener(this);
    }

    @Override
    public void setCompereName(String compereName) {
        // Guards against the id being absent from the root's layout, in which case findViewById
        // left the field null.
        if (compereNameView != null) {
            compereNameView.setText(compereName);
        }
    }

    @Override
    public void setAudienceNumber(String audienceNumber) {
        if (audienceNumberView != null) {
            audienceNumberView.setText(audienceNumber);
        }
    }

    @Override
    public void onChangeCompereRole(boolean isCompere) {
        onlineContainer.setVisibility(isCompere ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCompereFollowViewVisibility(boolean follow) {
        if (followButton != null) {
            followButton.setVisibility(follow ? View.VISIBLE : View.GONE);
        }
        updateCompereNameViewWidth(follow);
    }

    @Override
    public void onClick(View view) {
        LogFacade.info("CompereRightDecoration", "onClick");
        // The event is reported on every tap before the id check, so taps on either view count the
        // same.
        StatsHelper.reportEvent("52701","0127");
        int viewId = view.getId();
        if (R.id.cydemex_sylevel_follow == viewId) {
            // These casts need the root to be inflated with an Activity context, and with a
            // FragmentActivity for the name tap; otherwise a ClassCastException is thrown.
            controller.handleContentClick((Activity) rootView.getContext());
        } else if (R.id.cydemex_sylevel_compere_name == viewId) {
            controller.handlePersonInfoClick(((FragmentActivity) rootView.getContext()).getSupportFragmentManager(), (Activity) rootView.getContext());
        }
    }
}
