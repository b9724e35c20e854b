// Stand-in for the platform bottom sheet's room fetcher interface (roomfetcher), a host type that no registry serves:
// what the sheet asks a room for, row by row.
package roomfetcher

import androidx.fragment.app.FragmentActivity
import bottommenu.ActionFetcher
import com.chad.library.adapter.base.BaseQuickAdapter

interface RoomFetcher {
    fun fetchRowOneActions(activity: FragmentActivity?): List<Any>
    fun fetchRowTwoActions(activity: FragmentActivity?, callback: ActionFetcher.Callback)
    fun fetchRowThreeActions(activity: FragmentActivity?, callback: ActionFetcher.Callback)
    fun fetchInteractionActions(channelBottom: BaseQuickAdapter<*, *>?, activity: FragmentActivity?): List<Any>
    fun fetchGameListActions(activity: FragmentActivity?, callback: ActionFetcher.Callback)
}
