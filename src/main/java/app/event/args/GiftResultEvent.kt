/*
 * Carries a send-gift result code (default 0) and an optional expand string (default null); each
 * getter logs its own name first.
 */
package app.event.args

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class GiftResultEvent(private val result: Int = 0, private var mExpand: String? = null) {
    fun getMExpand(): String? {
        LogInjectManager.info("Inject_IYYLoveCallback_onSendGiftResult_EventArgs", arrayOf<Any>("getMExpand"))
        return mExpand
    }

    fun getResult(): Int {
        LogInjectManager.info("Inject_IYYLoveCallback_onSendGiftResult_EventArgs", arrayOf<Any>("getResult"))
        return result
    }

    /**
     * Unlike the getters, toString reads the fields directly, so it logs nothing.
     */
    override fun toString(): String {
        return "IYYLoveCallback_onSendGiftResult_EventArgs(result=$result, mExpand=$mExpand)"
    }
}
