/*
 * Looks up each view bound in PKAvatar by its id under a root view and stores it in the matching
 * field; unbind clears those fields and the stored target. Following ButterKnife's rules,
 * findRequiredView and findRequiredViewAsType fail with an error naming the field when the layout
 * lacks that id.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.RippleBackground;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKAvatar_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private PKAvatar target;

    @UiThread
    public PKAvatar_ViewBinding(PKAvatar avatar) {
        // Uses the avatar itself as the root, since its constructor inflates the layout into it.
        this(avatar, avatar);
    }

    @UiThread
    public PKAvatar_ViewBinding(PKAvatar target, View view) {
        this.target = target;
        target.mRippleBackground = Utils.findRequiredViewAsType(view, R.id.guest_avatar_rippleBackground, "field 'mRippleBackground'", RippleBackground.class);
        target.mRichBg = Utils.findRequiredView(view, R.id.rich_bg, "field 'mRichBg'");
        target.mAvatar = Utils.findRequiredViewAsType(view, R.id.guest_avatar, "field 'mAvatar'", CircleImageView.class);
        target.mGenderTV = Utils.findRequiredViewAsType(view, R.id.gender, "field 'mGenderTV'", TextView.class);
        target.mGiftLight = Utils.findRequiredViewAsType(view, R.id.guest_avatar_GiftBackground, "field 'mGiftLight'", FrameLayout.class);
        target.mGuestName = Utils.findRequiredViewAsType(view, R.id.pk_avatar_name, "field 'mGuestName'", TextView.class);
        target.mSeatSvga = Utils.findRequiredViewAsType(view, R.id.seat_svga, "field 'mSeatSvga'", SVGAImageView.class);
        target.mLeadRingView = Utils.findRequiredViewAsType(view, R.id.lead_ring, "field 'mLeadRingView'", SVGAImageView.class);
        target.mDeathView = Utils.findRequiredView(view, R.id.death_view, "field 'mDeathView'");
        target.mMvpView = Utils.findRequiredView(view, R.id.mvp, "field 'mMvpView'");
        target.mWeaponSvga = Utils.findRequiredViewAsType(view, R.id.weapon_svga, "field 'mWeaponSvga'", SVGAImageView.class);
        target.mAvatarContainer = Utils.findRequiredViewAsType(view, R.id.avatar_container, "field 'mAvatarContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PKAvatar target = this.target;
        if (target == null) {
            // A second unbind throws rather than passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The same twelve fields assigned in the constructor are nulled here.
        target.mRippleBackground = null;
        target.mRichBg = null;
        target.mAvatar = null;
        target.mGenderTV = null;
        target.mGiftLight = null;
        target.mGuestName = null;
        target.mSeatSvga = null;
        target.mLeadRingView = null;
        target.mDeathView = null;
        target.mMvpView = null;
        target.mWeaponSvga = null;
        target.mAvatarContainer = null;
    }
}
