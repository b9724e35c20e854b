/*
 * Turns the actions of a FragmentConfig into component changes on a ComponentLoadConfig, then
 * hands that config to ComponentsConfigLoadManager. Each action's location picks one of two
 * outcomes. Some locations name a container view, where the action's fragment is added as a
 * TopComponent or the component there is removed. Others post a bus event that shows or hides the
 * open-game container or the second multi-video level. Events are posted while the loop runs, so
 * they go out before the config is loaded.
 */
package com.duowan.cydemex.model

import event.mv.NewMvSecondaryLoadEvent
import app.game.model.OpenGameLoadEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.loadconfig.ComponentLoadConfig
import com.cydemex.mobile.arch.loadconfig.ComponentsConfigLoadManager

/**
 * GameSdk组件加载器
 *
 */
internal class GameSdkComponentLoader(private val fragmentConfig: FragmentConfig) {

    /**
     * Posts OpenGameLoadEvent on the plugin bus, so the container's owner reacts through the bus
     * rather than through this loader's config.
     */
    private fun toggleOpenGameContainer(visible: Boolean) {
        LogInjectManager.info("Inject_GameSdkComponentLoader", "toggleOpenGameContainer", visible)
        com.yy.mobile.util.log.Logger.info("GameSdkComponentLoader", "toggleOpenGameContainer %s", visible)
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(OpenGameLoadEvent(visible))
    }

    fun loadConfig(config: ComponentLoadConfig) {
        LogInjectManager.info("Inject_GameSdkComponentLoader", "loadConfig", config)
        // Actions are handled in list order, so two actions for the same location, such as an add
        // then a remove at location 4, reach the config in that order.
        for (it in fragmentConfig.getActions()) {
            // map the action's location code to its container view
            val viewId :Int?= when(it.location){
                4-> R.id.publish_lover

                5 ->R.id.count_down

                6 ->R.id.candidate_layout

                10 ->R.id.cydemex_extra_control_area

                // Locations 15 and 16 yield no view id, so the add/remove branch below skips them
                // and their isAdd flag only drives an event.
                15 -> {
                    toggleOpenGameContainer(it.isAdd)
                    null
                }
                16 -> {
                    com.yy.mobile.util.log.Logger.debug("GameSdkComponentLoader", "NEWMVLEVEL2 ${it.isAdd}")
                    val newMvSecondaryLoadEvent = NewMvSecondaryLoadEvent(it.isAdd)
                    // The event is stored in TopComponent.pendingMultiVideoEvent as well as
                    // posted, and a later action at location 16 overwrites it.
                    TopComponent.pendingMultiVideoEvent = newMvSecondaryLoadEvent
                    (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(newMvSecondaryLoadEvent)
                    null
                }
                else ->null
            }
            // Unknown locations also yield null and are skipped without a log.
            if(null!=viewId) {
                if (it.isAdd) {
                    config.addFragment(
                        it.fragment, TopComponent::class.java, viewId, it.replace,true
                    )
                } else {
                    config.removeComponent(
                        viewId, TopComponent::class.java
                    )
                }
            }
        }

        // Loading runs once, after every action has been queued on the config.
        ComponentsConfigLoadManager.loadConfig(config)
    }

}
