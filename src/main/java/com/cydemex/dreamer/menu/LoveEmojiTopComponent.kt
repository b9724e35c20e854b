/*
 * Shows a button that opens the seat emoji component through the host's IChannelSeltaDexApi,
 * handing it the hosting FragmentActivity and that activity's support fragment manager. The two
 * event proxies are built on the first onEventBind, then bound and unbound together as the
 * component's event binding starts and ends. Both admin-role callbacks reduce their payload to a
 * uid and pass it to onAdminRolesChanged, which only logs it.
 */
package com.cydemex.dreamer.menu

import adminevents.ChannelAdminRolesChangeEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import channelevent.ChannelAdminRolesChangeEventArgs
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.fennero.core.api.IChannelSeltaDexApi
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager

/**
 * The love room's top emoji entrance: its button opens the host's seat emoji component. It follows
 * the channel's admin role changes from both buses (ChannelAdminRolesProxy, LoveEmojiTopEventProxy).
 */
class LoveEmojiTopComponent : ChannelComponent() {

    /**
     * Null until the first bind, so an unbind before any bind touches no proxy; once built, the
     * same two proxies are reused by every later bind.
     */
    private var binders: List<EventBinder>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.love_emoji_top_component, container, false)
        view.findViewById<View>(R.id.love_emoji_top_btn).setOnClickListener { showSeltaDex() }
        return view
    }

    private fun showSeltaDex() {
        // Returns without opening anything when the host is not a FragmentActivity, because the
        // component needs its support fragment manager; a null API from CoreApiManager is likewise
        // skipped by ?.
        val act = activity as? FragmentActivity ?: return
        CoreApiManager.getInstance().getApi(IChannelSeltaDexApi::class.java)
            ?.showSeltaDexComponent(act, act.supportFragmentManager, Bundle())
    }

    override fun onEventBind() {
        // The superclass's binding runs before the proxies are attached, and its unbinding runs
        // before they are detached.
        super.onEventBind()
        if (binders == null) {
            binders = listOf(ChannelAdminRolesProxy(), LoveEmojiTopEventProxy())
        }
        binders?.forEach { it.bindEvent(this) }
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        binders?.forEach { it.unBindEvent() }
    }

    /**
     * One entry per bus: this one takes the args class, the next takes the event class, and both
     * keep only the uid.
     */
    fun onChannelAdminRolesChangeEvent(args: ChannelAdminRolesChangeEventArgs) {
        onAdminRolesChanged(args.uid)
    }

    fun onChannelAdminRolesChange(event: ChannelAdminRolesChangeEvent) {
        onAdminRolesChanged(event.uid)
    }

    private fun onAdminRolesChanged(uid: Long) {
        Logger.info("LoveEmojiTopComponent", "admin roles changed, uid: $uid")
    }
}
