/*
 * Binds FightSeat's child views by id in ButterKnife's generated style. The constructor looks up
 * each required child and assigns it to the seat's matching field, and the field text goes into
 * the error raised when a child is missing. unbind clears the stored target first, then nulls
 * every bound field, so a second call throws. ButterKnife.bind(this, this) in FightSeat uses the
 * two-argument constructor.
 */
package com.duowan.cydemex.engagement.fight.view;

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

public class FightSeat_ViewBinding implements Unbinder {
  private FightSeat target;

  @UiThread
  public FightSeat_ViewBinding(FightSeat target) {
    // The single-argument form uses the seat itself as the view to search.
    this(target, target);
  }

  @UiThread
  public FightSeat_ViewBinding(FightSeat target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent; the AsType variants also cast to the declared widget
    // class.
    target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.guest_avatar_rippleBackground, "field 'mRippleBackground'", RippleBackground.class);
    target.mRichBg = Utils.findRequiredView(source, R.id.rich_bg, "field 'mRichBg'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.guest_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mGenderTV = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderTV'", TextView.class);
    target.mGiftLight = Utils.findRequiredViewAsType(source, R.id.guest_avatar_GiftBackground, "field 'mGiftLight'", FrameLayout.class);
    target.mGuestName = Utils.findRequiredViewAsType(source, R.id.pk_avatar_name, "field 'mGuestName'", TextView.class);
    target.mSeatSvga = Utils.findRequiredViewAsType(source, R.id.seat_svga, "field 'mSeatSvga'", SVGAImageView.class);
    target.mLeadRingView = Utils.findRequiredViewAsType(source, R.id.lead_ring, "field 'mLeadRingView'", SVGAImageView.class);
    target.mDeathView = Utils.findRequiredView(source, R.id.death_view, "field 'mDeathView'");
    target.mMvpView = Utils.findRequiredView(source, R.id.mvp, "field 'mMvpView'");
    target.mWeaponSvga = Utils.findRequiredViewAsType(source, R.id.weapon_svga, "field 'mWeaponSvga'", SVGAImageView.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'mAvatarContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightSeat target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
