/*
 * Drives PuzzleModel directly: it packs a puzzle message into service data, feeds it to onReceive,
 * and reads back whatever the model publishes on LoveModelBus. Before each test, a logger and a
 * model publisher are registered with LoveModelManager, and every BroadcastWrapper the bus
 * delivers is collected into a list. After each test the subscription is disposed, so the bus
 * stops feeding a list from a finished test.
 */
package com.duowan.cydemex.playmodel.puzzle

import android.app.Application
import app.plugin2.LoveModelPublisher
import app.proto.BroadcastMessage
import app.proto.PuzzleMessage
import app.svc.ProtoSvcModel
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.model.basemodel.services.YYLoggerService
import com.duowan.cydemex.proto.exceptions.ResponseException
import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import gift.message.BroadcastWrapper
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The puzzle service's broadcasts reach the room through the model's bus; a send without a payer,
 * a target or guests fails before anything goes out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PuzzleModelTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own model, list and
     * disposable container.
     */
    private val model = PuzzleModel()
    private val seen = ArrayList<BroadcastWrapper>()
    private val subscriptions = CompositeDisposable()

    @Before
    fun services() {
        LoveModelManager.getInstance().registerService(YYLoggerService()).registerService(LoveModelPublisher())
        // The assertion at the end of the first test runs right after onReceive with no looper
        // idling, so that test counts on the bus delivering within the onReceive call.
        subscriptions.add(LoveModelBus.INSTANCE.get().register(BroadcastWrapper::class.java).subscribe { seen.add(it) })
    }

    @After
    fun done() = subscriptions.dispose()

    @Test
    fun anOutBroadcastReachesTheRoom() {
        val msg = PuzzleMessage()
        msg.uri = 24504
        msg.outBroadcast = BroadcastMessage().also { it.propId = 31; it.sender = 1001L; it.count = 2 }
        model.onReceive(SvcApp.Puzzle.appid, model.packPbData(ProtoSvcModel.UriPbData(24504, msg)))
        // another app's data is not the puzzle service's
        model.onReceive(SvcApp.Puzzle.appid + 1, model.packPbData(ProtoSvcModel.UriPbData(24504, msg)))

        // Exactly one triple is expected, so the second onReceive, with a different app id, must
        // publish nothing; the values 31, 1001 and 2 come straight from the outBroadcast set
        // above.
        assertEquals(listOf(Triple(31, 1001L, 2)), seen.map { Triple(it.broadcast.propId, it.broadcast.sender, it.broadcast.count) })
    }

    @Test
    fun aSendWithoutPayerTargetOrGuestsFailsWithoutAnswer() {
        // test() subscribes a TestObserver; the predicate accepts only a ResponseException whose
        // code is -1, so any other error type or code fails the test.
        model.sendPuzzleProps(9L, 3, 1, 0L, "me", 200L, "you", "{}", 0L, emptyList()).test()
            .assertError { it is ResponseException && it.code == -1 }
        model.sendMultiPuzzleProps(10L, 3, 1, 100L, "me", emptyList(), "{}", 0L).test()
            .assertError { it is ResponseException && it.code == -1 }
    }
}
