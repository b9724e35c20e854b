/*
 * Adds and removes live-streaming UI pieces for the LiveComponentManager contract by queuing
 * changes on DynamicLoadManager and applying each batch with submit(). Most methods first ask
 * LiveCameraController whether the plugin is active and do nothing when it is not. Adds that load
 * anchor fragments call LiveInjectHelper.injectApi() first so LiveAnchorApi2 can supply them. The
 * my-live pair also reports start and stop to GameApi.optionalLiveApi through GameSdk's parent
 * fragment manager. onLinkReqControlEvent asks for microphone and camera permission on the top
 * activity and lets the caller continue in every result branch.
 */
package com.duowan.cydemex.gamesdk

import services.ServiceLocator
import app.camera.LiveCameraController
import app.gameapi.GameApi
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import com.yy.core.permissionutils.PermissionUtils
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi2
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.utils.ToastUtils
import com.duowan.cydemex.common.log.MLog
import com.yy.peiwan.util.GlobleActivityManager
import com.cydemex.dreamer.live.LiveInjectHelper
import com.cydemex.gameapi.service.FragmentAddAction
import com.cydemex.gameapi.service.FragmentRemoveAction
import com.cydemex.gameapi.service.LiveComponentManager
import com.cydemex.mobile.arch.BottomLayerComponent
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.dlc.DynamicLoadItem
import com.cydemex.mobile.arch.dlc.DynamicLoadManager
import com.cydemex.mobile.beautyfilter.LoveBeautifyFilterComponent

class MultiLiveApiImpl : LiveComponentManager {

