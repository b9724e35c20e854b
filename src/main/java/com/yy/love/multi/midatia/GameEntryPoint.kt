/*
 * Game entry point for play type 18. initialize registers a core factory and a matched-info
 * implementation under 18. loadMainSceneUi lets the base class run first. It then swaps the
 * container's content for a seat layout and loads a business fragment and a seat-layer fragment
 * into it. loadGameConfig and loadChildSceneUi return the same component set, or null when
 * isValidLoad rejects the play type.
 */
package com.yy.love.multi.midatia

import multicore.VideoPkCoreFactory
import com.yy.mobile.util.log.Logger
import matchinfo.MatchedInfoProvider as DartsMatchInfoService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.biz.love.multiplayer.coremodel.corefactory.CoreFactoryRegistry
import com.duowan.cydemex.R
import com.fenvalor.sylevel.LoveSeatAreaLayerComponent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.love.multi.midatia.view.VideoPKBusinessComponent
import com.cydemex.gameapi.service.FragmentConfig as GameComponentSet
import com.cydemex.mobile.arch.games.BaseGameEntryPoint as GameEntryBase
import com.cydemex.mobile.util.DisplayUtil

@Keep
class GameEntryPoint : GameEntryBase() {

    private fun loadMultiVideoPKMainScene(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ) {
        Logger.i(TAG, "loadMultiVideoPKMainScene")
        // Any previous scene is cleared before the new layout is added.
        containerView?.removeAllViews()
        // The layout is inflated without a parent, so its layout params are set by hand: full
        // width, content height, and a 14dp top margin.
        val view = layoutInflater.inflate(R.layout.zw_fragment_seat_container_multi_zone, null)
        val root = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.topMargin = DisplayUtil.dp(14f)
        view.layoutParams = root
        // If containerView is null, nothing is attached, but the fragment map is still passed to
        // loadFragment.
        containerView?.addView(view)

        // Maps a view id in the inflated layout to the fragment placed there. The hidden list
        // stays empty.
        val layoutFragmentDefs = mutableMapOf<Int, Any>()
        val layoutComponentHidden: List<Int> = mutableListOf()
        val businessComponent = VideoPKBusinessComponent()
        val seatLayerComponent = LoveSeatAreaLayerComponent()
        // Only the business fragment receives the bundle.
        businessComponent.arguments = bundle

        layoutFragmentDefs[R.id.zw_love_seat_container2] = businessComponent
        layoutFragmentDefs[R.id.cydemex_seat_area] = seatLayerComponent

        loadFragment(fragmentManager, layoutFragmentDefs, layoutComponentHidden)
    }

    private fun loadVideoPkComponents(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        // Any play type other than 18, or a base-class rejection, yields null.
        if (!isValidLoad(newPlayType, lastPlayType)) {
            return null
        }
        Logger.i(TAG, "loadVideoPkComponents")
        val component = GameComponentSet(newPlayType)
            .addType(10)
            .addType(15)
            .addType(16)
        return component
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        // Delegates so that both hooks return the same component set.
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        Logger.i(TAG, "loadMultiVideoPkChildSceneUi")
        return loadVideoPkComponents(newPlayType, lastPlayType)
    }

    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Boolean {
        // The base implementation runs before this scene is built, and the method returns true
        // either way.
        super.loadMainSceneUi(layoutInflater, containerView, fragmentManager, bundle)
        loadMultiVideoPKMainScene(layoutInflater, containerView, fragmentManager, bundle)
        return true
    }

    override fun initialize() {
        Logger.i(TAG, "initialize")
        CoreFactoryRegistry.register(
            18,
            VideoPkCoreFactory()
        )
        // When no matched-info service is available, no implementation is registered and no error
        // is raised.
        DartsApi.getDartsNullable(DartsMatchInfoService::class.java)?.apply {
            registerMatchedInfoImpl(18, VideoPkMatchInfo())
        }
    }

    // only the video PK play type (18) is handled by this entry point
    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        return newPlayType == 18 && super.isValidLoad(
            newPlayType,
            lastPlayType
        )
    }

    companion object {
        private const val TAG = "GameEntryPoint-multi-midaTia"
    }
}
