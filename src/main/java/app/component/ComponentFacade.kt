/*
 * Carries out LiveComponentManager by handing each call unchanged to
 * GameApi.instance.multiLiveApi, looked up again on every call. Adding and removing components
 * come in matching pairs, and for the my-live component both directions take an action object.
 */
package app.component

import app.gameapi.GameApi
import com.cydemex.gameapi.service.FragmentAddAction
import com.cydemex.gameapi.service.FragmentRemoveAction
import com.cydemex.gameapi.service.LiveComponentManager

object ComponentFacade : LiveComponentManager {

    override fun addFilterComponent() {
        GameApi.instance.multiLiveApi.addFilterComponent()
    }


    override fun addLiveLinkComponent() {
        GameApi.instance.multiLiveApi.addLiveLinkComponent()
    }

    override fun addMyLiveComponent(action: FragmentAddAction) {
        GameApi.instance.multiLiveApi.addMyLiveComponent(action)
    }

    /**
     * The callback is passed through as given. When it runs is up to multiLiveApi.
     */
    override fun onLinkReqControlEvent(callback: () -> Unit) {
        GameApi.instance.multiLiveApi.onLinkReqControlEvent(callback)
    }

    override fun removeFilterComponent() {
        GameApi.instance.multiLiveApi.removeFilterComponent()
    }

    override fun removeLiveLinkComponent() {
        GameApi.instance.multiLiveApi.removeLiveLinkComponent()
    }

    /**
     * Takes a FragmentRemoveAction, while addMyLiveComponent takes a FragmentAddAction.
     */
    override fun removeMyLiveComponent(removeAction: FragmentRemoveAction) {
        GameApi.instance.multiLiveApi.removeMyLiveComponent(removeAction)
    }
}
