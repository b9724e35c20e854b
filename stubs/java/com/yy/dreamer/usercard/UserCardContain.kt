// Stand-in for the host's user-card framework (com.yy.dreamer.usercard), which no registry serves:
// the content of a user card. It draws the card view (avatar, top-right menu, centre views, then
// the first row of buttons, the two extra rows and, for a manager, the manager entry that lists
// getManagerItems), hands the view to onInitViews and releases the decorations when it goes.
package com.yy.dreamer.usercard

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.mobile.basemedia.api.channel.ChannelApi as RoomChannel
import com.yy.core.profile.DecorationType
import com.yy.dreamer.usercard.entity.BottomItem
import com.yy.dreamer.usercard.entity.UserCardExtInfoApi
import com.yy.dreamer.usercard.mgitem.UserCardMgItem
import com.yy.dreamer.usercard.usercard.ChannelUserCardView
import com.yy.dreamer.usercard.usercard.UserCardContainer
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.ChannelApi
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import usercard.UserCardLayoutMode

typealias ChannelUserCardContain = UserCardContain

abstract class UserCardContain(
    val uid: Long,
    private val showBottomBar: Boolean,
    protected val isFromChannel: Boolean,
    protected val mChannelApi: ChannelApi?
) : UserCardContainer {

    protected var mChannelUserCardView: ChannelUserCardView? = null
    private var context: Context? = null
    private var extInfoApi: UserCardExtInfoApi? = null
    private val managerItems = mutableListOf<UserCardMgItem>()

    var userCardStyle: UserCardLayoutMode = UserCardLayoutMode.Normal
        private set

    /** Buttons the opener adds after the card's own. */
    var extraBottomItems: List<BottomItem>? = null

    /** The card shows the room's compere, who holds the head of the channel's mic queue. */
    val isRoomOwner: Boolean
        get() = RoomChannel.Factory.get().currentMicQueue.firstOrNull() == uid

    open fun getDecorationType(): DecorationType? = null

    open fun needUpdateDecoration(): Boolean = true

    fun setUserCardExtInfoApi(api: UserCardExtInfoApi?) {
        extInfoApi = api
    }

    open fun getFirstBottomItems(): List<BottomItem> = emptyList()

    fun context(): Context? = context

    override fun activity(): FragmentActivity? {
        var c = context
        while (c is ContextWrapper && c !is FragmentActivity) {
            c = c.baseContext
        }
        return c as? FragmentActivity
    }

    open fun onInitViews(view: View) {}

    override fun addCenterView(view: View) {
        mChannelUserCardView?.centerLayout?.addView(view)
    }

    override fun reLoadCenterView() {
        mChannelUserCardView?.centerLayout?.let {
            it.visibility = if (it.childCount > 0) View.VISIBLE else View.GONE
        }
    }

    open fun buildMeSelfCustomTopRightMenu(): View? = null

    fun dismiss() {
        mChannelApi?.dismiss()
    }

    open fun getManagerItems(dismiss: () -> Unit): MutableList<UserCardMgItem> = mutableListOf()

    fun obtainDialogManager(): CommonDialog? = context?.let { CommonDialog(it) }

    /** A channel owner or vice owner manages the other users of the channel. */
    open fun canShowManagerEntry(): Boolean {
        val channel = RoomChannel.Factory.get()
        val info = channel.currentChannelInfo ?: return false
        val power = channel.currentChannelLoginUserPowerInfo ?: return false
        return uid != LoginManager.getUid() &&
            (power.isChannelOW(info.topSid, info.subSid) || power.isChannelVP(info.topSid, info.subSid))
    }

    fun createView(context: Context, mode: UserCardLayoutMode): ChannelUserCardView {
        this.context = context
        userCardStyle = mode
        val view = ChannelUserCardView(context, this, UserModel(uid))
        mChannelUserCardView = view
        if (uid == LoginManager.getUid()) {
            buildMeSelfCustomTopRightMenu()?.let { view.setTopRightMenu(it) }
        } else if (canShowManagerEntry()) {
            view.setTopRightMenu(TextView(context).apply {
                text = "管理"
                setOnClickListener { showManagerList() }
            })
        }
        if (showBottomBar) {
            view.addBottomRow(getFirstBottomItems(), mode)
        }
        extInfoApi?.getBottomFirstExtInfo()?.let { view.addBottomRow(it, mode) }
        extInfoApi?.getBottomSecondExtInfo()?.let { view.addBottomRow(it, mode) }
        onInitViews(view)
        reLoadCenterView()
        return view
    }

    private fun showManagerList() {
        releaseManagerItems()
        managerItems.addAll(getManagerItems { dismiss() })
        managerItems.forEach { it.onCreate() }
        obtainDialogManager()?.showList(managerItems.map { it.buildItem() }, "取消")
    }

    private fun releaseManagerItems() {
        managerItems.forEach { it.onDestroy() }
        managerItems.clear()
    }

    fun release() {
        releaseManagerItems()
        mChannelUserCardView?.release()
        mChannelUserCardView = null
    }
}
