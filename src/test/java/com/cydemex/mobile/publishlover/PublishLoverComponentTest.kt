/*
 * Checks the couple announcement fragment twice. The first test calls its name-joining helper
 * directly and pins down how two nicknames are cut and joined with "&". The second starts the
 * models and a watch-live room, feeds config-centre answers and party key info through the buses
 * that server traffic uses, waits for the announcement fragment to show up anywhere in the
 * fragment tree, posts a publish event and waits for the svga player to take the configured file.
 * Its finally block puts back the game center state, throttle and svga resource data that the run
 * changed, so later tests start from the same state.
 */
package com.cydemex.mobile.publishlover

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydemex.mobile.arch.LiveTemplateLife
import com.cydemex.mobile.resource.SvgaResourceManager
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.publess.ConfigProtocol
import com.duowan.cydemex.publess.PublessNetworkImplTest
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.application.launchtask.act.P2AsyncTask
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import com.example.configcenter.Publess
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.RxBus
import loverevent.PublishLoverEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import router.HousePartyRouter
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The couple announcement's one-line names: five characters each, a short name lending the rest to the other. */
@RunWith(RobolectricTestRunner::class)
class PublishLoverComponentTest {

    @Test
    fun theJoinedNamesShareTheirRoomAndMarkWhatIsCut() {
        val announcement = PublishLoverComponent.newInstance()
        // "AB" uses 2 of its 5 characters and lends 3, so "ABCDEFGHIJ" keeps 5 + 3 = 8 characters,
        // and "..." marks the 2 that were cut.
        assertEquals("AB&ABCDEFGH...", announcement.joinTruncatedNames("AB", "ABCDEFGHIJ"))
        // Both names exceed 5, so neither lends: "ABCDEFG" becomes "ABCDE..." and "HIJKLM" becomes
        // "HIJKL...".
        assertEquals("ABCDE...&HIJKL...", announcement.joinTruncatedNames("ABCDEFG", "HIJKLM"))
        // A null second name adds nothing and lends all 5, so the 6 characters of "ABCDEF" fit in
        // 10 and stay whole, followed by a bare "&".
        assertEquals("ABCDEF&", announcement.joinTruncatedNames("ABCDEF", null))
    }

