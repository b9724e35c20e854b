/*
 * UI component for the server-wide broadcast effect. It inflates the effect layout, builds a
 * BcViewQueueController that draws into the root view, and registers a gift icon and name provider
 * in the shared BcResourceCenter. The component's pause, destroy and channel-clear events are
 * forwarded to that controller, and calls before a controller exists do nothing.
 */
package com.cydemex.mobile.gift.bcplane

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.log.Logger
import app.channel.events.ChannelClearListener
import services.ServiceLocator
import app.gift.GiftInfoProvider

/**
 * YYLove全Service广播大Plane特效动画
 */
class CydeMexAllServiceEffectComponent : Component<MvpPresenter<MvpView>, MvpView>(), ChannelClearListener {
    /**
     * 播放入口
     */
    private var controller: BcViewQueueController? = null

    override fun onChannelClear() {
        LogInjectManager.info("Inject_CydeMexAllServiceEffectComponent", arrayOf("onChannelClear"))
        Logger.info("CydeMexAllServiceEffectComponent", "onChannelClear")
        controller?.onChannelClear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogInjectManager.info("Inject_CydeMexAllServiceEffectComponent", arrayOf("onCreateView", inflater, container, savedInstanceState))
        val view = inflater.inflate(R.layout.cydemex_fragment_all_service_effect_layout, container, false)
        // The controller is created only once, and only while a context is attached. If the view
        // is inflated again, the existing controller keeps drawing into the first view it was
        // given.
        if (controller == null && context != null) {
            val context = requireContext()
            controller = BcViewQueueController(context, view as ViewGroup)
        }
        // Registered on every onCreateView, replacing any earlier provider. The GiftInfoProvider
        // service is looked up on each call, and the ids are widened to Long. The result is null
        // if that service is not available.
        BcResourceCenter.getInstance().setResourceProvider(object : BcResourceCenter.GiftResourceProvider {
            override fun getGiftIcon(id: Int): String? {
                LogInjectManager.info("Inject_CydeMexAllServiceEffectComponent\$onCreateView\$1", arrayOf("getGiftIcon", id))
                return ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftIcon(id.toLong())
            }

            override fun getGiftName(id: Int): String? {
                LogInjectManager.info("Inject_CydeMexAllServiceEffectComponent\$onCreateView\$1", arrayOf("getGiftName", id))
                return ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftName(id.toLong())
            }
        })
        return view
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_CydeMexAllServiceEffectComponent", arrayOf("onDestroy"))
        super.onDestroy()
        // The controller is kept after destroy. Later calls reach a controller whose player is
        // already null.
        controller?.onDestroy()
    }

    override fun onPause() {
        LogInjectManager.info("Inject_CydeMexAllServiceEffectComponent", arrayOf("onPause"))
        super.onPause()
        controller?.onPause()
    }

    companion object
}
