// Stand-in for the host's user-card framework (com.yy.dreamer.usercard): the user card dialog. It
// shows the content that createUserCardContain gives for the user of its arguments ("uid_key"), and
// is itself the channel side the content closes.
package com.yy.dreamer.usercard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.yy.mobile.plugin.fennero.core.api.ChannelApi
import usercard.UserCardLayoutMode

abstract class ChannelUserCard : DialogFragment(), ChannelApi {

    private var contain: ChannelUserCardContain? = null

    val userId: Long
        get() = arguments?.getLong("uid_key") ?: 0L

    /** Whether the card shows its bottom buttons (the opener may turn them off). */
    val isOwner: Boolean
        get() = arguments?.getBoolean("key_show_bottom_bar", true) ?: true

    abstract fun createUserCardContain(): ChannelUserCardContain

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contain = createUserCardContain()
        this.contain = contain
        return contain.createView(requireActivity(), UserCardLayoutMode.Normal)
    }

    override fun onDestroyView() {
        contain?.release()
        contain = null
        super.onDestroyView()
    }

    companion object {
        /** Where a room template shows user cards its own way. */
        @JvmField
        val hook = UserCardHook()
    }
}
