/*
 * Implements the share service as a stub: canShowShareItem always reports true, and both share
 * calls only log their arguments and show a toast with the call's name. No sharing is done.
 */
package app.share

import android.content.Context
import app.share2.ShareInfo
import app.share2.ShareService
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.peiwan.baseui.widget.toast.ToastUtil

class ShareCoreImpl : ShareService {

    override fun canShowShareItem(): Boolean {
        LogInjectManager.info("Inject_ZwShareCoreImpl", "canShowShareItem")
        return true
    }

    override fun share(context: Context?, item: ShareInfo?) {
        LogInjectManager.info("Inject_ZwShareCoreImpl", "share", context, item)
        // context and item are only logged; the toast text is the fixed method name whatever is
        // passed.
        ToastUtil.show("share")
    }

    override fun shareLiveRoom(context: Context?, item: ShareInfo, s: String?) {
        LogInjectManager.info("Inject_ZwShareCoreImpl", "shareLiveRoom", context, item, s)
        ToastUtil.show("shareLiveRoom")
    }
}
