/*
 * Subscribes to the bus's network-change events and makes the shadow ConnectivityManager report no
 * active network. It then sends the connectivity broadcast, so the receiver registered for that
 * action runs. The main looper is idled to deliver the broadcast and anything it posts, and only
 * then is the subscription disposed. Exactly one event, with isConnected false, must have arrived.
 */
package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.duowan.cydemex.event.NetworkChangeCallback_OnNetWorkStateChange_EventArgs;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The manifest's network receiver tells the app, on its bus, that the network went away. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBroadcastTest {

    @Test
    public void aLostConnectionIsPostedAsNotConnected() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> posted = new ArrayList<>();
        Disposable d = RxBus.getDefault().register(NetworkChangeCallback_OnNetWorkStateChange_EventArgs.class)
                .subscribe(e -> posted.add(e.isConnected));
        // A null active network is how the shadow reports that there is no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The subscription is disposed before the asserts, so later posts on the shared default
        // bus cannot add to this list.
        d.dispose();
        assertEquals(1, posted.size());
        assertEquals(false, posted.get(0));
    }
}
