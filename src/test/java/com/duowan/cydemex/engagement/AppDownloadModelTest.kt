package com.duowan.cydemex.engagement

import android.app.Application
import android.app.DownloadManager
import com.duowan.cydemex.GlobalAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A banner's app link is handed to the system download manager, saved under the app's download folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDownloadModelTest {

    @Test
    fun downloadAppEnqueuesTheApkForTheDownloadManager() {
        val app = RuntimeEnvironment.getApplication()
        val before = GlobalAppManager.application
        GlobalAppManager.application = app
        try {
            val model = AppDownloadModel()
            model.downloadApp("http://localhost/apps/game.apk")

            val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
            assertEquals(1, manager.requestCount)
            val request = shadowOf(manager.getRequest(model.enqueueId))
            assertEquals("http://localhost/apps/game.apk", request.uri.toString())
            assertTrue(request.destination.toString().endsWith("/download/game.apk"))
            assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.notificationVisibility)
        } finally {
            GlobalAppManager.application = before
        }
    }
}
