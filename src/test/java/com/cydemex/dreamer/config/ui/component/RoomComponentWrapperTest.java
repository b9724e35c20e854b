/*
 * Checks two component wrappers in three ways: each builds a component of its own type, each
 * reports its place in LoveRoomBaseConfig2, and the components they build reach the resumed state
 * in a plain activity. The extra wrapper passes its Bundle through unchanged and returns no config
 * entry for Object. The welcome wrapper is built with null arguments.
 */
package com.cydemex.dreamer.config.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cydemex.dreamer.host.ZwWelnoNiaComponent;
import com.cydemex.dreamer.host.ZwWelnoNiaComponentWrapper;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The love room's component wrappers: each builds its component for the room template and places it in LoveRoomBaseConfig2 only. */
@RunWith(RobolectricTestRunner.class)
public class RoomComponentWrapperTest {

    @Test
    public void wrappersBuildTheirComponentsForTheLoveRoomConfig() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("sid", 42L);

        LoveRoomExtraComponentWrapper extra = new LoveRoomExtraComponentWrapper();
        ChannelComponent component = extra.createInstance(args);
        assertTrue(component instanceof LoveRoomExtraComponent);
        // assertSame means the very Bundle given, not a copy, becomes the component's arguments.
        assertSame(args, component.getArguments());
        assertEquals(500, extra.getPriority());
        assertEquals(1057359377, extra.getConfigEntry(LoveRoomBaseConfig2.class).getContainerId());
        // A config class other than LoveRoomBaseConfig2, here Object, yields no entry.
        assertNull(extra.getConfigEntry(Object.class));

        ZwWelnoNiaComponentWrapper welcome = new ZwWelnoNiaComponentWrapper();
        // This wrapper accepts null arguments.
        ChannelComponent second = welcome.createInstance(null);
        assertTrue(second instanceof ZwWelnoNiaComponent);
        assertEquals(400, welcome.getConfigEntry(LoveRoomBaseConfig2.class).getLayer());
        assertEquals(1057359369, welcome.getConfigEntry(LoveRoomBaseConfig2.class).getContainerId());

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, component, "extra")
                .add(android.R.id.content, second, "welcome")
                .commitNow();
        // Runs any posted work before checking that both fragments have reached resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(component.isResumed());
        assertTrue(second.isResumed());
    }
}
