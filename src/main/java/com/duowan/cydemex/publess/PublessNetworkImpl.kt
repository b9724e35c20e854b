/*
 * Connects the config center's Network interface to the core protocol service. extractKey turns a
 * MobConfigKey into a request message carrying device and network details, and performNetwork
 * sends that message and waits on the RxBus for the matching response, which it turns into a
 * MobConfigValue.
 */
package com.duowan.cydemex.publess


import com.duowan.yylove.publess.EntCoreSvcModel
import com.duowan.yylove.publess.IEntCoreProtocol_Ok_EventArg
import android.os.Build

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.publess.yyprotocol.core.Int64
import com.duowan.cydemex.util.MarketUtils
import com.duowan.cydemex.util.NetworkUtils
import com.example.configcenter.MobConfigKey
import com.example.configcenter.MobConfigValue
import com.example.configcenter.Network
import com.yy.mobile.RxBus

import io.reactivex.Single

class PublessNetworkImpl : Network<ConfigProtocol.MobConfigRequestMsg> {

    /**
     * Emits from the first response of the request's business code on the bus after
     * subscription, then stops listening.
     */
    override fun performNetwork(req: ConfigProtocol.MobConfigRequestMsg): Single<MobConfigValue> {

        // Send the request once subscribed, then take the first response from the bus
        return RxBus.getDefault()
                .register(IEntCoreProtocol_Ok_EventArg::class.java)
                .doOnSubscribe({
                    // Runs once per subscription, so each subscriber sends its own request and
                    // nothing is sent until someone subscribes.
                    EntCoreSvcModel.sendReq(req)
                })
                .filter { it.resp.bssCode == req.bssCode }
                .map({
                    MobConfigValue(
                            it.resp.bssCode,
                            it.resp.bssVersion.toLong(),
                            it.resp.extendInfo.apply {
                                // Merges configs into the response's own extendInfo map in place,
                                // so a config key equal to an extendInfo key replaces that entry.
                                putAll(it.resp.configs)
                            }
                    )
                })
                .firstOrError()

    }

    override fun extractKey(key: MobConfigKey): ConfigProtocol.MobConfigRequestMsg {
        val msg = ConfigProtocol.MobConfigRequestMsg()
        msg.bssCode = key.bssCode
        msg.bssVersion = Int64(key.bssVersion)
        msg.bssMode = "all"
        msg.version = "3.9.1"
        msg.client = "android"
        msg.osVersion = Build.VERSION.RELEASE
        // market and isp stay null when applicationContext is null.
        msg.market = GlobalAppManager.application.applicationContext?.let { MarketUtils.getChannelID(it) }
        msg.net = NetworkUtils.getNetworkTypeName()
        msg.isp = GlobalAppManager.application.applicationContext?.let { NetworkUtils.getOperator(it) }
        msg.model = Build.MODEL

        return msg
    }
}
