/*
 * Implements LinkMicBridge by forwarding each call to the love-plugin singleton models, the login
 * and activity helpers, or DynamicLoadManager. Audio punishment, LBS and heartbeat calls go
 * straight to the models. The user-card path chooses between the SeltaDex panel, shown for a guest
 * tapping their own seat, and a PersonalInfoCardBuilder card. The component methods add or remove
 * the anchor API's components by component class and container id, and each ends with submit. The
 * class holds no fields of its own.
 */
package com.cydemex.dreamer.live

import linkmic.LinkMicBridge
import services.ServiceLocator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.mobile.dispatcher.newmultivideo.SeatRole
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.model.LovePluginLBSModel
import com.duowan.cydemex.model.LovePluginRedPacketsModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi2
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.IChannelSeltaDexApi
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.arch.BottomLayerComponent
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.dlc.DynamicLoadItem
import com.cydemex.mobile.arch.dlc.DynamicLoadManager
import com.cydemex.mobile.liveconfig.LoveLiveConfigSwitchImpl
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoViewProvider
import tv.athena.live.api.AbsLiveConfigSwitchCallback

internal class LoveNewMultiLinkMicBridgeImpl : LinkMicBridge {
    override fun startAudioPunishment(seatType: Int, currUid: Long) {
        Logger.info("LoveNewMultiLinkMicBridgeImpl", "startAudioPunishment called")
        LovePluginComponentModel.getInstance().startAudioPunishment(seatType, currUid)
    }

    override fun stopAudioPunishment() {
        Logger.info("LoveNewMultiLinkMicBridgeImpl", "stopAudioPunishment called")
        LovePluginComponentModel.getInstance().stopAudioPunishment()
    }

    /**
     * The LBS request is made only when there is a current activity; otherwise the call is
     * dropped.
     */
    override fun requestLbs() {
        val currentActivity = YYActivityManager.getCurrentActivity()
        if (currentActivity != null) {
            LovePluginLBSModel.getInstance().requestLbs(currentActivity)
        }
    }

    /**
     * The model is looked up through LoveModelManager and may be absent, in which case this code
     * never calls showLbsCity.
     */
    override fun getShowLbsCity(province: String?, city: String?, uid: Long, showLbsCity: (showCity: String?) -> Unit) {
        LoveModelManager.getModel(LovePluginLBSModel::class.java)?.getShowLbsCity(province, city, uid, showLbsCity)
    }

    /**
     * Nothing happens when there is no current activity or when uid is 0. Otherwise a
     * see-user-info request is sent before the card is built. Exceptions are logged, not rethrown,
     * which covers a non-FragmentActivity cast or a null red-packets model.
     */
    override fun showGuestUserCard(uid: Long, showGift: Boolean, showBadge: Boolean,seatRole: SeatRole, view: View?) {
        val activity = YYActivityManager.getCurrentActivity()

        if (activity != null){
            if (0L == uid) return
            try {

                //嘉宾自己点击自己的座位，展示自己的表情
                if (LoginManager.getUid() == uid && seatRole == SeatRole.GUEST &&  activity is FragmentActivity) {
                        // With no view, the plain overload is used; with a view, the lambda
                        // overload is used so the panel is handed that view.
                        if (view== null) {
                            CoreApiManager.getInstance().getApi(IChannelSeltaDexApi::class.java).apply {
                                this.showSeltaDexComponent(activity,activity.supportFragmentManager,Bundle())
                            }
                        }else{
                            CoreApiManager.getInstance().getApi(IChannelSeltaDexApi::class.java).apply {
                                this.showSeltaDexComponent(activity,activity.supportFragmentManager,Bundle()){
                                    view
                                }
                            }
                        }
                    return
                }

                LovePluginRedPacketsModel.getInstance()!!.sendSeeUserInfoReq(uid)

                // Stays 0 when CydeMexPluginModel has no instance, and is still passed to setBadge.
                var compereUid = 0L

                if (CydeMexPluginModel.getInstance() != null) {
                    compereUid =
                        CydeMexPluginModel.getInstance()!!
                            .compereUid
                }

                Logger.info("LoveNewMultiLinkMicBridgeImpl", "show send gift compere uid:$compereUid")

                // For example, a RICH_GUEST seat with showBadge true and showGift false builds a
                // RICH_GUEST card whose badge uses compereUid, with setItem2(false).
                val builder = PersonalInfoCardBuilder(uid)
                    .setSeatRole(toPersonalSeatRole(seatRole))
                    .setBadge(showBadge, compereUid)
                    .setItem2(showGift)
                // When a tapped view is given, it is wrapped so that the card's view provider
                // returns it.
                if (view != null) {
                    builder.setViewProvider(ContributorsViewProvider(view))
                }
                builder.show((activity as FragmentActivity).supportFragmentManager)
            } catch (e: Exception) {
                Logger.error("LoveNewMultiLinkMicBridgeImpl", "[showOperationMenu] show", e)
            }
        }
    }

