/*
 * Supplies the love-room flavor behaviour for the host. Room ids come from the slide service's
 * current entry. The user card gets a focus bottom item, and the first-recharge entry opens the
 * channel bottom sheet's game action. The remaining feature switches return fixed answers, except
 * two that pass this to LoveFlavorApiDefaults and one that reads the graffiti server config.
 * Nothing is cached, so each call reads the services again.
 */
package app.dreamer.impl

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.compere.CompereSupport
import com.duowan.mobile.basemedia.watchlive.newslide.NewSlideService
import com.duowan.mobile.basemedia.watchlive.newslide.LiveDataModel
import com.duowan.cydemex.R
import com.duowan.cydemex.model.LiveRoomConfigModel
import com.yy.dreamer.usercard.bottomitem.UserCardBottomItemFocus
import com.yy.mobile.plugin.fennero.core.api.IChannelBottomSheetApi
import com.yy.mobile.ylink.bridge.CoreApiManager
import usercard.UserCardLayoutMode
import quadelio.QuadeLioGuide
import services.ServiceLocator

class DreamerFlavorLoveImpl : LoveFlavorApi, app.compere.CompereSupport {
    /**
     * Reads the entry returned by current(false). When there is no current entry it returns an
     * empty string, so callers never receive null.
     */
    override fun getCurrentSid(): String {
        return ServiceLocator.get(NewSlideService::class.java).current(false)?.sid ?: ""
    }

    /**
     * Works like getCurrentSid but returns the ssid, with the same empty-string fallback.
     */
    override fun getCurrentSsid(): String {
        return ServiceLocator.get(NewSlideService::class.java).current(false)?.ssid ?: ""
    }

    /**
     * Swaps the balance view for the first-recharge entry. The listener captures yy and looks up
     * IChannelBottomSheetApi on each tap, not once at setup. Calling this again replaces the
     * earlier listener.
     */
    override fun showFirstRecharge(yy: Int, mRootView: View) {
        mRootView.findViewById<View>(R.id.gift_first_recharge).visibility = View.VISIBLE
        mRootView.findViewById<View>(R.id.quadeLioYbBalance).visibility = View.GONE
        mRootView.findViewById<View>(R.id.gift_first_recharge).setOnClickListener {
            val channelBottomSheetApi = CoreApiManager.getInstance().getApi(IChannelBottomSheetApi::class.java)
            channelBottomSheetApi.clickGame(yy)
        }
    }

    override fun hasUnionTab(): Boolean {
        return LoveFlavorApi.LoveFlavorApiDefaults.hasUnionTab(this)
    }

    override fun addBottomItemFocus(
        list: MutableList<com.yy.dreamer.usercard.entity.BottomItem>,
        activity: Activity,
        yyId: Long,
        style: UserCardLayoutMode
    ) {
        // The style argument is ignored, and the focus item is always appended at the end of the
        // list.
        list.add(UserCardBottomItemFocus(activity, yyId))
    }

    override fun getValreLinDataBundle(model: LiveDataModel): Bundle? {
        return model.bundle
    }

    override fun showRechargeDiamondShow(): Boolean {
        return true
    }

    /**
     * When no graffiti server config is available, the result is true, so the tab is treated as
     * not shown.
     */
    override fun isNotShowGraffitiTab(sid: Int): Boolean {
        return LiveRoomConfigModel.instance.getGraffitiServerConfig()?.isNotShowTabInDreamer(sid)
                ?: true
    }

    override fun isSupportBeCompere(): Boolean {
        return true
    }

    override fun isNeedShowPaySetting(): Boolean {
        return true
    }

    override fun getLoveRoomQuadeLioGuide(): QuadeLioGuide {
        return LoveFlavorApi.LoveFlavorApiDefaults.getLoveRoomQuadeLioGuide(this)
    }
}
