/*
 * Calls the "ui" and "cydemex" modules directly and records what they post: gift panel events on
 * the plugin_cydemex bus and JsCallCloseWebEvent on the default EventBus. Each test starts after
 * the model task runs and the subscriptions are set up. Each ends by disposing the subscriptions
 * and clearing notification observers. Plain lists are enough here because every assertion reads
 * them right after an invoke that must already have posted.
 */
package com.cydemex.mobile.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.event.args.ShowQuadeLioEvent;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import eventargs.PreShowGiftPanelEventArgs;
import io.reactivex.disposables.CompositeDisposable;
import jsbridge.JsCallCloseWebEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The room's web API modules ("ui" and "cydemex") that the room's web delegate hands to the host's web views, called as a page calls them. */
@RunWith(RobolectricTestRunner.class)
public class RoomWebApiModulesTest {

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final List<Object> posted = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private final IApiModule.Callback page = answers::add;

    @Before
    public void listen() {
        new MainSyncVLModelTask().run();
        EventBus plugin = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        subscriptions.add(plugin.register(PreShowGiftPanelEventArgs.class).subscribe(posted::add));
        subscriptions.add(plugin.register(ShowQuadeLioEvent.class).subscribe(posted::add));
        // The close event is expected on the default bus, not the plugin one, so it gets its own
        // subscription.
        subscriptions.add(EventBus.getDefault().register(JsCallCloseWebEvent.class).subscribe(posted::add));
    }

    @After
    public void stopListening() {
        subscriptions.dispose();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** closeWebPage, closeWebDialog, dismissWebView and dismissCommonWebDialog each ask the room to close its web; other names are not the module's. */
    @Test
    public void theUiModulesCloseNamesCloseTheRoomsWeb() throws Exception {
        IApiModule ui = CydeMexUiApiModule.sharedInstance();
        assertEquals("ui", ui.moduleName());
        for (String name : new String[] {"closeWebPage", "closeWebDialog", "dismissWebView", "dismissCommonWebDialog"}) {
            IApiModule.InvokeResult result = ui.invoke(name, "{}", page);
            assertTrue(result.handled);
            assertEquals(0, new JSONObject(result.data).getInt("code"));
        }
        assertEquals(4, posted.size());
        assertTrue(posted.get(3) instanceof JsCallCloseWebEvent);
        // The page receives the same JSON that the call returns, wrapped in single quotes. A null
        // callback is still accepted and still returns data.
        assertEquals("'" + ui.invoke("closeWebPage", "", null).data + "'", answers.get(0));

        posted.clear();
        assertFalse(ui.invoke("openWebPage", "{}", page).handled);
        assertTrue(posted.isEmpty());
    }

    /** cydemex.showQuadeLio opens the gift panel for the page's target and gift; without parameters nothing opens. */
    @Test
    public void showQuadeLioOpensTheGiftPanelForThePagesTarget() {
        IApiModule cydemex = CydeMexApiModule.sharedInstance();
        assertTrue(cydemex.invoke("showQuadeLio", "{\"targetUid\":42,\"giftId\":7}", page).handled);
        // One call must post two events in order. First comes the pre-show event, then the open
        // event with the target as a long, the gift as an int and a login requirement.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof PreShowGiftPanelEventArgs);
        ShowQuadeLioEvent open = (ShowQuadeLioEvent) posted.get(1);
        assertEquals(42L, open.toUid);
        assertEquals(7, open.propId);
        assertTrue(open.needLoginAuthority);
        assertEquals(1, answers.size());

        posted.clear();
        // An empty parameter string posts nothing and adds no reply, leaving only the first call's
        // answer.
        cydemex.invoke("showQuadeLio", "", page);
        assertTrue(posted.isEmpty());
        assertEquals(1, answers.size());
    }
}
