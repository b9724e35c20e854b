/*
 * Builds a BackgroundRepository from two default data sources and a stubbed server loader,
 * subscribes to loadBackground with an RxJava test observer, and collects every emitted background
 * once the stream ends or ten seconds pass. Each test then checks the whole emitted sequence,
 * which starts with RoomBackground.EMPTY in both cases.
 */
package com.cydemex.mobile.room.background

import android.app.Application
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The room background comes from the repository the gift activity model builds: the empty
 * background at once, then the server's picture when it has one, else the app's own background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * awaitDone waits up to ten seconds for completion or error; values() holds only the emitted
     * items, so an error ending the stream still leaves a list to check.
     */
    private fun load(server: BackgroundLoader): List<RoomBackground> =
        BackgroundRepository(DefaultBackgroundDataSource(), DefaultBackgroundDataSource(), server)
            .loadBackground(1, context).test().awaitDone(10, TimeUnit.SECONDS).values()

    @Test
    fun aFailingServerLeavesTheAppsOwnBackground() {
        // A failing server stream yields EMPTY and then the resource-key background, two items in
        // all.
        val backgrounds = load(BackgroundLoader { _, _ -> Observable.error(Exception("no server")) })
        assertEquals(2, backgrounds.size)
        assertSame(RoomBackground.EMPTY, backgrounds[0])
        assertTrue(backgrounds[1] is RoomBackground.ResKeyBackground)
    }

    @Test
    fun theServersPictureWinsOverTheAppsOwn() {
        val url = RoomBackground.UrlBackground(1, "https://example.invalid/bg.png", null, RoomBackground.EmptyCleaner.getEmpty())
        // A succeeding server replaces the resource-key background: exactly EMPTY, then the very
        // url object the stub emits.
        val backgrounds = load(BackgroundLoader { _, _ -> Observable.just(url) })
        assertEquals(listOf(RoomBackground.EMPTY, url), backgrounds)
    }
}
