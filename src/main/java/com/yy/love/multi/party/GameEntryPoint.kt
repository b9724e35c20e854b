/*
 * Game entry point for play type 8. initialize registers a core factory and a matched-info
 * implementation under 8. loadMainSceneUi runs the base class first. It then replaces the
 * container's content with a seat layout and loads a business fragment and a seat-layer fragment
 * into it. loadGameConfig and loadChildSceneUi both return a component set with three extra
 * components plus types 10, 15 and 16. They return null when isValidLoad rejects the play type.
 */
package com.yy.love.multi.party

import multicore.HousePartyCoreFactory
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
import com.fenvalor.sylevel.ui.SyleVelCandidateComponent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.love.multi.party.view.component.SyleVelBusinessComponent
import com.yy.love.multi.party.view.component.SyleVelCountdownComponent
import com.cydemex.gameapi.service.FragmentConfig as GameComponentSet
import com.cydemex.mobile.arch.games.BaseGameEntryPoint as GameEntryBase
import com.cydemex.mobile.publishlover.PublishLoverComponent
import com.cydemex.mobile.util.DisplayUtil

@Keep
class GameEntryPoint : GameEntryBase() {

    private fun loadSyleVelMainScene(
        layoutInflater: LayoutInflater,
        mContainerView: FrameLayout?, fragmentManager: FragmentManager,
        bundle: Bundle?
    ) {
        Logger.i(TAG, "loadSyleVelMainScene")
        // The old content is removed first, so repeated calls do not stack layouts.
        mContainerView?.removeAllViews()
        // The view is inflated with a null parent, so the params below supply its width, its
        // height and a 14dp top margin.
        val view = layoutInflater.inflate(R.layout.zw_fragment_seat_container_multi_zone, null)
        val root = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.topMargin = DisplayUtil.dp(14f)
        view.layoutParams = root
        // With a null container, nothing is attached, yet loadFragment still receives the fragment
        // map.
        mContainerView?.addView(view)

        // Keys are view ids inside the inflated layout, and values are the fragments placed there.
        // No ids are hidden.
        val layoutFragmentDefs = mutableMapOf<Int, Any>()
        val layoutComponentHidden: List<Int> = mutableListOf()
        val businessComponent = SyleVelBusinessComponent()
        // The bundle goes to the business fragment only. The seat-layer fragment gets no
        // arguments.
        businessComponent.arguments = bundle
        val seatLayerComponent = LoveSeatAreaLayerComponent()
        layoutFragmentDefs[R.id.zw_love_seat_container2] = businessComponent
        layoutFragmentDefs[R.id.cydemex_seat_area] = seatLayerComponent
        loadFragment(fragmentManager, layoutFragmentDefs, layoutComponentHidden)
    }

    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Boolean {
        // The base class handles its part before this scene is built, and the result is always
        // true.
        super.loadMainSceneUi(layoutInflater, containerView, fragmentManager, bundle)
        loadSyleVelMainScene(layoutInflater, containerView, fragmentManager, bundle)
        return true
    }

    private fun loadSyleVelComponents(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        // Returns null for any play type but 8, or when the base check fails.
        if (!isValidLoad(newPlayType, lastPlayType)) {
            return null
        }
        Logger.i(TAG, "loadSyleVelComponents")
        // Three fresh component instances are built on each call. Each is added with the int and
        // boolean shown, followed by the three types.
        val component = GameComponentSet(newPlayType)
            .addComponent(
                SyleVelCandidateComponent.newInstance(),
                6, true
            )
            .addComponent(
                PublishLoverComponent.newInstance(),
                4, false
            )
            .addComponent(
                SyleVelCountdownComponent.newInstance(),
                5, false
            )
            .addType(10)
            .addType(15)
            .addType(16)
        return component
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        // Same result as loadChildSceneUi, which logs and then delegates.
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        Logger.i(TAG, "loadSyleVelChildScene")
        return loadSyleVelComponents(newPlayType, lastPlayType)
    }

    override fun initialize() {
        Logger.i(TAG, "initialize")
        CoreFactoryRegistry.register(
            8,
            HousePartyCoreFactory()
        )
        // If the matched-info service cannot be obtained, registration is skipped silently.
        DartsApi.getDartsNullable(DartsMatchInfoService::class.java)?.apply {
            registerMatchedInfoImpl(8, PartyMultiVideoGamePlay())
        }
    }

    // only the house party play type (8) is handled by this entry point
    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        return newPlayType == 8 && super.isValidLoad(
            newPlayType,
            lastPlayType
        )
    }

    companion object {
        private const val TAG = "GameEntryPoint-multiParty"
    }
}