    override fun onLinkReqControlEvent(callback: () -> Unit) {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("onLinkReqControlEvent", callback))
        /**
         * 走权限弹框流程
         */
        BasicConfig.getInstance().appContext?.let {
            val topActivity = GlobleActivityManager.lifeCallback.topActivity
            // A permission dialog needs a foreground activity, so without one a retry toast is
            // shown and the return leaves the method without calling callback.
            if (topActivity == null) {
                ToastUtils.show(R.string.str_err_retry_connect)
                return
            }
            // All three result lambdas call callback, so the caller proceeds whatever the user
            // chooses; only the first and third also log which path was taken.
            PermissionUtils.requestRecordAudioAndCameraManager(topActivity, {
                callback()
                MLog.info(
                    "LoveLiveBaseCore",
                    "onLinkReqControlEvent add microphone permission"
                )
            }, {
                callback()
            }, {
                MLog.info(
                    "LoveLiveBaseCore",
                    "onLinkReqControlEvent go settings"
                )
                callback()
            })
        }
    }

    /**
     * Returns at once while the live room layer is hidden; otherwise it does work only when the
     * plugin is active.
     */
    override fun addMyLiveComponent(action: FragmentAddAction) {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("addMyLiveComponent", action))
        // 处于隐藏状态
        if (LovePluginComponentModel.getInstance().isCurrentLiveRoomLayerHidden) {
            return
        }
        val model = ServiceLocator.get(LiveCameraController::class.java)
        // 移动直播是否已经被激活
        if (model.isMelveTecPluginActived()) {
            // 初始化直播
            LiveInjectHelper.injectApi()
            // fragment is null when no LiveAnchorApi2 is registered, and it is still handed to
            // DynamicLoadItem as is.
            val fragment = ServiceLocator.get(LiveAnchorApi2::class.java)?.getMyLiveComponent()
            MLog.info("LoveLiveBaseCore", "addMyLiveComponent")
            // Places the fragment under BottomLayerComponent in the my_live_component container;
            // removeMyLiveComponent removes by that same class and id, so the two must stay in
            // step.
            DynamicLoadManager.getInstance()
                .addItem(
                    DynamicLoadItem(
                        fragment,
                        BottomLayerComponent::class.java,
                        R.id.cydemex_mobile_my_live_component,
                        true,
                        false
                    )
                )
                .submit()

            // ret is null when either parentFragmentManager or optionalLiveApi is missing, so the
            // single error log below covers both cases.
            val ret = GameSdk.parentFragmentManager?.let {
                GameApi.optionalLiveApi?.onStartLive(it)
            }
            if (ret == null) {
                MLog.error("LoveLiveBaseCore", "addMyLiveComponent bug fragmentManager null")
            }
        }
    }

    /**
     * Unlike the add path, there is no hidden-layer check here, only the plugin-active check.
     */
    override fun removeMyLiveComponent(removeAction: FragmentRemoveAction) {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("removeMyLiveComponent", removeAction))
        val model = ServiceLocator.get(LiveCameraController::class.java)
        // 插件已经被激活
        if (model.isMelveTecPluginActived()) {
            DynamicLoadManager.getInstance()
                .removeComponent(BottomLayerComponent::class.java, R.id.cydemex_mobile_my_live_component)
                .submit()

            // Mirrors addMyLiveComponent: onStopLive is reached only when both the fragment
            // manager and optionalLiveApi are present.
            val ret = GameSdk.parentFragmentManager?.let {
                GameApi.optionalLiveApi?.onStopLive(it)
            }
            if (ret == null) {
                MLog.error("LoveLiveBaseCore", "removeMyLiveComponent bug fragmentManager null")
            }
        }
    }

    /**
     * Unlike addMyLiveComponent, this add does not check whether the live room layer is hidden.
     */
    override fun addLiveLinkComponent() {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("addLiveLinkComponent"))
        val model = ServiceLocator.get(LiveCameraController::class.java)
        if (model.isMelveTecPluginActived()) {
            // 初始化直播
            LiveInjectHelper.injectApi()
            // The preview component goes into TopComponent's link_req_container, the id
            // removeLiveLinkComponent uses.
            val fragment = ServiceLocator.get(LiveAnchorApi2::class.java)?.getPreviewComponent()
            MLog.info("LoveLiveBaseCore", "addLiveLinkComponent fragment = $fragment")
            DynamicLoadManager.getInstance()
                .addItem(
                    DynamicLoadItem(
                        fragment,
                        TopComponent::class.java,
                        R.id.cydemex_link_req_container,
                        true,
                        false
                    )
                )
                .submit()
        }
    }

    /**
     * Has no plugin-active check, so the removal is queued and submitted in every case.
     */
    override fun removeLiveLinkComponent() {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("removeLiveLinkComponent"))
        DynamicLoadManager.getInstance()
            .removeComponent(TopComponent::class.java, R.id.cydemex_link_req_container)
            .submit()
    }

    override fun addFilterComponent() {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("addFilterComponent"))
        val model = ServiceLocator.get(LiveCameraController::class.java)
        // 插件已经被激活
        if (model.isMelveTecPluginActived()) {
            MLog.info("LoveLiveBaseCore", "addFilterComponent")
            // addClass passes the component class rather than an instance, and apply keeps submit
            // on the same manager that queued it.
            DynamicLoadManager.getInstance().apply {
                addClass(
                    LoveBeautifyFilterComponent::class.java,
                    TopComponent::class.java,
                    R.id.love_beauty_filter_layout,
                    false
                )
                submit()
            }
        }
    }

    override fun removeFilterComponent() {
        LogInjectManager.info("Inject_MultiLiveApiImpl", arrayOf("removeFilterComponent"))
        val model = ServiceLocator.get(LiveCameraController::class.java)
        // 插件已经被激活
        if (model.isMelveTecPluginActived()) {
            MLog.info("LoveLiveBaseCore", "removeFilterComponent")
            DynamicLoadManager.getInstance().apply {
                // Uses the same TopComponent class and love_beauty_filter_layout id as
                // addFilterComponent so the added filter is the one removed.
                removeComponent(TopComponent::class.java, R.id.love_beauty_filter_layout)
                submit()
            }
        }
    }

}
