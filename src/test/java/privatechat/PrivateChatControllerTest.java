/*
 * Runs MainSyncVLModelTask, then resolves PrivateChatController through DartsApi. The test checks
 * that the instance is ZwPrivateChatCoreImpl and that every unread query reports nothing. A
 * request for a chat window only shows a toast naming the call and starts no activity. The
 * activity and the NotificationCenter observers are torn down after the test.
 */
package privatechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import privatechat2.PrivateChatController;

/** The room's private chat service as the love room's Darts factory (dreamerloveimpl) serves it: the app has no private chat. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatControllerTest {

    /**
     * Null unless the test got as far as building the activity; the teardown checks this before
     * touching it.
     */
    private ActivityController<FragmentActivity> screen;

    @Before
    public void models() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Takes the activity through pause, stop and destroy, so its lifecycle ends before the
            // next test.
            screen.pause().stop().destroy();
        }
        // Clears the observers that models registered during the test, so the next test starts
        // with none.
        NotificationCenter.INSTANCE.removeAll();
    }

    /** Nothing is ever unread, and asking for a chat window opens none: a notice names the request. */
    @Test
    public void thereIsNoPrivateChatToOpen() {
        PrivateChatController chat = DartsApi.getDartsNullable(PrivateChatController.class);
        assertTrue(chat instanceof ZwPrivateChatCoreImpl);
        assertFalse(chat.hasPrivateChatUnRead());
        assertEquals(0, chat.queryPriChatMsgCount());
        assertEquals(0, chat.getUnReadCount(7001L));

        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        chat.showPrivateChatWindow(screen.get(), 7001L);
        // Runs the work posted to the main looper, so the toast exists before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("showPrivateChatWindow", ShadowToast.getTextOfLatestToast());
        // Null means the window request started no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen.get()).getNextStartedActivity());
    }
}
