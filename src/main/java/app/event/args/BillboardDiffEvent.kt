/*
 * Pairs a DiffInfo with a Long context value, both set only in the constructor; getContext records
 * each read through LogInjectManager.info before returning the stored value.
 */
package app.event.args

import app.proto.DiffInfo
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class BillboardDiffEvent {
    private var diffInfo: DiffInfo
    private var context: Long

    constructor(diffInfo: DiffInfo, context: Long) : super() {
        this.diffInfo = diffInfo
        this.context = context
    }

    fun getContext(): Long {
        LogInjectManager.info("Inject_IYYLoveCallback_onGetBillboardInfoDiff_EventArgs", arrayOf<Any>("getContext"))
        return context
    }
}
