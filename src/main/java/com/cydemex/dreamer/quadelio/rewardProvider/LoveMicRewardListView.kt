/*
 * A mic reward list view that, after each list update, asks the user core to fetch basic info for
 * the listed users it has not cached yet.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import services.ServiceLocator
import android.content.Context
import android.util.AttributeSet
import app.user.UserCore
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.util.log.Logger

class LoveMicRewardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    callback: ((Boolean) -> Unit)?
) : MicRewardListView(context, attrs, defStyleAttr, callback) {

    /**
     * 预加载udb用户
     */
    private fun preloadUdbUserInfo(uids: List<Long>) {
        // With no user core every uid lands in this list, but the request call below is then
        // skipped.
        val requestList = ArrayList<Long>()
        val userCore: UserCore? = ServiceLocator.get(UserCore::class.java)
        for (uid in uids) {
            if (userCore?.getCacheUserInfo(uid, true) == null) {
                requestList.add(uid)
            }
        }
        // An empty list, as when every user is already cached, sends no request.
        if (requestList.isNotEmpty()) {
            Logger.info("LoveMicRewardListView", "updateAlvoRioListNew uids:" + uids)
            userCore?.requestBasicUserInfo(requestList, true, true)
        }
    }

    override fun updateAlvoRioListNew(list: MutableList<MicRewardItem>) {
        // The parent update runs first; duplicate uids pass through to the request unchanged.
        super.updateAlvoRioListNew(list)
        val uids = list.map {
            it.userId
        }
        preloadUdbUserInfo(uids)
    }
}
