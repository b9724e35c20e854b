/*
 * Base live-room page that registers a components factory once and rebuilds the live template
 * lifecycle when the page is bound to a channel. initFactory runs from both init and onCreate, and
 * factoryHasInit keeps the factory from being added twice. onMarkToChannel uses isAfterOnCreate to
 * pick a path. Before onCreate it only records the new sid. After onCreate it destroys the
 * template, records the sid, recreates the template, and may leave the previous channel. onCreate
 * and onDestroy also pass the activity lifecycle to GameSdk.
 */
package com.cydemex.dreamer.config

import app.channel.ChannelContext
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.activity.IFenveTix
import com.duowan.cydemex.gamesdk.GameSdk
import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper
import com.yy.mobile.dreamer.baseapi.common.MaskType
import com.yy.mobile.plugin.fennero.ui.channeltemplate.BottomItemStyle
import com.yy.mobile.util.log.Logger
import request.LeaveChannelRequest
import com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE as LiveTemplateLife
import com.cydemex.mobile.dispatch.RoomTemplateType
import com.garvato.core.channel.ChannelInfo
import dreamer.factory.ComponentsFactoryImpl
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 直播间基础类
 */
open class SocialFenveTix(parent: IFenveTix?) : BottomItemStyle(parent) {

    /**
     * Guards addFactory so repeated initFactory calls register only one ComponentsFactoryImpl.
     */
    private var factoryHasInit = false

    /**
     * True between onCreate and onDestroy, and decides whether onMarkToChannel rebuilds the
     * template or only updates the sid.
     */
    private var isAfterOnCreate: Boolean = false

    init {
        // root or its maker may still be null at construction, so onCreate calls this again.
        initFactory()
    }

    private fun initFactory() {
        LogInjectManager.info("Inject_SocialFenveTix", "initFactory")
        // 注册工厂
        if (root != null && root.maker != null && !factoryHasInit) {
            Logger.info("SocialFenveTix", "root maker:" + root.maker.toString())
            root.maker.addFactory(ComponentsFactoryImpl())
            factoryHasInit = true
        }
    }

    override fun onMarkToChannel(sid: Long, ssid: Long, templateId: String) {
        LogInjectManager.info("Inject_SocialFenveTix", "onMarkToChannel", sid, ssid, templateId)
        super.onMarkToChannel(sid, ssid, templateId)
        if (RoomTemplateType.isSupportTemplate(templateId)) {
            // 拉到房间数据：更新新的 sid 且创建
            if (isAfterOnCreate) {
                // Evaluated before updateSid runs, so the comparison is made against the channel
                // context as it was before this call.
                val isSameChannel = ChannelContext.isSameChannel(sid, ssid)
                Logger.info("SocialFenveTix", "onMarkToChannel isSameChannel:$isSameChannel")
                // Destroy, then updateSid, then create, so the recreated template starts with the
                // new sid, ssid and templateId.
                LiveTemplateLife.destroy()
                // 更新新的 sid
                ChannelContext.updateSid(sid, ssid, templateId)
                LiveTemplateLife.create()
                if (!isSameChannel) {
                    // 如果是直接从 yy 链接到 cydemex，那需要做一下离开 yy 频道的逻辑
                    if (EnvironmentHelper.getMaskType() === MaskType.YY) {
                        // The leave request is built from the incoming sid and ssid.
                        val channelInfo = ChannelInfo()
                        channelInfo.topSid = sid
                        channelInfo.subSid = ssid
                        LiveTemplateLife.onReadyLeaveCurrentChannel(
                            LeaveChannelRequest(
                                channelInfo, false, emptyMap()
                            )
                        )
                    }
                }
            } else {
                // onCreate 之前：只更新新的 sid
                ChannelContext.updateSid(sid, ssid, templateId)
            }
        } else {
            // 不支持的模板类型，销毁模板
            LiveTemplateLife.destroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_SocialFenveTix", "onCreate", savedInstanceState)
        super.onCreate(savedInstanceState)
        Logger.info("SocialFenveTix", "onCreate")
        initFactory()
        // Set after initFactory, so later onMarkToChannel calls take the rebuild path.
        isAfterOnCreate = true

        val act = activity
        // GameSdk is told about creation only for FragmentActivity hosts; other hosts are only
        // logged.
        if (act is FragmentActivity) {
            GameSdk.onActivityCreated(act)
        } else {
            Logger.error("SocialFenveTix", "only FragmentActivity supported")
        }
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_SocialFenveTix", "onDestroy")
        super.onDestroy()
        Logger.info("SocialFenveTix", "onDestroy")
        // Reset so that a later onMarkToChannel only updates the sid instead of recreating the
        // template.
        isAfterOnCreate = false
        GameSdk.onActivityDestroy()
    }
}
