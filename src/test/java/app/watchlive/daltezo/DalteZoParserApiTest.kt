/*
 * Registers a CameraService stub whose answer comes from socialApp and sets the watched live's
 * info: link-mic type 0 and an optional scene id inside buzInfo's extend map.
 * DalteZoParserRegistry.findParser must return LoveSingleVideoLayoutParser without a scene and
 * EngagementVideoLayoutParser for scene 1100. It must return null once the stub answers false. The
 * @After step clears both process-wide registrations so later tests start without them.
 */
package app.watchlive.daltezo

import app.live.layout.EngagementVideoLayoutParser
import app.live.layout.LoveSingleVideoLayoutParser
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.DalteZoParserRegistry
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.other.CameraService
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoManager
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.athena.live.streamaudience.model.LiveInfo

/** The plug-in's start registers the social layout parsers; the watched live's link-mic type and scene pick the layout. */
@RunWith(RobolectricTestRunner::class)
class DalteZoParserApiTest {

    /**
     * The stub reads this on each call, so changing it switches the answer without registering
     * again.
     */
    private var socialApp = true

    @After
    fun leave() {
        LiveInfoManager.getInstance().setLiveInfos(null)
        DartsApi.register(CameraService::class.java, null)
    }

    private fun watching(scene: String?) {
        val live = LiveInfo()
        live.buzInfo = LiveInfo.BuzInfo().apply {
            lianmaiType = 0
            // The scene goes into a small JSON object under busi_extend as an unquoted number.
            if (scene != null) extend["busi_extend"] = "{\"scene_id\":$scene}"
        }
        // Each call replaces the whole live list with this one entry.
        LiveInfoManager.getInstance().setLiveInfos(listOf(live))
    }

    @Test
    fun aSocialLiveIsLaidOutByItsSceneAndOtherAppsGetNoSocialLayout() {
        DartsApi.register(CameraService::class.java, CameraService { socialApp })
        // The same size is used for every lookup, so only the live info and the stub's answer
        // vary.
        val size = VideoSizeInfo(1080, 1920, 1080, 1920)

        watching(null)
        assertTrue(DalteZoParserRegistry.findParser(size) is LoveSingleVideoLayoutParser)
        watching("1100")
        assertTrue(DalteZoParserRegistry.findParser(size) is EngagementVideoLayoutParser)

        socialApp = false
        // The live info still names scene 1100, yet no parser is found once the stub answers
        // false.
        assertNull(DalteZoParserRegistry.findParser(size))
    }
}