    /**
     * In a party room (play type 8, named by the server's key info) the published pair plays the
     * "baodeng" svga that the room's svga resources (SvgaResourceManager, pulled from the config
     * center when the room's channel comes up) name, though another business code's answer comes
     * in first.
     */
    @Test
    fun thePartysPublishedLoversPlayTheConfiguredBaodengSvga() {
        // Only the file's location matters to the final assertion, but it is still written as a
        // zip with a movie.spec entry, the layout of an svga file.
        val svga = File.createTempFile("baodeng", ".svga")
        ZipOutputStream(FileOutputStream(svga)).use { zip ->
            zip.putNextEntry(ZipEntry("movie.spec"))
            zip.write("{\"movie\":{\"viewBox\":{\"width\":300,\"height\":200},\"fps\":20,\"frames\":10}}".toByteArray())
            zip.closeEntry()
        }
        // A file: URI; the config answer below names it as the baodeng resource.
        val url = svga.toURI().toString()
        // Runs the synchronous and async launch tasks and touches both plugin buses, so
        // GameCenterModel and the room's models exist before the room opens.
        MainSyncVLModelTask().run()
        P2AsyncTask().run()
        com.duowan.cydemex.PluginBus.INSTANCE.get()
        com.duowan.yylovemodel.PluginBus.INSTANCE.get()
        val gameCenter = LoveModelManager.getModel(GameCenterModel::class.java)!!
        // The game center is a shared model, so its current key info is saved here and put back in
        // the finally block.
        val keyInfo: Any? = ReflectionHelpers.getField(gameCenter, "keyInfo")
        val room = Robolectric.buildActivity(WatchLiveActivity::class.java,
                WatchLiveActivity.intentOf(RuntimeEnvironment.getApplication(), 1081, 2082)).setup()
        try {
            idle()
            // An answer for another business code comes in first; the svga answer that follows
            // must still take effect.
            configAnswer("mobyy-business", "tip", "1")
            // publishLove names "$url.2", which no file backs, so the final assertion can pass
            // only if the baodeng url is the one played.
            configAnswer("dreamer", "love_mobile_svga_source_dreamer",
                    "{\"config\":{\"blindDate\":{\"baodeng\":\"$url\",\"publishLove\":\"$url.2\"}}}")
            // the server's key info names the party; the game center hands the type on after its
            // 250 ms throttle and the main scene loads the party, then the room's lazy layers
            gameCenter.onReceiveKeyInfo("{\"game_type\":8}")
            // Moves the looper clock past the game center's 250 ms throttle, so the party type is
            // handed on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            var lover: PublishLoverComponent? = null
            // Polls up to 600 times, 100 ms apart, because the party's layers load lazily; the
            // sleep lets other threads progress and each round drains the main looper.
            for (i in 0 until 600) {
                // Walks the whole fragment tree, since the component can sit inside a child
                // fragment manager.
                lover = fragments(room.get().supportFragmentManager).filterIsInstance<PublishLoverComponent>().firstOrNull()
                if (lover != null) break
                Thread.sleep(100)
                idle()
            }

            val left = PublishLoverComponent.LoverInfo().apply { uid = 101; nick = "left"; label = "3" }
            val right = PublishLoverComponent.LoverInfo().apply { uid = 9001; nick = "right"; label = "土豪" }
            HousePartyRouter.post(PublishLoverEvent(left, right, true))
            idle()

            // Reaches the player delegate through two private fields; lover!! throws here when no
            // component appeared within the loop above.
            val player: EffectResourcePlayerDelegate = ReflectionHelpers.getField(ReflectionHelpers.getField(lover!!, "player"), "playerDelegate")
            // The same bounded poll as above, this time until the delegate reports a resource id.
            for (i in 0 until 600) {
                if (player.currentPlayerResId != null) break
                Thread.sleep(100)
                idle()
            }
            // The player's resource id is the baodeng url itself, not the publishLove one.
            assertEquals(url, player.currentPlayerResId)
        } finally {
            room.destroy()
            LiveTemplateLife.INSTANCE.destroy()
            lifecycle.LifeCycleProviderFactory.getProvider(com.yy.android.yyloveannotation.LifeCycleProviderType.CHANNEL).onDestroy()
            ReflectionHelpers.setField(gameCenter, "keyInfo", keyInfo)
            // Resets the throttle's last run time to 0, so the next key info a later test sends is
            // not held back by this run's timing.
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(gameCenter, "listenerRegistry"), "throttle"), "lastRunTime", 0L)
            // Drops the svga resource data this run loaded from the config answer.
            ReflectionHelpers.setField(LoveModelManager.getModel(SvgaResourceManager::class.java), "resourceData", null)
            Publess.performNetwork(null)
            com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll()
            com.duowan.cydemex.gamesdk.GameSdkHelper.release()
            // Removes the temporary svga file created at the start of the test.
            svga.delete()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lists each fragment followed by its descendants, recursing only into fragments that are
     * added.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + (if (it.isAdded) fragments(it.childFragmentManager) else emptyList()) }

    /** The config service's answer for one business code, as the svc channel hands it in. */
    private fun configAnswer(bssCode: String, key: String, value: String) {
        // Delivers the answer as svc data from the EntCore app id, then drains the looper so it is
        // applied before the next step.
        RxBus.getDefault().post(OnSvcDataReceive_EventArgs(SvcApp.EntCore.appid,
                PublessNetworkImplTest.answer(ConfigProtocol.MsgMinType.MOB_CONFIG_RESPONSE.intValue(), bssCode, 3, key, value)))
        idle()
    }
}
