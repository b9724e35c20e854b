/*
 * Checks the gift panel's data layer against the app's shared singletons. The seal fetcher turns
 * props replies posted on the event bus into SealListUpdateEvent lists. The tab provider changes
 * its row when the danmu game flag flips. The effect API fills mp4 keys from the broadcast and a
 * substituted user cache, and the gift provider answers seat questions for the compere. All of
 * this state lives for the whole process, so each test undoes what it sets, either in a finally
 * block or through the @After hook that re-registers the user cache taken when the instance was
 * built.
 */
package com.cydemex.dreamer.quadelio

import app.gift2.GiftTargetOptions
import android.os.Looper
import app.proto.PropsItem
import com.cydemex.dreamer.quadelio.effect.GiftEffectApiImpl
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.ZyUserInfo
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf
import userinfo.CachedUserInfo
import userinfo.UserInfoCacheApi
import app.proto.PropsTextInfo
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.rewardProvider.GiftProviderImpl
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import gift.props.PropsResponse
import giftevent.SealListUpdateEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift panel's data: the seal tab's gift list and who a gift goes to, on the start's models. */
@RunWith(RobolectricTestRunner::class)
class QuadeLioDataTest {

    /**
     * Read while the instance is built, before any test body runs, so it holds whatever cache the
     * start registered, possibly null. JUnit builds a fresh instance for each test, so each test
     * restores its own snapshot.
     */
    private val userCacheBefore = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)

    /**
     * Only the effect-keys test replaces the cache, but the restore runs after every test, so a
     * failed assertion there cannot leave the stub in place for later tests.
     */
    @After
    fun putTheUserCacheBack() {
        DartsApi.register(UserInfoCacheApi::class.java, userCacheBefore)
    }

    /** A seal props reply becomes the seal tab's gift list, in order, with the panel's names. */
    @Test
    fun sealPropsReplyBecomesTheSealTabList() {
        val lists = ArrayList<List<GiftShowInfo>>()
        // Subscribed before any reply is posted. Each SealListUpdateEvent appends its list, so
        // lists.size counts how many replies became updates.
        val sub = EventBus.getDefault().register(SealListUpdateEvent::class.java).subscribe { lists.add(it.list) }
        // Release sits in finally so it runs even if a post throws, and the fetcher started here
        // does not outlive the test.
        RevenueGiftDataFetcher.initialize()
        try {
            val seal = PropsItem().apply {
                propId = 7
                price = 250
                name = "seal"
                textInfo = PropsTextInfo().apply { tipText = "3s" }
            }
            // Round-trips the item through its byte form, so the fetcher gets an item parsed as if
            // from the wire rather than the object built above.
            val wrapped = PropsItem.parseFrom(PropsItem.toByteArray(seal))
            EventBus.getInstance().post(PropsResponse(0, "", arrayOf(wrapped), "http://cdn"))
            // A reply with no items and no base URL must still produce an update; it is the second
            // list checked below.
            EventBus.getInstance().post(PropsResponse(0, "", null, null))
        } finally {
            RevenueGiftDataFetcher.release()
            sub.dispose()
        }
        assertEquals(2, lists.size)
        val info = lists[0].single()
        assertEquals(7L, info.id)
        assertEquals("http://cdn/7.png", info.icon)
        assertEquals("seal", info.name)
        assertEquals("2.5Y币", info.priceDesc)
        assertEquals("3s", info.threeSecondsCombo)
        // a failed or empty reply clears the list rather than keeping the last one
        assertTrue(lists[1].isEmpty())
    }

    /** The tab row: gift first and package last; the danmu game's tab shows only while the game is open. */
    @Test
    fun tabRowFollowsTheOpenGame() {
        val tabs = LovePanelTabDataProvider()
        // Seal is filtered out so its presence does not matter here; with the game closed, what
        // remains must be exactly Gift then Package.
        assertEquals(listOf(GiftTabEnum.Gift, GiftTabEnum.Package), tabs.getGiftTabData().map { it.tab }.filter { it != GiftTabEnum.Seal })
        // The same provider is asked again after the flag flips, so its row must reflect the flag
        // at call time; finally clears the shared flag.
        RevenueGiftDataFetcher.setDanmuGameOpen(true)
        try {
            val row = tabs.getGiftTabData()
            assertEquals(GiftTabEnum.DAMUGAME, row[1].tab)
            assertEquals(1, GiftTabEnum.DAMUGAME.getIndex())
            // The enum's indexes follow the open row, so with four tabs Package's index is 3.
            assertEquals(row.size - 1, GiftTabEnum.Package.getIndex())
        } finally {
            RevenueGiftDataFetcher.setDanmuGameOpen(false)
        }
    }

    /** An mp4 gift effect's keys: the broadcast's nick wins, the rest come from the user cache. */
    @Test
    fun effectKeysTakeNicksAndAvatarsOfSenderReceiverAndCompere() {
        // Only getCacheUserInfo answers, and it derives nick and avatar from the uid (uid 2 gives
        // "n2" and "a2"), so the expected map shows which value came from the cache; the Single
        // lookups return null.
        DartsApi.register(UserInfoCacheApi::class.java, object : UserInfoCacheApi {
            override fun getUserInfo(uid: Long): Single<CachedUserInfo>? = null
            override fun getUserInfo(uid: Long, level: UserLevel): Single<ZyUserInfo>? = null
            override fun getUserInfos(uids: List<Long>, level: UserLevel): Single<List<ZyUserInfo>>? = null
            override fun getCacheUserInfo(uid: Long) = ZyUserInfo(uid = uid, nick = "n$uid", avatar = "a$uid")
        })
        val gift = GiftNormalReceiveBroadInfo().apply {
            senderuid = 1
            recveruid = 2
            sendernickname = "Sender"
            // The compere's uid comes from this JSON string: micCompere "3" yields "n3" for the
            // compere nick key.
            expand = "{\"micCompere\":\"3\"}"
        }
        val effect = LovePluginGiftProto.EffectInfo().apply {
            pelbeZaKeys = mapOf<String, Any>("mp4_ext_user_nick" to "k1", "mp4_ext_recv_nick" to "k2",
                "mp4_ext_recv_avatar" to "k3", "mp4_ext_compere_nick" to "k4")
        }
        // test() subscribes a TestObserver. The loop below sleeps 10 ms and drains the main looper
        // until a value arrives or 30 seconds pass.
        val keys = GiftEffectApiImpl().parseMp4Keys(gift, effect).test()
        val end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30)
        while (keys.valueCount() == 0 && System.nanoTime() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The sender nick is "Sender" from sendernickname, not the cache's "n1"; the receiver's
        // keys come from uid 2 and the compere's from uid 3.
        assertEquals(mapOf("mp4_ext_user_nick" to "Sender", "mp4_ext_recv_nick" to "n2",
            "mp4_ext_recv_avatar" to "a2", "mp4_ext_compere_nick" to "n3"),
            keys.values().single().associate { it.kName to it.value })
    }

    /** The Darts seat provider answers through the play type's provider: the compere is the compere. */
    @Test
    fun seatProviderNamesTheCompere() {
        // The compere uid is read from the live engagement model, so the provider is checked
        // against whatever the start set.
        val compere = LoveModelManager.getModelNullable(LoveEngagementModel::class.java).compereUid
        val provider = GiftProviderImpl()
        assertEquals(GiftTargetOptions.compereIndex, provider.querySeatItemIndexByUid(compere))
        assertEquals("主持人", provider.queryTargetSeatNameByUid(compere))
        assertEquals(compere, provider.queryTargetCompereByUid(compere))
        // blockingFirst holds the test thread until the observable emits its first value.
        assertEquals(0L, provider.contractCompereUid.blockingFirst())
    }
}
