/*
 * Builds ShareCoreImpl behind the ShareService interface and checks that it offers the share item.
 * It then checks that share and shareLiveRoom each raise a toast whose text is the method's own
 * name, read back through Robolectric's ShadowToast.
 */
package app.share

import android.app.Application
import app.share2.ShareInfo
import app.share2.ShareService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The room's share service: the entry is offered and each share call answers with its toast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareCoreImplTest {

    @Test
    fun shareAndShareLiveRoomEachShowTheirToast() {
        // Typed as the interface, so each call goes through ShareService as a caller would use it.
        val service: ShareService = ShareCoreImpl()
        val info = ShareInfo("title", "desc", "https://example.invalid/room", "thumb", "image", false, 1)
        assertTrue(service.canShowShareItem())

        service.share(RuntimeEnvironment.getApplication(), info)
        // The toast is read straight after each call, since getTextOfLatestToast reports only the
        // newest one.
        assertEquals("share", ShadowToast.getTextOfLatestToast())
        service.shareLiveRoom(RuntimeEnvironment.getApplication(), info, null)
        assertEquals("shareLiveRoom", ShadowToast.getTextOfLatestToast())
    }
}
