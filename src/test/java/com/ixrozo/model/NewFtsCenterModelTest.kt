/*
 * Feeds NewFtsCenterModel portrait-decoration answers (uri 3502), packed for the app-centre appid.
 * It checks the list the model keeps and the fetched notification sent to a registered observer.
 * The answer helper builds, sends and idles the main looper, so each call's effects are visible on
 * return. An OK answer is followed by a failed one, and the second must leave the list and the
 * count unchanged.
 */
package com.ixrozo.model

import com.duowan.cydemex.protocol.nano.Yyftsappcenter
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.androidlib.util.notification.NotificationCenter
import nativemap.java.callback.NativeMapModelCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app-centre model (created by the host module's model factory) keeps the portrait decorations on offer for the decoration dialog. */
@RunWith(RobolectricTestRunner::class)
class NewFtsCenterModelTest {

    /**
     * Counts notifications so the test can tell whether the failed answer notified again.
     */
    private var fetched = 0
    private val dialog = object : NativeMapModelCallback.DecorationEmotionConfigFetchedNotification {
        override fun onDecorationEmotionConfigFetchedNotification() { fetched++ }
    }

    @Before
    fun models() {
        MainSyncVLModelTask().run()
        NotificationCenter.INSTANCE.addObserver(dialog)
    }

    @After
    fun removeTheDialog() {
        NotificationCenter.INSTANCE.removeObserver(dialog)
    }

    private fun answer(model: NewFtsCenterModel, code: Int, vararg ids: Int) {
        val msg = Yyftsappcenter.FtsAppCenter().apply {
            uri = 3502
            getPortraitDecorationInfoResp = Yyftsappcenter.GetPortraitDecorationInfoResp().apply {
                response = Yyftsappcenter.ResponseHeader().apply { respCode = code }
                // animId is id + 100, so decoration 11 carries 111, which the model exposes as
                // emotionId.
                decorationInfoList = ids.map { id ->
                    Yyftsappcenter.PortraitDecorationInfo().apply { portraitDecorationId = id; desc = "frame $id"; crystal = 30; animId = id + 100 }
                }.toTypedArray()
            }
        }
        model.onReceive(SvcApp.AppCenter.appid, ProtoPacker().packData(3502, MessageNano.toByteArray(msg)))
        // The notification is delivered through the main looper and only counts after this idle.
        ShadowLooper.idleMainLooper()
    }

    /** An OK answer replaces the decorations (ids read unsigned) and tells the dialog; a failed one keeps them. */
    @Test
    fun anOkAnswerReplacesTheDecorationsAFailedOneKeepsThem() {
        val model = NewFtsCenterModel.instance!!
        // −2 comes back as 4294967294 when read as unsigned 32 bits.
        answer(model, 0, 11, -2)
        assertEquals(listOf(11L, 4294967294L), model.portraitDecorationList.map { it.decorationId })
        assertEquals("frame 11", model.portraitDecorationList[0].desc)
        assertEquals(111L, model.portraitDecorationList[0].emotionId)
        assertEquals(1, fetched)

        // Code 1 is a failure, so decoration 12 is not added and fetched stays at 1.
        answer(model, 1, 12)
        assertEquals(listOf(11L, 4294967294L), model.portraitDecorationList.map { it.decorationId })
        assertEquals(1, fetched)
    }
}
