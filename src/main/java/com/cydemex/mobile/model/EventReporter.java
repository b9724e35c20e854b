package com.cydemex.mobile.model;

import com.biz.love.multiplayer.CompereCore;

import app.login.LoginFacade;

/** The room's user and compere as the multi-video views report them. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    /** The seat grids' room background is the multi-video seats' one. */
    public static final String BACKGROUND_SOURCE_SEATS = "sylevel_seat";

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public long uid() {
        return LoginFacade.INSTANCE.myUid();
    }

    public long getCompereUid() {
        return new CompereCore().getCompereUid();
    }

    public String getBackgroundSource() {
        return BACKGROUND_SOURCE_SEATS;
    }
}
