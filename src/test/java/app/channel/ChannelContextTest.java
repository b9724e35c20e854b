/*
 * Exercises the shared ChannelContext singleton. updateChannelInfo returns true only when the top
 * or sub id changes. The template id is replaced even when the ids stay the same. An info whose
 * top sid is 0 is refused and leaves the held channel untouched. Clearing sets both ids to 0, and
 * the tear-down clears after each test so every test starts from that state.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cydemex.mobile.dispatch.RoomTemplateType;
import com.garvato.core.channel.ChannelInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The room's current channel: what a join changes, and what it leaves alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelContextTest {

    /**
     * Only the fields these tests read are filled: top sid, sub sid and template.
     */
    private static ChannelInfo info(long sid, long ssid, String template) {
        ChannelInfo info = new ChannelInfo();
        info.topSid = sid;
        info.subSid = ssid;
        info.templateid = template;
        return info;
    }

    @After
    public void tearDown() {
        // INSTANCE is shared between tests, so leftover ids would change what the next update
        // returns.
        ChannelContext.INSTANCE.clearChannelInfo();
    }

    @Test
    public void joiningAChannelReportsAChangeOnlyWhenTheIdsChange() {
        ChannelContext context = ChannelContext.INSTANCE;
        assertTrue(context.updateChannelInfo(info(10, 11, "-1")));
        assertTrue(context.isSameChannel(10, 11));
        // no template, or "-1", means the room's own template
        assertEquals(RoomTemplateType.CydeMexRoom.getTemplateId(), context.getTemplateId());

        // The ids are unchanged, so the call returns false, yet the template still becomes "777".
        // The return value reflects the ids alone.
        assertFalse(context.updateChannelInfo(info(10, 11, "777")));
        assertEquals("777", context.getTemplateId());
        // Only the sub id differs (11 to 12), and that is enough to report a change.
        assertTrue(context.updateChannelInfo(info(10, 12, null)));
        assertEquals(12, context.getSsid());
    }

    @Test
    public void aChannelWithoutTopSidIsRejected() {
        ChannelContext context = ChannelContext.INSTANCE;
        context.updateChannelInfo(info(10, 11, "777"));

        // Top sid 0 is refused: the call returns false, and the ids and template stay at 10, 11
        // and "777".
        assertFalse(context.updateChannelInfo(info(0, 5, "888")));
        assertTrue(context.isSameChannel(10, 11));
        assertEquals("777", context.getTemplateId());

        context.clearChannelInfo();
        // After clearing, the context reports both ids as 0.
        assertTrue(context.isSameChannel(0, 0));
    }
}
