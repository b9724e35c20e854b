/*
 * Keeps the left and right pendant visibility flags of FakeQuaviDexComponent in PreferenceStore
 * under two fixed keys. savePendantVisibleState writes both flags, and loadPendantVisibleState
 * reads them back in left-then-right order. Each override logs through LogInjectManager before it
 * does its work.
 */
package com.cydemex.dreamer.config.ui.component

import preference.PreferenceStore
import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.quavidex.FakeQuaviDexComponent
import com.yy.mobile.util.log.Logger

class LoveRoomFakeQuaviDexComponent : FakeQuaviDexComponent() {
    /**
     * Returns a two-element array with left at index 0 and right at index 1. A flag that was never
     * saved reads as false.
     */
    override fun loadPendantVisibleState(): Array<Boolean> {
        LogInjectManager.info("Inject_LoveRoomFakeQuaviDexComponent", arrayOf("onLoadPendantVisibleState"))
        // 读取缓存的数据
        return arrayOf<Boolean>(
            PreferenceStore.get().getBoolean("LoveRoomFakeQuaviDexComponent-left", false),
            PreferenceStore.get().getBoolean("LoveRoomFakeQuaviDexComponent-right", false)
        )
    }

    override fun savePendantVisibleState(isLeftShow: Boolean, isRightShow: Boolean) {
        LogInjectManager.info("Inject_LoveRoomFakeQuaviDexComponent", arrayOf("onSavePendantVisibleState", isLeftShow, isRightShow))
        // 保存数据
        PreferenceStore.get().putBoolean("LoveRoomFakeQuaviDexComponent-left", isLeftShow)
        // Keys must match those read in loadPendantVisibleState, or the saved state is never
        // found.
        PreferenceStore.get().putBoolean("LoveRoomFakeQuaviDexComponent-right", isRightShow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_LoveRoomFakeQuaviDexComponent", arrayOf("onCreate", savedInstanceState))
        // Base setup runs before the extra Logger line.
        super.onCreate(savedInstanceState)
        Logger.info("LoveRoomFakeQuaviDexComponent", "onCreate")
    }

    companion object
}
