/*
 * Resolves a scene loader for each integer play type by reflection over a fixed class-name table,
 * caches instances by type, and drives their lifecycle and UI loading. loadGameComponents and
 * reloadEntryView follow one path: check the cache, else build an instance, fall back to the
 * type-0 loader when a type cannot be resolved, then store and initialize the instance the first
 * time it enters the cache. currentType records the type of the last loadGameComponents call and
 * is handed to the next call as the previous type. The notify and reload methods send channel and
 * UI events to the manager's fragments that implement the listener interfaces, then to the
 * registry's global listener.
 */
package com.cydemex.mobile.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.duowan.mobile.dispatcher.ui.GameComponentLoader
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.games.GameSceneLoader
import app.gameapi.ServiceRegistry
import app.channel.event.ReloadUiListener as IMainSceneUi
import app.channel.event.JoinLeaveStatusListener as ISceneChannelStatus

class GameEntryDelegate {

    companion object {

    }

    /**
     * Starts at 0 and changes only in loadGameComponents; Java sees it as getLastPlayType, and
     * onDestroy uses it to choose which loader to terminate.
     */
    var currentType: Int = 0
        @JvmName("getLastPlayType") get
        private set


    // 缓存前面的类型
    private val loadedEntryPoints = mutableMapOf<Int, GameSceneLoader>()

    /**
     * Types 25 to 28 share one class, but each type gets its own instance because the cache
     * is keyed by type.
     */
    private val entryPointClassNames: Map<Int, String> = mapOf(
        8 to "com.yy.love.multi.party.GameEntryPoint",
        24 to "com.yy.love.singlevideo.GameEntryPoint",
        2 to "com.yy.love.midatia.GameEntryPoint",
        18 to "com.yy.love.multi.midatia.GameEntryPoint",
        7 to "com.yy.love.allador.GameEntryPoint",
        19 to "com.yy.love.multi.allador.GameEntryPoint",
        0 to "com.yy.love.engagement.GameEntryPoint",
        25 to "com.yy.love.newmulti.GameEntryPoint",
        26 to "com.yy.love.newmulti.GameEntryPoint",
        27 to "com.yy.love.newmulti.GameEntryPoint", 28 to "com.yy.love.newmulti.GameEntryPoint"
    )

    /**
     * Replaces a failed lookup with the type-0 loader, which is also looked up in the cache first;
     * if type 0 cannot be resolved either it throws, so callers get a non-null loader or an
     * exception.
     */
    private fun requireEntryPoint(entryPoint: GameSceneLoader?): GameSceneLoader {
        if (entryPoint == null) {
            Logger.warn("GameEntryDelegate", "未注册该模板，将渲染默认模板")
            // 回退到类型 0 的默认模板
            return loadEntryPoint(
                0
            )
                ?: throw RuntimeException("未设置默认模板?请检查")
        }

        return entryPoint
    }

    /**
     * Returns the cached instance for the type, or builds one through its public no-arg
     * constructor. Returns null if the type has no class name, the class is not a GameSceneLoader, or
     * reflection throws (logged). A new instance is not cached here; callers store it.
     */
    private fun loadEntryPoint(type: Int): GameSceneLoader? {
        var entryPoint = loadedEntryPoints[type]
        if (entryPoint != null) {
            return entryPoint
        }

        try {
            val className: String? = entryPointClassNames[type]
            if (className == null) {
                Logger.warn("GameEntryDelegate", "game type $type no register")
                return entryPoint
            }

            // getConstructor finds only a public no-arg constructor. A missing constructor throws
            // NoSuchMethodException and an unknown class throws ClassNotFoundException; both are
            // caught below and leave entryPoint null, and the as? cast gives null for a class that
            // is not a GameSceneLoader.
            entryPoint = Class.forName(className)?.let { clazz ->
                clazz.getConstructor().apply {
                    isAccessible = true
                }.newInstance()
            } as? GameSceneLoader

            if (entryPoint == null) {
                Logger.error("GameEntryDelegate", "loadGameComponents error: should implements IGameEntryPoint")
            }

        } catch (ex: Exception) {
            Logger.exception("GameEntryDelegate", ex)
        }

        return entryPoint
    }


    /**
     * Callers invoke this once per instance, when it first enters the cache; a null loader is
     * skipped.
     */
    private fun initializeEntryPoint(entryPoint: GameSceneLoader?) {
        val tag = "GameEntryDelegate"

        Logger.debug(tag, "onCreate")
        entryPoint?.initialize()
    }

    private fun terminateEntryPoint(entryPoint: GameSceneLoader?) {
        val tag = "GameEntryDelegate"

        Logger.debug(tag, "onDestroy")
        entryPoint?.onTerminal()
    }

