package com.cydemex.dreamer.selvivik

import android.os.Looper
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.gift.selvivik.ShinePropsInfo
import com.yy.android.sniper.api.darts.DartsApi
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upload.UploadResult
import upload.UploadService
import java.util.concurrent.TimeUnit

/**
 * The star-moment snapshot's upload (SelviVikHttpApiImpl, the SelviVikService that SelviVikProcess hands the saved
 * picture to): a picture the host's upload service refuses ends the upload with the host's code, and carries the local
 * path so that the process caches the notice with its picture for a later retry.
 */
@RunWith(RobolectricTestRunner::class)
class SelviVikUploadTest {

    private val uploadBefore: UploadService? = DartsApi.getDartsNullable(UploadService::class.java)

    @After
    fun restore() {
        DartsApi.register(UploadService::class.java, uploadBefore)
    }

    @Test
    fun aPictureTheHostCannotUploadFailsWithItsCodeAndKeepsItsPath() {
        val asked = ArrayList<String>()
        DartsApi.register(UploadService::class.java, object : UploadService {
            override fun uploadToBs2Observable(path: String, type: Int, timeoutSeconds: Int): Observable<UploadResult> {
                asked.add(path)
                return Observable.just(UploadResult(3, null, RuntimeException("disk full")))
            }
        })
        val notice = LocalShineNotice("seq1", null, null, null, ShinePropsInfo(20001, 1, 1), 5L, null, 100L, 200L, 1000L, 5000L)

        val upload = SelviVikHttpApiImpl().uploadSelviVikData("/data/shine/seq1.png", notice).test()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(upload.awaitTerminalEvent(10, TimeUnit.SECONDS))

        assertEquals(listOf("/data/shine/seq1.png"), asked)
        val error = upload.errors().single() as ShineResponseException
        assertEquals(3, error.status)
        assertEquals("disk full", error.message)
        assertEquals("/data/shine/seq1.png", error.bs2Url)
    }
}
