/*
 * Drives Android broadcasts and toasts through Robolectric and checks what the app's receivers and
 * MFToast do with them. Each receiver test subscribes to RxBus or a StorageManager listener,
 * changes shadow system state, sends a broadcast, idles the main looper so the receiver runs, and
 * then asserts on what was collected. The headset tests run MainSyncVLModelTask and start a
 * VLActivity so an EngagementModel exists. The second headset test shows that a registered
 * receiver changes nothing without a channel join. Each test that changes shared state puts it
 * back in finally: it disposes subscriptions, unregisters receivers and restores the shadow
 * network or storage state.
 */
package com.duowan.cydemex.common

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.VLActivity
import com.duowan.cydemex.engagement.EngagementModel
import com.duowan.cydemex.engagement.LatestToast
import com.duowan.cydemex.engagement.event.HeadsetPlugChanged_EventArgs
import com.ixrozo.model.GameLogic
import com.duowan.cydemex.event.NetworkChangeCallback_OnNetWorkStateChange_EventArgs
import com.duowan.yylove.util.StorageManager
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * The app's receivers and its icon toast: the manifest's connectivity receiver tells the app bus whether the
 * network is up, the storage receiver tells its listeners of a mount change, and MFToast shows its text and icon.
 */
@RunWith(RobolectricTestRunner::class)
class AppReceiversTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs everything queued on the main looper, where the broadcasts are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theConnectivityBroadcastTellsTheBusTheNetworkIsDown() {
        val seen = ArrayList<Boolean>()
        // Subscribed before the broadcast so the event it causes is collected.
        val watching = RxBus.getDefault().register(NetworkChangeCallback_OnNetWorkStateChange_EventArgs::class.java)
            .subscribe { seen.add(it.isConnected) }
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        try {
            // The active network is set to a disconnected Wi-Fi network before the broadcast, so
            // the event should carry isConnected false.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
            // the system's broadcast reaches the receiver the manifest declares
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            idle()
            // Exactly one event, false; a missing or duplicate delivery fails here.
            assertEquals(listOf(false), seen)
        } finally {
            watching.dispose()
            // Puts back a connected Wi-Fi network so later tests see one.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        }
    }

    @Test
    fun anUnmountedCardReachesTheStorageListeners() {
        val seen = ArrayList<Boolean>()
        val listener = StorageManager.ExternalStorageStateListener { seen.add(it) }
        // Registers the storage receiver on the app context; it is unregistered in finally.
        StorageManager.registerRecevier(app)
        try {
            StorageManager.addExternalStorageStateListener(listener)
            // Both the shadow storage state and the broadcast say unmounted, and the listener is
            // expected to report false once.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
            app.sendBroadcast(Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")))
            idle()
            assertEquals(listOf(false), seen)
        } finally {
            StorageManager.unRegisterReceiver(app)
            // Restores mounted storage for the tests that follow.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        }
    }

    @Test
    fun pluggingAHeadsetInTheRoomLeavesHandsFree() {
        // Points the global application at this test's application before the model start and
        // activity below.
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        // only this start's engagement model hears the join (earlier tests' models may still be bound)
        NotificationCenter.INSTANCE.removeAll()
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        val states = ArrayList<Int>()
        val watching = RxBus.getDefault().register(HeadsetPlugChanged_EventArgs::class.java).subscribe { states.add(it.state) }
        // Takes a VLActivity through its full setup lifecycle; finally pauses, stops and destroys
        // it.
        val room = Robolectric.buildActivity(VLActivity::class.java).setup()
        val engagement = GlobalAppManager.getModel(EngagementModel::class.java)
        try {
            // the room's join (the engagement model hears of it) registers the receiver
            GameLogic.onJoinChannelSucceeded(1L, 100L, 200L)
            // Hands-free is on before the plug, so the assertion below shows that the receiver
            // turned it off.
            GameLogic.setHandsFree(true)
            // In the headset-plug broadcast, state 1 means plugged in and microphone 1 means the
            // headset has a mic.
            app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1))
            idle()
            assertEquals(false, GameLogic.isHandsFree)
            assertEquals(app.getString(R.string.room_switch_handset), LatestToast.text())
            // The bus event carries the intent's state, 1.
            assertEquals(listOf(1), states)
        } finally {
            watching.dispose()
            // Cleanup reverses the setup: the receiver is unregistered, the channel is left
            // through the kick handler, and the activity is destroyed.
            engagement.unRegisterHeadsetPlugReceiver(false)
            GameLogic.onJoinChannelMultiKick()
            room.pause().stop().destroy()
        }
    }

    @Test
    fun outsideTheRoomAPlugChangesNothing() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        val states = ArrayList<Int>()
        val watching = RxBus.getDefault().register(HeadsetPlugChanged_EventArgs::class.java).subscribe { states.add(it.state) }
        val screen = Robolectric.buildActivity(VLActivity::class.java).setup()
        val engagement = GlobalAppManager.getModel(EngagementModel::class.java)
        try {
            // the receiver stays registered after the room is left
            engagement.registerHeadsetPlugReceiver()
            GameLogic.setHandsFree(true)
            // No channel was joined here, so hands-free stays on and no bus event is posted.
            app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
            idle()
            assertEquals(true, GameLogic.isHandsFree)
            assertEquals(emptyList<Int>(), states)
        } finally {
            watching.dispose()
            engagement.unRegisterHeadsetPlugReceiver(false)
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun theErrorToastShowsItsTextWithTheErrorIcon() {
        // The text is not empty, so a toast is expected, unlike the empty case below.
        MFToast.showError(app, "网络不可用")
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("网络不可用", view.findViewById<TextView>(R.id.tv_toast).text.toString())
        // The icon is identified by the resource its drawable was created from.
        assertEquals(R.drawable.common_toast_error,
            shadowOf(view.findViewById<ImageView>(R.id.icon_toast).drawable).createdFromResId)
    }

    @Test
    fun anEmptyErrorShowsNoToast() {
        MFToast.showError(app, "")
        // Null means showError returned without making any toast for the empty text.
        assertNull(ShadowToast.getLatestToast())
    }
}
