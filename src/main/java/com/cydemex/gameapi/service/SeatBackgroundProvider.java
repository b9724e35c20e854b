/*
 * Supplies a seat background drawable for a given view, with an optional Location2 passed in; the
 * result may be null.
 */
package com.cydemex.gameapi.service;

import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SeatBackgroundProvider {

    @Nullable
    Drawable getSyleVelSeatBackground(@NotNull View view, @Nullable Location2 location2);

}
