/*
 * Implements PrivateChatController as a placeholder. Each method only logs its call under the
 * "Inject_ZwPrivateChatCoreImpl" tag and gives an empty answer, so callers see no unread messages
 * and counts of zero.
 */
package privatechat

import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import privatechat2.PrivateChatController

/**
 * @desc 目前未支持私信功能
 */
class ZwPrivateChatCoreImpl : PrivateChatController {

    override fun hasPrivateChatUnRead(): Boolean {
        LogInjectManager.info("Inject_ZwPrivateChatCoreImpl", "hasPrivateChatUnRead")
        // 当前APP未支持[PrivateChatCore]相关业务
        return false
    }

    override fun queryPriChatMsgCount(): Int {
        LogInjectManager.info("Inject_ZwPrivateChatCoreImpl", "queryPriChatMsgCount")
        // 当前APP未支持[PrivateChatCore]相关业务
        return 0
    }

    /**
     * Nothing is queried and no result is delivered; the call is only logged.
     */
    override fun queryImUnreadMsgCount() {
        LogInjectManager.info("Inject_ZwPrivateChatCoreImpl", "queryImUnreadMsgCount")
    }

    override fun getUnReadCount(uid: Long): Int {
        LogInjectManager.info("Inject_ZwPrivateChatCoreImpl", "getUnReadCount", uid)
        // 当前APP未支持[PrivateChatCore]相关业务
        return 0
    }

    /**
     * No window opens; a toast shows the method name instead, and uid is only logged.
     */
    override fun showPrivateChatWindow(activity: FragmentActivity, uid: Long) {
        LogInjectManager.info("Inject_ZwPrivateChatCoreImpl", "showPrivateChatWindow", activity, uid)
        // 当前APP未支持[PrivateChatCore]相关业务
        ToastUtil.show("showPrivateChatWindow")
    }
}
