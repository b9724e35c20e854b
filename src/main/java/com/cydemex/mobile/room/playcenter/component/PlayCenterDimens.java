/*
 * Holds two text sizes for the play center: title 12, subtitle 14.
 */
package com.cydemex.mobile.room.playcenter.component;

public final class PlayCenterDimens {
    private float titleSize = 12f;
    private float subtitleSize = 14f;
}