    /**
     * Returns the same view for any FragmentManager and keeps a reference to it for as long as the
     * provider lives.
     */
    class ContributorsViewProvider(private val contributorsView: View) :
        PersonalInfoViewProvider {
        override fun getView(fragmentManager: FragmentManager): View {
            return contributorsView
        }
    }

    /**
     * Maps the five named dispatcher roles one to one onto the card builder's roles; any other
     * value becomes NONE.
     */
    fun toPersonalSeatRole(role: SeatRole): PersonalInfoCardBuilder.SeatRole {
        val personalRole: PersonalInfoCardBuilder.SeatRole = when (role) {

            SeatRole.COMPARE ->  PersonalInfoCardBuilder.SeatRole.COMPARE
            SeatRole.GUEST ->  PersonalInfoCardBuilder.SeatRole.GUEST
            SeatRole.RICH_GUEST ->  PersonalInfoCardBuilder.SeatRole.RICH_GUEST
            SeatRole.MATCH_CHANNEL_GUEST ->  PersonalInfoCardBuilder.SeatRole.MATCH_CHANNEL_GUEST
            SeatRole.MATCH_CHANNEL_COMPARE ->  PersonalInfoCardBuilder.SeatRole.MATCH_CHANNEL_COMPARE
            else -> {
                PersonalInfoCardBuilder.SeatRole.NONE
            }
        }
        return personalRole
    }

    /**
     * myLiveComponent is null when no LiveAnchorApi2 service is found, and is still wrapped in a
     * DynamicLoadItem for the bottom layer's my-live container.
     */
    override fun addMyLiveComponent() {
        val liveAnchorApi = ServiceLocator.getService(LiveAnchorApi2::class.java)
        val myLiveComponent = liveAnchorApi?.myLiveComponent

        DynamicLoadManager.getInstance().addItem(
                DynamicLoadItem(
                    myLiveComponent,
                    BottomLayerComponent::class.java,
                    R.id.cydemex_mobile_my_live_component,
                    true,
                    false
                )
            ).submit()
    }

    /**
     * Uses the same component class and container id as addMyLiveComponent, followed by submit as
     * in the add path.
     */
    override fun removeMyLiveComponent() {
        val dynamicLoadManager = DynamicLoadManager.getInstance()
        dynamicLoadManager.removeComponent(
                BottomLayerComponent::class.java,
                R.id.cydemex_mobile_my_live_component
            )
        dynamicLoadManager.submit()
    }

    /**
     * The bundle is set as the preview component's arguments before the component is queued into
     * the link request container. With no service, both the arguments step and the component are
     * null.
     */
    override fun addLiveLinkComponent(bundle: Bundle?) {
        val liveAnchorApi = ServiceLocator.getService(LiveAnchorApi2::class.java)
        val previewComponent = liveAnchorApi?.previewComponent
        previewComponent?.arguments = bundle
        DynamicLoadManager.getInstance()
            .addItem(
                DynamicLoadItem(
                    previewComponent,
                    TopComponent::class.java,
                    R.id.cydemex_link_req_container,
                    true,
                    false
                )
            ).submit()
    }

    /**
     * Mirrors addLiveLinkComponent with the same TopComponent class and container id.
     */
    override fun removeLiveLinkComponent() {
        val dynamicLoadManager = DynamicLoadManager.getInstance()
        dynamicLoadManager.removeComponent(
                TopComponent::class.java,
                R.id.cydemex_link_req_container
            )
        dynamicLoadManager.submit()
    }

    override fun startHeartBeat() {
        LovePluginLiveBusinessModel.getInstance().startHeartbeat()
    }

    /**
     * Stopping the heartbeat calls release on the business model, not a separate stop method.
     */
    override fun stopHeartBeat() {
        LovePluginLiveBusinessModel.getInstance().release()
    }

    /**
     * A new LoveLiveConfigSwitchImpl is created on every call.
     */
    override fun getLiveConfigSwitchCallback(): AbsLiveConfigSwitchCallback {
        return LoveLiveConfigSwitchImpl()
    }

}
