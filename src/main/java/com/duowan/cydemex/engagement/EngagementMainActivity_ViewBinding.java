/*
 * Connects thirteen view fields of EngagementMainActivity to views in its layout, and clears them
 * again. The constructor looks up each view by id under a root view and assigns it to the matching
 * field; the root is the window's decor view when only the activity is given. unbind drops the
 * stored activity and sets each of those fields back to null. It may run only once per binding.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.pkpattern.PKResultView;
import com.duowan.cydemex.engagement.view.StartLiveDragableLayout;

public class EngagementMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads null here as a sign it has already
     * run.
     */
    private EngagementMainActivity target;

    @UiThread
    public EngagementMainActivity_ViewBinding(EngagementMainActivity target) {
        // Using the decor view as root lets any id in the activity's window be found. The layout
        // must already be inflated, for example by setContentView, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EngagementMainActivity_ViewBinding(EngagementMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field text is used only in that error message.
        target.mMissionContainer = Utils.findRequiredViewAsType(source, R.id.mission_container, "field 'mMissionContainer'", ViewGroup.class);
        target.mChannelWebLayout = Utils.findRequiredViewAsType(source, R.id.channel_web_layout, "field 'mChannelWebLayout'", FrameLayout.class);
        target.mGiftGuide = Utils.findRequiredViewAsType(source, R.id.tv_gift_guide, "field 'mGiftGuide'", TextView.class);
        target.mResultPerson = Utils.findRequiredViewAsType(source, R.id.pk_result_win_person_view, "field 'mResultPerson'", PKResultView.class);
        target.mResultContainer = Utils.findRequiredViewAsType(source, R.id.pk_svga_container, "field 'mResultContainer'", FrameLayout.class);
        // findRequiredView checks only that the view exists, so mResultBGView is bound as a plain
        // View with no type check.
        target.mResultBGView = Utils.findRequiredView(source, R.id.layout_pk_result, "field 'mResultBGView'");
        target.mCameraViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_camera_preview, "field 'mCameraViewLayout'", ViewGroup.class);
        // The view with this id must be a StartLiveDragableLayout, the layout's own custom class,
        // or binding fails here.
        target.mCameraViewLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fl_camera_preview_container, "field 'mCameraViewLayoutContainer'", StartLiveDragableLayout.class);
        target.mToolsLayout = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'mToolsLayout'", ViewGroup.class);
        target.mNormalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'mNormalLayout'", ViewGroup.class);
        target.matchContainer = Utils.findRequiredViewAsType(source, R.id.fight_anim_container, "field 'matchContainer'", FrameLayout.class);
        target.mGiftStreamLayout = Utils.findRequiredViewAsType(source, R.id.gift_stream_layout, "field 'mGiftStreamLayout'", FrameLayout.class);
        target.mGiftPlaneStreamLayout = Utils.findRequiredViewAsType(source, R.id.gift_plane_stream_layout, "field 'mGiftPlaneStreamLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EngagementMainActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity is read into a local first and the field cleared before the views, so the
        // fields below are nulled through that local copy.
        this.target = null;

        // After unbind, every one of these fields reads null in the activity, so code that runs
        // later must not use them.
        target.mMissionContainer = null;
        target.mChannelWebLayout = null;
        target.mGiftGuide = null;
        target.mResultPerson = null;
        target.mResultContainer = null;
        target.mResultBGView = null;
        target.mCameraViewLayout = null;
        target.mCameraViewLayoutContainer = null;
        target.mToolsLayout = null;
        target.mNormalLayout = null;
        target.matchContainer = null;
        target.mGiftStreamLayout = null;
        target.mGiftPlaneStreamLayout = null;
    }

}
