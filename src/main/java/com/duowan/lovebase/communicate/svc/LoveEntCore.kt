/*
 * Looks up the EntCoreManager in CoreManager and takes the EntCoreV2 for the app's mobile server
 * from it.
 */
package com.duowan.lovebase.communicate.svc

import com.yy.mobile.util.log.Logger
import com.garvato.core.CoreManager
import com.garvato.core.MobileServers
import com.garvato.core.ent.EntCoreManager
import com.garvato.core.ent.v2.EntCoreV2

class LoveEntCore {

    private fun getEntCore(): EntCoreV2 {
        return (CoreManager.getCore(EntCoreManager::class.java) as EntCoreManager).getEntCoreV2ByApp(MobileServers.sMobileSrv)
    }

    companion object {
        private val TAG = "LoveEntCoreImpl"

        /**
         * SYNCHRONIZED mode runs the lookup once under a lock on first access; later reads return
         * the cached core.
         */
        private val instances: Lazy<EntCoreV2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoveEntCore().getEntCore()
        }
    }

    init {
        Logger.i(TAG, "init")
    }
}
