package com.duowan.cydemex.playmodel.gamecenter

import android.app.Application
import android.os.Looper
import app.plugin2.LoveModelPublisher
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The room's game center: key info from the room page sets the play type and the comperes that
 * the gift and mic code read, and the play-type listeners hear the change once it settles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameCenterModelTest {

    @Test
    fun keyInfoSetsThePlayTypeAndTheComperes() {
        LoveModelManager.getInstance().registerService(YYLoggerService()).registerService(LoveModelPublisher())
        val model = GameCenterModel()
        val heard = ArrayList<Pair<Int, Int>>()
        model.registerGameTypeChangedListener(GameTypeListener { type, old -> heard.add(type to old) })

        model.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":7,\"compere_info\":{\"uid\":1001},\"compere_right\":{\"uid\":2002}}")

        assertEquals(7, model.currentType)
        assertEquals(1001L, model.currentCompereUid)
        assertEquals(2002L, model.rightCompereUid)
        assertTrue(model.isReady())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // the first key info announces its type against no previous one (-2)
        assertEquals(listOf(7 to -2), heard)

        // the same type again is not announced; a new one is
        model.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":7,\"compere_info\":{\"uid\":1001}}")
        model.onReceiveKeyInfo("{\"room_info\":{\"ssid\":55},\"game_type\":18,\"compere_info\":{\"uid\":1001}}")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf(7 to -2, 18 to 7), heard)
        assertEquals(0L, model.rightCompereUid)
    }
}
