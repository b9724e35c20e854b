/*
 * Runs a local JDK HTTP server on a free port and points ImageUpload's static url field at it. It
 * then calls CommonModel.uploadPictureWithoutRename with a three-byte file in the cache directory.
 * The server reads the upload and answers a JSON body holding a url. The listener records each
 * answer while the test polls the main looper until one arrives. The url must be the only answer
 * and the file must still exist at its path; after the test the static url is restored and the
 * server stopped.
 */
package com.duowan.cydemex.common

import android.os.Looper
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.ixrozo.model.ImageUpload
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.InetSocketAddress

/** The chat's report with a picture (MsgReportWithPicDialog) uploads the screenshot and keeps the local file as it is. */
@RunWith(RobolectricTestRunner::class)
class UploadPictureWithoutRenameTest {

    /**
     * Port 0 lets the system pick a free port; the real port is read from server.address once the
     * server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val uploadUrl: String = ReflectionHelpers.getStaticField(ImageUpload::class.java, "url")

    @After
    fun putTheUploadServerBack() {
        // Restored before the server stops, so the field never keeps pointing at this test's
        // server.
        ReflectionHelpers.setStaticField(ImageUpload::class.java, "url", uploadUrl)
        server.stop(0)
    }

    @Test
    fun theUploadedPicturesUrlReachesTheListenerAndTheFileStays() {
        server.createContext("/uploadfile") { exchange ->
            exchange.requestBody.readBytes()
            val body = """{"url":"http://pictures/report.jpg"}""".toByteArray()
            // The exact byte count is given as the length, so the body goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ReflectionHelpers.setStaticField(ImageUpload::class.java, "url", "http://localhost:${server.address.port}/uploadfile")
        MainSyncVLModelTask().run()
        val shot = File(RuntimeEnvironment.getApplication().cacheDir, "report.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val answers = ArrayList<String>()

        GlobalAppManager.getModel(CommonModel::class.java).uploadPictureWithoutRename(shot.absolutePath, object : CommonModel.UploadPictureListener {
            override fun onTimeOut() { answers.add("timeout") }
            override fun onFail() { answers.add("fail") }
            override fun onSuccess(insteadMediaFileName: String) { answers.add(insteadMediaFileName) }
        })
        // the task pool may still run an earlier test's upload, which waits up to a minute for its answer
        repeat(9000) {
            if (answers.isEmpty()) {
                Thread.sleep(10)
                // Each round idles the main looper, so a listener call posted to the main thread
                // can run.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // Comparing the whole list also fails if a timeout or fail answer was recorded along with
        // the url.
        assertEquals(listOf("http://pictures/report.jpg"), answers)
        assertTrue(shot.exists())
    }
}
