package com.duowan.cydemex.model

import app.event.args.ShowFullScreenWebviewWithOpenLimitEventArgs
import app.proto.ResultInfo
import com.cydemex.mobile.env.SvcApp
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.pref2.PrefStore
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import proto.LiveRoomPopupsReq
import proto.PopupItem

/** The message centre's model (created by the love model factory) opens the revenue popups the service answers with. */
@RunWith(RobolectricTestRunner::class)
class LovePluginMessageCenterModelTest {

    @Before
    fun models() {
        MainSyncVLModelTask().run()
        forgetTheShownPopups()
    }

    /** The popup records live in the process's preferences: no popup of this test counts for another. */
    @After
    fun forgetTheShownPopups() {
        PrefStore.sp.edit().remove("TAG_POPUPWINDOW_SHOW_TIME").remove("ONCE_CUSTOM_RECORD_503").commit()
    }

    private fun answer(code: Int, id: Long, contentType: Int, url: String) {
        val msg = LiveRoomPopupsReq().apply {
            uri = 9007
            data = LiveRoomPopupsReq.PopupsData().apply {
                result = ResultInfo().apply { this.code = code }
                popup = PopupItem().apply { this.id = id; type = 3; this.contentType = contentType; content = url }
            }
        }
        LovePluginMessageCenterModel.getInstance().onReceive(SvcApp.MessageCenter.appid, PacketBuilder().build(9007, MessageNano.toByteArray(msg)))
    }

    /** A web popup the service answers with opens full screen once; failed answers and non-web popups open nothing. */
    @Test
    fun aWebPopupOfTheAnswerOpensOnce() {
        val opened = ArrayList<String>()
        val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus)
                .register(ShowFullScreenWebviewWithOpenLimitEventArgs::class.java).subscribe { opened.add(it.url) }
        try {
            answer(1, 501L, 1, "https://popup.example/failed")
            answer(0, 502L, 2, "https://popup.example/not-web")
            answer(0, 503L, 1, "https://popup.example/gift-week")
            answer(0, 503L, 1, "https://popup.example/gift-week")
        } finally {
            sub.dispose()
        }

        assertEquals(listOf("https://popup.example/gift-week"), opened)
    }
}
