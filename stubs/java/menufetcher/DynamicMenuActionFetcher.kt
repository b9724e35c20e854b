// Stand-in for the platform bottom sheet's dynamic fetcher (menufetcher), a host type that no registry serves: the
// fetcher the sheet holds for a room type, which hands every row to the fetcher the room sets (none: empty rows).
package menufetcher

import androidx.fragment.app.FragmentActivity
import bottommenu.ActionFetcher
import com.chad.library.adapter.base.BaseQuickAdapter

class DynamicMenuActionFetcher : roommenu.RoomFetcher {
    var roomFetcher: roomfetcher.RoomFetcher? = null

    override fun fetchRowOneActions(activity: FragmentActivity?) = roomFetcher?.fetchRowOneActions(activity).orEmpty()

    override fun fetchRowTwoActions(activity: FragmentActivity?, callback: ActionFetcher.Callback) =
        roomFetcher?.fetchRowTwoActions(activity, callback) ?: callback.onResult(emptyList())

    override fun fetchRowThreeActions(activity: FragmentActivity?, callback: ActionFetcher.Callback) =
        roomFetcher?.fetchRowThreeActions(activity, callback) ?: callback.onResult(emptyList())

    override fun fetchInteractionActions(channelBottom: BaseQuickAdapter<*, *>?, activity: FragmentActivity?) =
        roomFetcher?.fetchInteractionActions(channelBottom, activity).orEmpty()

    override fun fetchGameListActions(activity: FragmentActivity?, callback: ActionFetcher.Callback) =
        roomFetcher?.fetchGameListActions(activity, callback) ?: callback.onResult(emptyList())
}
