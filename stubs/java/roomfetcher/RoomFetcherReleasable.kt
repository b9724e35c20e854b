// Stand-in for the platform bottom sheet's room fetcher base (roomfetcher), a host type that no registry serves: the
// sheet asks a room's fetcher for the entries of each row; a fetcher that holds resources frees them in release.
package roomfetcher

import actionfactory.ActionFactory
import androidx.fragment.app.FragmentActivity
import bottommenu.ActionFetcher
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class RoomFetcherReleasable : ActionFactory(), roommenu.RoomFetcher, menufetcher.RoomFetcherReleasable {
    override fun fetchRowOneActions(activity: FragmentActivity?): List<Any> = emptyList()
    override fun fetchRowTwoActions(activity: FragmentActivity?, callback: ActionFetcher.Callback) = callback.onResult(emptyList())
    override fun fetchRowThreeActions(activity: FragmentActivity?, callback: ActionFetcher.Callback) = callback.onResult(emptyList())
    override fun fetchInteractionActions(channelBottom: BaseQuickAdapter<*, *>?, activity: FragmentActivity?): List<Any> = emptyList()
    override fun fetchGameListActions(activity: FragmentActivity?, callback: ActionFetcher.Callback) = callback.onResult(emptyList())
    override fun release() {}
}
