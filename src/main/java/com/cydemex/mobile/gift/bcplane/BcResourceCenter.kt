/*
 * Keeps one shared instance, created lazily, that passes gift icon and gift name lookups to
 * whichever GiftResourceProvider was registered last. Until a provider is set, or after it is
 * cleared with null, both lookups return null. Each call is logged before it is forwarded.
 */
package com.cydemex.mobile.gift.bcplane

import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * 为广播大Plane提供礼物图标和礼物名称
 */
class BcResourceCenter {
    interface GiftResourceProvider {
        fun getGiftIcon(id: Int): String?
        fun getGiftName(id: Int): String?
    }

    /**
     * Null until setResourceProvider is called. Each call replaces the previous provider instead
     * of adding to it.
     */
    private var resourceProvider: GiftResourceProvider? = null

    fun getGiftIcon(id: Int): String? {
        LogInjectManager.info("Inject_BcResourceCenter", arrayOf("getGiftIcon", id))
        return resourceProvider?.getGiftIcon(id)
    }

    fun getGiftName(id: Int): String? {
        LogInjectManager.info("Inject_BcResourceCenter", arrayOf("getGiftName", id))
        return resourceProvider?.getGiftName(id)
    }

    /**
     * Same result as getGiftIcon, including the log entry.
     */
    fun getGiftIcon2(id: Int): String? = getGiftIcon(id)

    fun getGiftName2(id: Int): String? = getGiftName(id)

    fun setResourceProvider(resourceProvider: GiftResourceProvider?) {
        LogInjectManager.info("Inject_BcResourceCenter", arrayOf("setBcResourceImpl", resourceProvider))
        this.resourceProvider = resourceProvider
    }

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance create and log exactly one
         * BcResourceCenter.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogInjectManager.info("Inject_BcResourceCenter\$Companion\$instance\$2", arrayOf("invoke"))
            BcResourceCenter()
        }

        fun getInstanceLazy(): BcResourceCenter = getInstance()

        fun getInstance(): BcResourceCenter {
            LogInjectManager.info("Inject_BcResourceCenter\$Companion", arrayOf("getInstance"))
            return lazyInstance
        }
    }
}
