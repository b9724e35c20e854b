/*
 * Entry point that accepts play types 25 to 28 and answers the game-config and child-scene
 * requests with the same config. loadGameConfig calls loadChildSceneUi, which calls
 * loadComponents. loadComponents checks isValidLoad again, so an unsupported play type yields null
 * rather than a config. The main scene UI is not built here: loadMainSceneUi only clears the
 * container and returns false.
 */
package com.yy.love.newmulti

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.log.LogFacade
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.games.BaseGameEntryPoint

@Keep
class GameEntryPoint : BaseGameEntryPoint() {
    companion object {
        private const val TAG = "GameEntryPoint-newmulti"
    }

    override fun initialize() {
        LogFacade.info(TAG, "initialize")
    }

    /**
     * Both checks must pass, and the && short-circuits. For example, 29 is rejected without
     * calling super, while 26 is still rejected if super refuses it.
     */
    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        // play types handled by this entry
        return (newPlayType == 25
                || newPlayType == 26
                || newPlayType == 27
                || newPlayType == 28) && super.isValidLoad(newPlayType, lastPlayType)
    }

    /**
     * @param newPlayType  当前玩法类型
     * @param lastPlayType 前一个玩法类型
     */
    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        LogFacade.info(TAG, "loadChildSceneUi")
        return loadComponents(newPlayType, lastPlayType)
    }

    /**
     * @param newPlayType  当前玩法类型
     * @param lastPlayType 前一个玩法类型
     */
    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        LogFacade.info(TAG, "loadGameConfig $newPlayType $lastPlayType")
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    /**
     * Both public loaders reach this method, so this is where the rejection takes effect: callers
     * get null for a rejected pair.
     */
    private fun loadComponents(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        if (!isValidLoad(newPlayType, lastPlayType)) {
            LogFacade.warn(TAG, "loadComponents failed, since valid load")
            return null
        }
        LogFacade.info(TAG, "loadComponents")
        // remove action 15 from the default config and add action 16
        val componentConfig = FragmentConfig(newPlayType)
                .removeAction(15)
                .addAction(16)
        // A new FragmentConfig is built on each call, so callers never share an instance.
        return componentConfig
    }

    override fun loadMainSceneUi(layoutInflater: LayoutInflater,
                                 containerView: FrameLayout?,
                                 fragmentManager: FragmentManager,
                                 fragmentParams: Bundle?): Boolean {
        LogFacade.info(TAG, "loadMainSceneUi")
        // A null container is allowed; then nothing is cleared.
        if (containerView != null) {
            containerView.removeAllViews()
        }
        // Returns false whether or not a container was given.
        return false
    }

    override fun onTerminal() {
        // The base termination runs before the log line.
        super.onTerminal()
        LogFacade.info(TAG, "onTerminal")
    }
}
