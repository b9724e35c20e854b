/*
 * One test replaces GameApi's host user api with a recording proxy and checks which
 * fetchUsersAvatarFrame calls several seat lists produce. The After step restores the host and
 * resets UserApiDelegate's static record of the last uids asked for, so the next test starts with
 * no stored set.
 */
package userapi

import android.app.Application
import app.gameapi.GameApi
import com.cydemex.gameapi.service.UserCardManager
import com.cydemex.gameapi.service.UserInSeatByBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

/** Seat users' avatar frames go to the host's user api once per seat set, through GameApi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserApiDelegateTest {

    /**
     * Read when the test object is built, before the test swaps the host, so After can put it
     * back.
     */
    private val before = GameApi.sdkApi

    @After
    fun putTheHostBack() {
        ReflectionHelpers.setStaticField(GameApi::class.java, "_sdkApi", before)
        ReflectionHelpers.setStaticField(UserApiDelegate::class.java, "lastAvatarFrameUids", "")
    }

    @Test
    fun avatarFramesOfTheSeatsReachTheHostOncePerSeatSet() {
        val calls = ArrayList<String>()
        // The proxy records each call's method name and arguments and returns null.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserCardManager::class.java)) { _, method, args ->
            calls.add(method.name + " " + args?.toList())
            null
        } as UserCardManager
        GameApi.setSdkApi(host)

        // uid 0 is left out of the request and the order 3, 1 is kept, giving [3, 1].
        UserInSeatByBundle.fetchAvatarFrames(listOf(UserInSeatByBundle(uid = 3), UserInSeatByBundle(uid = 0), UserInSeatByBundle(uid = 1)))
        // The same seats in another order are not asked for again; a new set is.
        UserInSeatByBundle.fetchAvatarFrames(listOf(UserInSeatByBundle(uid = 1), UserInSeatByBundle(uid = 3)))
        UserInSeatByBundle.fetchAvatarFrames(listOf(UserInSeatByBundle(uid = 2)))

        // args?.toList() wraps the single list argument in another list, hence the double
        // brackets.
        assertEquals(listOf("fetchUsersAvatarFrame [[3, 1]]", "fetchUsersAvatarFrame [[2]]"), calls)
    }
}
