/*
 * Tests two live-info state holders on their own, with no room around them. Each is fed
 * parameters, cleared and asked to invoke a listener, and Recorder turns every callback into one
 * line of text. The assertions compare those lines, so Recorder's formats define what each
 * expected string means. @Config uses a plain Application, so the program's start-up does not run.
 */
package com.cydemex.dreamer.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The room header's live-info states: defaults until the first update, values after it, defaults again after clear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveInfoStatesTest {

    /**
     * Writes each callback as one string; for the subscribe callback only the visible flag is
     * kept, not isSubscribe.
     */
    private static class Recorder implements LiveRoomInfoListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onGetRoomInfo(ChannelInfo channelInfo, String liveTitle) {
            calls.add("room " + channelInfo.topSid + " " + liveTitle);
        }

        @Override
        public void onGetGameInfo(int gameId, String gameName) {
            calls.add("game " + gameId + " " + gameName);
        }

        @Override
        public void onGetCompereInfo(UserInfo userInfo, boolean isFollow) {
            // A null user is written as "none" rather than failing.
            calls.add("compere " + (userInfo == null ? "none" : userInfo.userId) + " " + isFollow);
        }

        @Override
        public void onVisibleSubscribeBtn(boolean isVisible, boolean isSubscribe) {
            calls.add("subscribe " + isVisible);
        }
    }

    @Test
    public void gameTypeSendsTheDefaultUntilUpdatedAndAgainAfterClear() {
        Recorder listener = new Recorder();
        GameTypeState state = new GameTypeState();

        state.invoke(listener);
        state.updateParams(7, "fight");
        state.invoke(listener);
        state.clear();
        state.invoke(listener);

        // Before any update the state sends id 0 with its built-in default name; clear() brings
        // that default back rather than leaving 7.
        assertEquals(List.of("game 0 相亲直播", "game 7 fight", "game 0 相亲直播"), listener.calls);
    }

    @Test
    public void subscribeButtonStaysHiddenUntilTheStateIsKnown() {
        Recorder listener = new Recorder();
        CompereSubscribeState state = new CompereSubscribeState();

        state.invoke(listener);
        // Before any update the button is hidden and the getter reads true; after
        // updateParams(true) the button is visible and the getter reads false, so the getter does
        // not just return the value passed in.
        assertTrue("hidden reads as not subscribable", state.getSubScribeState());
        state.updateParams(true);
        state.invoke(listener);
        assertFalse(state.getSubScribeState());

        assertEquals(List.of("subscribe false", "subscribe true"), listener.calls);
    }
}
