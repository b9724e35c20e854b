/*
 * Checks the providers the factory hands out for each life-cycle type. The channel test subscribes
 * a recorder and a TestObserver, then calls the provider in an order that starts before create and
 * runs past destroy. The recorder should get only the calls from create through destroy. The
 * observable stream should get every create, shown, destroy and hidden event regardless.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.yy.android.yyloveannotation.ChannelState;
import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.android.yyloveannotation.ModelLifeCycle;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The life spans models bind to: one provider per type, telling its subscriber only while alive. */
public class LifeCycleProviderTest {

    /** Writes down every call it gets, with the provider's type. */
    private static final class Recorder implements ModelLifeCycle {
        final List<String> calls = new ArrayList<>();

        private void add(LifeCycleProvider p, String what) {
            // Prefixing the provider's type lets the expected list show which provider made each
            // call.
            calls.add(p.getType() + " " + what);
        }

        @Override public void onCreate(LifeCycleProvider p) { add(p, "create"); }
        @Override public void onDestroy(LifeCycleProvider p) { add(p, "destroy"); }
        @Override public void onLogin(LifeCycleProvider p, long uid) { add(p, "login " + uid); }
        @Override public void onLogout(LifeCycleProvider p) { add(p, "logout"); }
        @Override public void onUIShown(LifeCycleProvider p) { add(p, "shown"); }
        @Override public void onUIHidden(LifeCycleProvider p) { add(p, "hidden"); }
        @Override public void onAppForeground(LifeCycleProvider p, boolean fg) { add(p, "foreground " + fg); }
        @Override public void onChannelState(ChannelState state) { calls.add("state " + state); }
    }

    @Test
    public void channelProviderTellsItsModelsOnlyWhileTheChannelLives() {
        LifeCycleProvider provider = LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL);
        // The factory is expected to return the same instance for a type, so anything subscribed
        // here is seen by other callers of create(CHANNEL).
        assertSame(provider, LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL));
        assertEquals(LifeCycleProviderType.CHANNEL, provider.getType());

        Recorder recorder = new Recorder();
        // Subscribed before any call so the observer sees every event.
        TestObserver<ModelEvent> events = provider.lifecycle().test();
        provider.subscribe(recorder);
        try {
            provider.onLogin(5L);
            provider.onCreate();
            provider.onLogin(7L);
            provider.onUIShown();
            provider.onDestroy();
            provider.onUIHidden();
            provider.onLogout();
        } finally {
            // The provider is shared, so the recorder is removed even if a call throws, keeping it
            // out of later tests.
            provider.unSubscribe();
        }

        // Login 5 came before create, and hidden and logout came after destroy, so none of them
        // reach the recorder.
        assertEquals(Arrays.asList("CHANNEL create", "CHANNEL login 7", "CHANNEL shown", "CHANNEL destroy"),
                recorder.calls);
        // the events go out whether or not the channel is alive
        events.assertValues(ModelEvent.CREATE, ModelEvent.UISHOWN, ModelEvent.DESTROY, ModelEvent.UIHIDDEN);
    }

    @Test
    public void eachTypeHasItsOwnProvider() {
        for (LifeCycleProviderType type : LifeCycleProviderType.values()) {
            // Each type's provider is expected to report that same type.
            assertEquals(type, LifeCycleProviderFactory.create(type).getType());
        }
    }
}
