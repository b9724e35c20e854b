/*
 * Binds eight FightSeat children, seat1 to seat8, into FightSeatZoneView's mSeats array in that
 * order, so index 0 is seat1. Each lookup fails if its id is missing or the view is not a
 * FightSeat. unbind clears the target and nulls the array, and a second call throws.
 */
package com.duowan.yylove.engagement.fight.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.fight.view.FightSeat;

public class FightSeatZoneView_ViewBinding implements Unbinder {
  private FightSeatZoneView target;

  @UiThread
  public FightSeatZoneView_ViewBinding(FightSeatZoneView target) {
    this(target, target);
  }

  @UiThread
  public FightSeatZoneView_ViewBinding(FightSeatZoneView target, View source) {
    this.target = target;

    // Utils.arrayOf keeps the argument order, so seat order in the array follows the ids and not
    // their place in the layout.
    target.mSeats = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.seat1, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat2, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat3, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat4, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat5, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat6, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat7, "field 'mSeats'", FightSeat.class), 
        Utils.findRequiredViewAsType(source, R.id.seat8, "field 'mSeats'", FightSeat.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FightSeatZoneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeats = null;
  }
}
