/*
 * Gives static access to the grab love type change relay held by GameApi.
 */
package app.plugin.event;

import app.gameapi.GameApi;

import com.jakewharton.rxrelay2.Relay;

public final class GrabLoveRelays {

    public static final GrabLoveRelays INSTANCE = new GrabLoveRelays();

    private GrabLoveRelays() {
    }

    public static final Relay getGrabLoveTypeChangeRelay2() {
        // The relay is fetched anew from GameApi on each call.
        return GameApi.INSTANCE.getRxRelay().getGrabLoveTypeChangeRelay();
    }

}
