/*
 * Logs a possibly null BaseResponse's code and msg at debug level under the caller's tag.
 */
package valmefen

import app.proto.BaseResponse
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

fun BaseResponse?.debugMsg(tag: String) {
    LogInjectManager.info("Inject_ValmeFenExtKt", arrayOf<Any?>("debugMsg", this, tag))
    Logger.debug(tag, "code:${this?.code} msg:${this?.msg} ")
}
