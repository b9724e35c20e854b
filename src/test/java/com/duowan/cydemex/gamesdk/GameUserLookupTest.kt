/*
 * Robolectric tests of how a game's user lookups reach the host's user data. HostCache stands in
 * for the host's UserInfoCacheApi: user 7 is cached, and user 8 can only be fetched. HostCache
 * records each uid it fetches, so the tests can tell a cache answer from a fetch. setUp runs the
 * model launch task, installs GameUserApiImpl as the SDK API and registers HostCache; tearDown
 * restores both earlier registrations. The last test replaces the host's user info service with a
 * dynamic proxy. It traces how a list splits into cached users and one batch request.
 */
package com.duowan.cydemex.gamesdk

import app.gameapi.GameApi
import app.user.UserCore
import com.cydemex.gameapi.service.UserCardManager
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.ZyUserInfo
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import userapi.UserApiDelegate
import userinfo.CachedUserInfo
import userinfo.UserInfoCacheApi
import com.duowan.cydemex.model.UserInfoApi
import com.garvato.core.user.UserInfo
import io.reactivex.Observable
import java.lang.reflect.Proxy

/**
 * A game asks for a user (UserApiDelegate over the SDK API that GameSdk.load sets, GameUserApiImpl): the room's
 * user core (EllaLioUserCoreImpl, registered under UserCore by the dreamerloveimpl factory) answers from the host's
 * user cache, or fetches the user's details when the cache lacks them. A list of users goes through the plugin's
 * user info model (LoveUserInfoModel) over the host's user info service: the cached users first, then those fetched.
 */
@RunWith(RobolectricTestRunner::class)
class GameUserLookupTest {

    /** The host's user cache: user 7 is held, user 8 only fetched. */
    private class HostCache : UserInfoCacheApi {
        /**
         * Each uid passed to the detail fetch, in call order. A cache hit must leave this list
         * untouched.
         */
        val fetched = ArrayList<Long>()
        /**
         * Ann has a 640 entry among her avatars and Bea has only a plain avatar, so the two show
         * which URL becomes cleanAvatarUrl.
         */
        private val ann = ZyUserInfo(uid = 7, nick = "Ann", avatar = "https://img.example/7.png", gender = 1,
                multiAvatars = mapOf("hd_logo_640" to "https://img.example/7-640.png"))
        private val bea = ZyUserInfo(uid = 8, nick = "Bea", avatar = "https://img.example/8.png", gender = 0)

        /**
         * This overload answers null, so only the other lookups give answers here.
         */
        override fun getUserInfo(uid: Long): Single<CachedUserInfo>? = null
        /**
         * Records every requested uid. Only uid 8 succeeds; any other uid gets an error Single.
         */
        override fun getUserInfo(uid: Long, level: UserLevel): Single<ZyUserInfo>? {
            fetched.add(uid)
            return if (uid == 8L) Single.just(bea) else Single.error(IllegalArgumentException("no user $uid"))
        }
        /**
         * Keeps the requested order and drops unknown uids, so a request for 7, 9 and 8 yields Ann
         * then Bea.
         */
        override fun getUserInfos(uids: List<Long>, level: UserLevel): Single<List<ZyUserInfo>>? =
                Single.just(uids.mapNotNull { when (it) { 7L -> ann; 8L -> bea; else -> null } })
        /**
         * Only user 7 is cached.
         */
        override fun getCacheUserInfo(uid: Long): ZyUserInfo? = if (uid == 7L) ann else null
    }

    private val host = HostCache()
    private var hostBefore: UserInfoCacheApi? = null
    private var sdkApiBefore: UserCardManager? = null

