/*
 * Wraps one EffectResource as a queue entry and logs each read of it through LogInjectManager
 * before returning it.
 */
package com.cydemex.mobile.tools.svgaPlayer

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class CydeMexTaskQueueData (
        data: EffectResource) {

    /* 队列里的任务数据 */
    val data: EffectResource = data
        get() {
            LogInjectManager.info("Inject_CydeMexTaskQueueData", "getData")
            return field
        }
}
