/*
 * Builds key info broadcasts, packs each with the model's own packData and hands the bytes to
 * onReceive. The room's status-change events are collected from LoveModelBus as (old, new) pairs.
 * Setup registers a silent logger and the plugin bus service before subscribing. Teardown disposes
 * the subscription and puts a YYLoggerService back in the logger's place.
 */
package com.duowan.cydemex.playmodel.allador

import android.app.Application
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.duowan.cydemex.playmodel.allador.eventarg.IYYLoveCallback_onAllaDorStatusChange_EventArgs
import com.duowan.cydemex.protocol.nano.FtsAllaDor
import com.duowan.yylove.bizmodel.basemodel.PluginBusService
import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.services.LoggerService
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cross-channel fight model follows the fight's key info broadcasts and tells the room each
 * change of the fight's status once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenreNiaFightModelTest {

    private val model = FenreNiaFightModel()
    /**
     * Each status-change event as (oldStatus, newStatus), in the order the bus delivers them.
     */
    private val changes = ArrayList<Pair<Int, Int>>()
    private val subscriptions = CompositeDisposable()

    /** The play models' logger; what it writes is not under test. */
    private val quietLogger = object : LoggerService() {
        // Every method of this logger does nothing, and debug mode is off.
        override fun isDebug() = false
        override fun debug(tag: String, message: String, vararg args: Any?) {}
        override fun error(tag: String, message: String, vararg args: Any?) {}
        override fun error(tag: String, message: String, ex: Throwable, vararg args: Any?) {}
        override fun warn(tag: String, message: String, vararg args: Any?) {}
        override fun info(tag: String, message: String, vararg args: Any?) {}
        override fun verbose(tag: String, message: String, vararg args: Any?) {}
    }

    @Before
    fun services() {
        LoveModelManager.getInstance().registerService(quietLogger).registerService(PluginBusService())
        subscriptions.add(LoveModelBus.INSTANCE.get().register(IYYLoveCallback_onAllaDorStatusChange_EventArgs::class.java)
            .subscribe { changes.add(it.oldStatus to it.newStatus) })
    }

    @After
    fun done() {
        subscriptions.dispose()
        // Replaces the silent logger so that the models of later tests log through YYLoggerService
        // again.
        LoveModelManager.getInstance().registerService(YYLoggerService())
    }

    /**
     * The appid defaults to the fight's; passing another one checks that data of other apps is
     * dropped.
     */
    private fun broadcast(status: Int, appid: Int = SvcApp.AllaDor.appid) {
        val keyInfo = FtsAllaDor.AllaDorKeyInfo()
        keyInfo.status = status
        keyInfo.startTime = (System.currentTimeMillis() / 1000).toInt()
        keyInfo.duration = 300
        // Matched uid 7 is what getMatchedUid has to return after the broadcasts.
        keyInfo.matchedInfo = FtsAllaDor.AllaDorChannelInfo().also { it.uid = 7L }
        keyInfo.punishmentResult = FtsAllaDor.PunishmentResult().also { it.result = -1 }
        val msg = FtsAllaDor.FtsAllaDorMsg()
        msg.uri = 300
        msg.allaDorKeyInfoBroadcast = FtsAllaDor.AllaDorKeyInfoMessage().also { it.keyInfo = keyInfo }
        // A round trip: the UriPbData with URI 300 is packed by packData and read back by
        // onReceive.
        model.onReceive(appid, model.packData(UriSvcModel.UriPbData(300, msg)))
    }

    @Test
    fun keyInfoBroadcastsTellTheRoomEachStatusChangeOnce() {
        broadcast(2)
        // The repeated status 2 must raise no event.
        broadcast(2)
        broadcast(3)
        // another app's data is not the fight's
        broadcast(4, SvcApp.AllaDor.appid + 1)

        // 0 is the status before any broadcast; the sequence 2, 2, 3 yields only 0→2 and 2→3, and
        // the other app's status 4 yields none.
        assertEquals(listOf(0 to 2, 2 to 3), changes)
        // Still 3, since the status 4 broadcast came under another appid.
        assertEquals(3, model.gameStatus)
        assertEquals(7L, model.getMatchedUid())
    }
}