    @Before
    fun setUp() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        // Fails early, with a message, when the launch task did not register the room's user core.
        assertNotNull("the room's user core is registered at start", DartsApi.getDartsNullable(UserCore::class.java))
        hostBefore = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)
        // The previous SDK API is saved before GameUserApiImpl replaces it; the delegate's lookups
        // go through the replacement.
        sdkApiBefore = GameApi.sdkApi
        GameApi.setSdkApi(GameUserApiImpl())
        DartsApi.register(UserInfoCacheApi::class.java, host)
    }

    @After
    fun tearDown() {
        // Puts the previous host cache registration back.
        DartsApi.register(UserInfoCacheApi::class.java, hostBefore)
        // Restores the SDK API only if one was set before.
        sdkApiBefore?.let { GameApi.setSdkApi(it) }
        NotificationCenter.INSTANCE.removeAll()
    }

    @Test
    fun aCachedUserIsAnsweredAtOnce() {
        // blockingFirst waits for the first emission of the lookup.
        val ann = UserApiDelegate.getQueryUserInfoObservable(7L).blockingFirst()
        assertEquals("Ann", ann.nick)
        assertEquals(1, ann.gender)
        // The 640 avatar is chosen over the plain one.
        assertEquals("https://img.example/7-640.png", ann.cleanAvatarUrl)
        // A cache hit makes no detail fetch.
        assertEquals(emptyList<Long>(), host.fetched)
    }

    @Test
    fun anUncachedUserIsFetchedInDetail() {
        val bea = UserApiDelegate.getQueryUserInfoObservable(8L).blockingFirst()
        // Exactly one fetch, for user 8, takes place.
        assertEquals(listOf(8L), host.fetched)
        assertEquals("Bea", bea.nick)
        assertEquals(0, bea.gender)
        // no 640 or 144 avatar: the plain one
        assertEquals("https://img.example/8.png", bea.cleanAvatarUrl)
    }

    /** With no other host service, the room's user core serves as the host's user info service: user 7 from the cache, user 8 fetched. */
    @Test
    fun aListOfUsersIsAnsweredByTheRoomsUserCore() {
        val users = UserApiDelegate.getQueryUserInfoObservable(mutableListOf(7L, 8L)).blockingFirst()
        // The answer keeps the requested order: cached Ann, then fetched Bea.
        assertEquals(listOf("Ann", "Bea"), users.map { it.nick })
    }

    @Test
    fun aListOfUsersGivesTheCachedOnesFirstThenTheFetchedOnes() {
        // Each uid list passed to requestBasicUserInfo, one entry per request.
        val asked = ArrayList<List<Long>>()
        fun user(uid: Long) = UserInfo().apply { userId = uid; nickName = "u$uid" }
        // The dynamic proxy answers only the calls the lookup makes. Object's methods are answered
        // by identity, so DartsApi can hash and compare it. Every other method returns null.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserInfoApi.UserInfoService2::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "host user info service"
                "getCacheUserInfo" -> if (args[0] == 8L) user(8) else null
                "requestBasicUserInfo" -> {
                    @Suppress("UNCHECKED_CAST") val uids = args[0] as List<Long>
                    asked.add(uids)
                    // The one-argument overload answers with one user per uid, in the given order.
                    // Other overloads return null.
                    if (args.size == 1) Observable.just(uids.map { user(it) }) else null
                }
                else -> null
            }
        } as UserInfoApi.UserInfoService2
        val before = DartsApi.getDartsNullable(UserInfoApi.UserInfoService2::class.java)
        // Registered only for this test and restored in finally.
        DartsApi.register(UserInfoApi.UserInfoService2::class.java, service)
        try {
            // Trace for 7, 8 and 9: user 8 comes from the cache first, then 7 and 9 are fetched
            // together in one request. That gives u8, u7, u9, and the recorded requests hold just
            // [7, 9].
            val users = UserApiDelegate.getQueryUserInfoObservable(mutableListOf(7L, 8L, 9L)).blockingFirst()
            assertEquals(listOf("u8", "u7", "u9"), users.map { it.nick })
            assertEquals(listOf(listOf(7L, 9L)), asked)

            // all cached: nothing is asked
            assertEquals(listOf("u8"), UserApiDelegate.getQueryUserInfoObservable(mutableListOf(8L)).blockingFirst().map { it.nick })
            // Still one request, because a list with only cached users asks for nothing.
            assertEquals(1, asked.size)
        } finally {
            DartsApi.register(UserInfoApi.UserInfoService2::class.java, before)
        }
    }
}