    /**
     * Asks the resolved loader for its fragment config, passing the new type and the previous
     * currentType, then stores the new type. Example: calls with 8 and then 2 give
     * loadGameConfig(8, 0), then loadGameConfig(2, 8).
     */
    fun loadGameComponents(type: Int): FragmentConfig? {
        val entryPoint = requireEntryPoint(
            loadEntryPoint(type)
        )
        // Caching depends on containsValue rather than the key. A fallback already cached under
        // type 0 is reused without being stored under this type or initialized again, while a
        // newly built fallback is stored under the requested type.
        if (!loadedEntryPoints.containsValue(entryPoint)) {
            loadedEntryPoints[type] = entryPoint
            initializeEntryPoint(entryPoint)
        }

        val gameConfig = entryPoint.loadGameConfig(type, currentType)
        currentType = type
        return gameConfig
    }


    /**
     * Resolves the loader the same way as loadGameComponents but leaves currentType unchanged,
     * then lets the loader inflate its main scene UI into the container.
     */
    fun reloadEntryView(
        layoutInflater: LayoutInflater,
        mContainerView: FrameLayout,
        type: Int, fragmentManager: FragmentManager,
        arguments: Bundle?
    ) {
        val entry = loadEntryPoint(type)

        Logger.info("GameEntryDelegate", "loadMainSceneUi entry:$entry")

        val entryPoint: GameSceneLoader = requireEntryPoint(
            entry
        )


        if (!loadedEntryPoints.containsValue(entryPoint)) {
            // Terminates the instance cached under this type, if any, before the slot is replaced;
            // the ?. call does nothing when the slot is empty.
            terminateEntryPoint(
                loadedEntryPoints[type]
            )

            loadedEntryPoints[type] = entryPoint
            initializeEntryPoint(entryPoint)
        }

        // A false return means the loader did not build the UI, so GameComponentLoader loads it by
        // type into the container's view id.
        if (!entryPoint.loadMainSceneUi(layoutInflater, mContainerView, fragmentManager, arguments)) {
            // 入口未处理时由 GameComponentLoader 加载
            GameComponentLoader.loadMainSceneUi(
                type, fragmentManager,
                mContainerView.id, arguments
            )
        }
    }

    fun onCreate() {
        Logger.info("GameEntryDelegate", "onCreate")
    }

    /**
     * Terminates only the loader for currentType; loaders cached under other types get no
     * onTerminal call here, and the cache is not cleared.
     */
    fun onDestroy() {
        // clean up
        Logger.info("GameEntryDelegate", "onDestroy")

        terminateEntryPoint(
            loadEntryPoint(currentType)
        )
    }

    // 通知界面加入频道的进度状态
    fun notifyJoinChannelProgressStatus(fragmentManager: FragmentManager) {
        Logger.info("GameEntryDelegate", "[onNotifyJoinChannelProgressStatus] notify onJoinChannelProgressStatus#onResetUiState")
        // fragmentManager.fragments lists only fragments added to this manager, so child fragments
        // nested inside them are not notified.
        fragmentManager.fragments
            .filterIsInstance<ISceneChannelStatus>()
            .forEach(ISceneChannelStatus::onJoinChannelProgressStatus)

        // The global listener is called after the fragments and is skipped when the registry
        // returns null.
        ServiceRegistry.getEventListener()?.onJoinChannelProgressStatus(fragmentManager)
    }

    // 通知界面准备离开频道
    fun notifyReadyLeaveChannelStatus(fragmentManager: FragmentManager) {
        Logger.info("GameEntryDelegate", "[onNotifyReadyLeaveChannelStatus] notify ISceneChannelStatus#onReadyLeaveChannelStatus")
        fragmentManager.fragments
            .filterIsInstance<ISceneChannelStatus>()
            .forEach(ISceneChannelStatus::onReadyLeaveChannelStatus)

        ServiceRegistry.getEventListener()?.onReadyLeaveChannelStatus(fragmentManager)
    }

    fun reloadMainSceneUi(type: Int, fragmentManager: FragmentManager, arguments: Bundle?) {
        Logger.info("GameEntryDelegate", "[reloadMainSceneUi] notify IMainSceneUi#onResetUiState")
        // Each matching fragment reloads with the same type and arguments; no loader is resolved
        // or created here, unlike in reloadEntryView.
        fragmentManager.fragments
            .filterIsInstance<IMainSceneUi>()
            .forEach {
                it.onReloadUi(
                    type,
                    arguments
                )
            }

        ServiceRegistry.getEventListener()?.onReloadUi(fragmentManager, type, arguments)
    }
}
