/*
 * Drives the live dialog's buttons against the game centre model, with a RecordingSvcLink in place
 * of the data channel so that every request is recorded. Each test first feeds GameCenterModel the
 * room's JSON through onReceiveKeyInfo, then opens the dialog and lays the grid out to reach the
 * CommonButtonBase in each cell. It finds a button by its label, clicks it and reads back the uris
 * sent to the GameCenter appid. Answers are delivered by building a packet and passing it to the
 * model's onReceive. Setup installs the recorder and teardown restores a new SvcDataChannel.
 */
package com.yy.love.live.btn

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.proto.GameCenterMsg
import app.proto.GameTypeItem
import app.proto.PlayInfo
import app.svc.ProtoSvcModel
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.engagement.SignIn
import com.google.protobuf.nano.MessageNano
import packet.PacketBuilder
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.live.ButtonAdapter
import intercept.SvcDataChannel
import livedialog.LiveDialogManager
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import datachannel.RecordingSvcLink

/**
 * The anchor's live dialog buttons ask the game center: "go live" asks for the game settings
 * while the room has no compere and only tells so when it has one; "switch to engagement" sets
 * the play type.
 */
@RunWith(RobolectricTestRunner::class)
class LiveButtonsTest {

    /**
     * One recorder per test instance, shared by setup, the helpers and the test.
     */
    private val link = RecordingSvcLink()

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
        // Installed after the models exist, so that the game centre's requests go to the recorder.
        LoveModelManager.getInstance().setDataChannel(link)
    }

    @After
    fun restoreTheLink() {
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only the uris of requests to the game centre, in the order they were sent.
     */
    private fun gameCenterUris() = link.sent.filter { it.appid == SvcApp.GameCenter.appid }.map { it.uri }

    /**
     * Lays the grid out at 1080 by 1920 so that every position has a holder, and takes the first
     * child of each holder's container as its button; the activity is returned so the test can
     * finish it.
     */
    private fun openButtons(): Pair<FragmentActivity, List<CommonButtonBase>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LiveDialogManager().showLiveDialog(activity.supportFragmentManager)
        idle()
        val grid = activity.supportFragmentManager.findFragmentByTag("liveDialog")!!.view as RecyclerView
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        val buttons = (0 until grid.adapter!!.itemCount).map {
            (grid.findViewHolderForAdapterPosition(it) as ButtonAdapter.ButtonViewHolder).buttonContainer.getChildAt(0) as CommonButtonBase
        }
        return activity to buttons
    }

    @Test
    fun goLiveAsksForTheSettingsOnlyWhileTheRoomHasNoCompere() {
        val gameCenter = LoveModelManager.getModel(GameCenterModel::class.java)!!
        // Room info with ssid 55 and no compere_info, so the room has no compere.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0}")
        val (activity, buttons) = openButtons()
        val goLive = buttons.first { it.text == "开播" }

        goLive.performClick()
        // Only uri 108 is filtered out, so other requests the click makes don't matter, and
        // exactly one 108 is expected.
        assertEquals(listOf(108), gameCenterUris().filter { it == 108 })

        // Now compere uid 1001 is set, so the second click must add no 108 and show a toast
        // instead.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":1001}}")
        goLive.performClick()
        idle()
        assertEquals(listOf(108), gameCenterUris().filter { it == 108 })
        assertEquals("已有主持人了", ShadowToast.getTextOfLatestToast())
        activity.finish()
    }

    @Test
    fun switchingToEngagementFetchesThePlayInfoThenSetsTypeZeroWithItsTheme() {
        val gameCenter = LoveModelManager.getModel(GameCenterModel::class.java)!!
        val (activity, buttons) = openButtons()
        // Cleared after opening, so only the click's requests are recorded.
        link.sent.clear()

        buttons.first { it.text == "相亲" }.performClick()
        // no play info yet: it is fetched first
        assertEquals(listOf(104), gameCenterUris())

        // The answer lists two play types, 7 with theme 3 and 0 with theme 9, so the set request
        // must carry type 0 and its theme, 9.
        val answer = GameCenterMsg().apply {
            uri = 105
            playInfo = PlayInfo().apply {
                gameTypes = arrayOf(GameTypeItem().apply { gameType = 7; themeId = 3 }, GameTypeItem().apply { gameType = 0; themeId = 9 })
            }
        }
        gameCenter.onReceive(SvcApp.GameCenter.appid, PacketBuilder().build(105, MessageNano.toByteArray(answer)))
        idle()

        // Exactly one uri 106 request follows the answer, and its payload is read back as the
        // GameCenterMsg it wraps.
        val set = link.sent.filter { it.appid == SvcApp.GameCenter.appid && it.uri == 106 }
        assertEquals(1, set.size)
        val req = ((set[0].payload as ProtoSvcModel.UriPbData).msg as GameCenterMsg).setPlayInfoReq
        assertEquals(0, req.gameTypeInfo.gameType)
        assertEquals(9, req.themeId)
        activity.finish()
    }

    @Test
    fun downLiveAsksForTheSnapshotOnlyFromTheCompere() {
        val gameCenter = LoveModelManager.getModel(GameCenterModel::class.java)!!
        // Compere uid 1001, who is not the signed-in user.
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":1001}}")
        val (activity, buttons) = openButtons()
        link.sent.clear()
        val downLive = buttons.first { it.text == "下播" }

        // the user is not the compere: only a tip
        downLive.performClick()
        idle()
        assertEquals("你还没上主持位, 或者主持不是你", ShadowToast.getTextOfLatestToast())
        // Nothing goes to the game centre while the user is not the compere.
        assertEquals(emptyList<Int>(), gameCenterUris())

        // the signed-in compere ends the live: the game center is asked for its snapshot
        com.duowan.cydemex.GlobalAppManager.application = org.robolectric.RuntimeEnvironment.getApplication()
        // Signing in gives LoginApi.uid a value, which the next room info names as compere.
        SignIn.byPhone("13800000064")
        gameCenter.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":0,\"compere_info\":{\"uid\":${LoginApi.uid}}}")
        downLive.performClick()
        // Now the click sends exactly one request, uri 110.
        assertEquals(listOf(110), gameCenterUris())
        // Signs out again, so that later tests start signed out.
        LoginApi.logout()
        activity.finish()
    }
}
