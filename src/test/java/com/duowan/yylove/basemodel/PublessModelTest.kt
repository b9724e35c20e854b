/*
 * Checks that joining a channel makes the config model request the business config. Before each
 * test, MainSyncVLModelTask creates the models, and Publess is given a fake network that records
 * each requested bssCode and answers at once. After each test, a leave-channel event is posted and
 * the fake network is removed. The recorded codes are the only thing the test inspects.
 */
package com.duowan.yylove.basemodel

import android.os.Looper
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLeaveCurrentChannel_EventArgs
import com.example.configcenter.CacheKey
import com.example.configcenter.MobConfigKey
import com.example.configcenter.MobConfigValue
import com.example.configcenter.Network
import com.example.configcenter.Publess
import com.yy.mobile.RxBus
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's config model (PublessModel, created by the host module's model factory) refreshes the business config on each channel join. */
@RunWith(RobolectricTestRunner::class)
class PublessModelTest {

    /**
     * Filled by the fake network's extractKey, with one entry per key extracted, duplicates
     * included.
     */
    private val asked = ArrayList<String>()

    @Before
    fun models() {
        // Running the task directly creates the models without the full app start, so the config
        // model exists before the join is posted.
        MainSyncVLModelTask().run()
        Publess.performNetwork(object : Network<CacheKey> {
            override fun performNetwork(req: CacheKey): Single<MobConfigValue> =
                Single.just(MobConfigValue((req as Key).bssCode, 1, HashMap()))

            override fun extractKey(key: MobConfigKey): CacheKey = Key(key.bssCode).also { asked.add(key.bssCode) }
        })
    }

    private class Key(val bssCode: String) : CacheKey

    @After
    fun leave() {
        RxBus.getDefault().post(OnLeaveCurrentChannel_EventArgs())
        shadowOf(Looper.getMainLooper()).idle()
        Publess.performNetwork(null)
    }

    @Test
    fun aChannelJoinRefreshesTheBusinessConfig() {
        asked.clear()
        RxBus.getDefault().post(OnJoinChannelSuccess_EventArgs(1L, 5100L, 5101L))
        // Idling the main looper delivers the join event, and the work it triggers, before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(asked.contains(BssConfigs.MOBYY_BUSINESS.bssCode))
    }
}
