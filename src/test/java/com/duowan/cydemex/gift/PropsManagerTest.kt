/*
 * Hands a parsed gift list answer to the PropsManager singleton and checks which gifts it keeps,
 * shows and sets apart. The app models are started first, and the game center's key info is set to
 * template 0. The same listener is then registered twice through queryGiftList before onCall
 * delivers the answer. The listener counts its calls, and teardown clears it from the singleton.
 * Switching game_type afterwards shows how a fight template changes the available list.
 */
package com.duowan.cydemex.gift

import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.gson.Gson
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gift list the gift model answers is kept by PropsManager, and the panels show the visible gifts of it; a
 * team or channel fight adds its special gift.
 */
@RunWith(RobolectricTestRunner::class)
class PropsManagerTest {

    private var calls = 0
    private val listener = object : PropsManager.GiftListChangeListener {
        override fun onCall() {
            calls++
        }
    }

    @After
    fun forget() {
        PropsManager.getInstance().clearGiftListChangeListeners()
    }

    /**
     * Key info with the given game_type, ssid 0 and compere uid 501.
     */
    private fun keyInfo(gameType: Int) = LoveModelManager.getModel(GameCenterModel::class.java)!!
        .onReceiveKeyInfo("{\"room_info\":{\"ssid\":0},\"game_type\":$gameType,\"compere_info\":{\"uid\":501}}")

    @Test
    fun theAnsweredListIsKeptAndOnlyItsVisibleGiftsAreShownButTheFightGiftInAFight() {
        MainSyncVLModelTask().run()
        keyInfo(0)
        val manager = PropsManager.getInstance()
        manager.queryGiftList(listener)
        // Even after asking twice, the listener is called only once when the answer comes, so
        // calls ends at 1.
        manager.queryGiftList(listener)
        val answer = Gson().fromJson("""{"result":1,"propsList":[
            {"propsId":20,"name":"rose","visible":"true"},
            {"propsId":21,"visible":"false"},
            {"propsId":20069,"visible":"false"},
            {"propsId":30,"visible":"false","desc":{"isGraffitiProp":"true"}}]}""", QueryGiftListResponse::class.java)

        manager.onCall(answer)

        assertEquals(1, calls)
        // Only gift 20 is visible in template 0, so ids 21, 20069 and 30 drop out of the available
        // list.
        assertEquals(listOf(20), manager.getAvailablePropInfoList()!!.map { it.propsId })
        assertEquals(listOf("rose"), manager.getGiftInfoList().map { it.propinfo.name })
        // Gift 30 is hidden but marked isGraffitiProp, so it lands in the graffiti list.
        assertEquals(listOf(30), manager.getGraffitPropInfoList()!!.map { it.propsId })

        // a team fight (template 2) shows its special gift
        keyInfo(2)
        // Under game_type 2, gift 20069 is added even though its visible is false.
        assertEquals(listOf(20, 20069), manager.getAvailablePropInfoList()!!.map { it.propsId })
        // Sets the shared game center back to template 0, so the fight template does not stay set.
        keyInfo(0)
    }
}
