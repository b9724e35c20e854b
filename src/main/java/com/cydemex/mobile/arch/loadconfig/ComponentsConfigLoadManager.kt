/*
 * Applies each play type's component configuration to the shared DynamicLoadManager. loadConfig
 * drops add items whose container is also in the remove list, tags the rest with the play type,
 * and queues them. It then queues the explicit removals and, when the play type changed, the
 * containers of the previous configuration that the new one no longer lists. Finally it submits
 * the batch and remembers the configuration for the next diff. reset clears the manager and
 * forgets that configuration.
 */
package com.cydemex.mobile.arch.loadconfig

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.mobile.arch.dlc.DynamicLoadItem
import com.cydemex.mobile.arch.dlc.DynamicLoadManager

object ComponentsConfigLoadManager {

    private const val TAG = "ComponentsConfigLoadManager"

    /**
     * The configuration applied by the previous loadConfig. A null value, at startup or after
     * reset, skips the play-type diff.
     */
    private var lastConfig: ComponentLoadConfig? = null


    /**
     * 要删除的容器列表:有区别的wg 但是新wg  列表中没有容器id
     */
    private fun filterDiffRemovedComponents(
        curConfig: ComponentLoadConfig,
        lastConfig: ComponentLoadConfig
    ): List<DynamicLoadItem> {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("filterDiffRemovedComponents", curConfig, lastConfig))
        // The same play type keeps its containers, so nothing beyond the explicit removeList is
        // removed.
        if (curConfig.playType == lastConfig.playType) {
            return emptyList()
        }
        val result = mutableListOf<DynamicLoadItem>()
        lastConfig.addList.forEach { item ->
            val containerIds = curConfig.addList.asSequence().map {
                LogInjectManager.info("Inject_ComponentsConfigLoadManager\$filterDiffRemovedComponents\$1\$1", arrayOf<Any?>("invoke", it))
                it.containerId
            }
            if (!containerIds.contains(item.containerId)) {
                result.add(item)
            }
        }

        return result
    }


    /**
     * 新wg中去掉容器在removeList中的项
     */
    private fun filterInRemoveList(newConfig: ComponentLoadConfig): List<DynamicLoadItem> {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("filterInRemoveList", newConfig))
        val result = mutableListOf<DynamicLoadItem>()
        newConfig.addList.forEach { item ->
            if (newConfig.removeList.none { it.containerId == item.containerId }) {
                result.add(item)
            }
        }
        return result
    }

    private fun removeComponents(
        dynamicLoadManager: DynamicLoadManager,
        removeList: List<DynamicLoadItem>
    ) {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("removeComponents", dynamicLoadManager, removeList))
        com.yy.mobile.util.log.Logger.debug(TAG, "removeComponents:")
        removeList.forEach {
            com.yy.mobile.util.log.Logger.debug(TAG, "item:$it")
            dynamicLoadManager.removeItem(it)
        }
    }


    /**
     * 加载新wg
     */
    private fun addComponents(
        dynamicLoadManager: DynamicLoadManager,
        filteredAddList: List<DynamicLoadItem>
    ) {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("addComponents", dynamicLoadManager, filteredAddList))
        com.yy.mobile.util.log.Logger.debug(TAG, "addComponents:")
        // Clears pending lazy additions first, so items queued by an earlier configuration but not
        // yet added are discarded.
        dynamicLoadManager.clearLazyAddList()
        filteredAddList.forEach {
            com.yy.mobile.util.log.Logger.debug(TAG, "item:$it")
            dynamicLoadManager.addItem(it)
        }
    }

    private fun submitComponents(dynamicLoadManager: DynamicLoadManager) {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("submitComponents", dynamicLoadManager))
        dynamicLoadManager.submit()
    }

    /**
     * 新的wg要加入 要删除的wg要除去
     * 玩法不同时候根据lastConfig做一些容器的remove
     */
    fun loadConfig(newConfig: ComponentLoadConfig) {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("loadConfig", newConfig))
        com.yy.mobile.util.log.Logger.debugFormat(TAG, "newConfig:%s", newConfig)
        val dynamicLoadManager = DynamicLoadManager.getInstance()
        // Example: last playType 1 had containers A and B; the new playType 2 adds A and C and
        // removes C. Only A is added, C is removed explicitly, and B is removed by the diff.
        val filteredAddList = filterInRemoveList(newConfig)
        filteredAddList.forEach {
            it.bindTypeId = newConfig.playType
        }
        addComponents(dynamicLoadManager, filteredAddList)
        removeComponents(dynamicLoadManager, newConfig.removeList)
        lastConfig?.let {
            val diffList = filterDiffRemovedComponents(newConfig, it)
            removeComponents(dynamicLoadManager, diffList)
        }
        // Adds and removes are only queued until this submit, which applies them together.
        submitComponents(dynamicLoadManager)
        // Stored only after submit, so the next call diffs against this configuration.
        lastConfig = newConfig
    }

    fun reset() {
        LogInjectManager.info("Inject_ComponentsConfigLoadManager", arrayOf<Any?>("reset"))
        com.yy.mobile.util.log.Logger.info(TAG, "reset")
        DynamicLoadManager.getInstance().reset()
        lastConfig = null
    }
}
