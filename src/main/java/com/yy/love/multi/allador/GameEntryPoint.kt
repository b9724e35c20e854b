/*
 * Plugs play type 19 into the game framework inherited from GameEntryBase. initialize registers a
 * core factory and a matched-info implementation under 19, and isValidLoad accepts only that type.
 * loadMainSceneUi builds the seat scene by inflating a layout into the container and attaching two
 * fragments to ids inside it. loadChildSceneUi and loadGameConfig both return the same kind of
 * component set, or null for other play types.
 */
package com.yy.love.multi.allador

import com.yy.mobile.util.log.Logger

import matchinfo.MatchedInfoProvider as DartsMatchInfoService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.biz.love.multiplayer.coremodel.corefactory.CoreFactoryRegistry
import com.duowan.cydemex.R
import com.fenvalor.sylevel.LoveSeatAreaLayerComponent
import com.fenvalor.sylevel.ui.SyleVelCandidateComponent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.love.multi.allador.view.EvdaNexBusinessComponent
import com.cydemex.mobile.arch.games.BaseGameEntryPoint as GameEntryBase
import com.cydemex.gameapi.service.FragmentConfig as GameComponentSet
import com.cydemex.mobile.util.DisplayUtil

@Keep
class GameEntryPoint : GameEntryBase() {

    private fun loadMultiVideoAllaDorMainScene(layoutInflater: LayoutInflater,
                                                    mContainerView: FrameLayout?,
                                                    fragmentManager: FragmentManager,
                                                    bundle: Bundle?) {
        Logger.info(TAG, "loadMultiVideoAllaDorMainScene")
        mContainerView?.removeAllViews()
        // Inflated with no parent, so the layout params are set by hand below: full width, content
        // height and a 14dp top margin.
        val rootSceneView: View = layoutInflater.inflate(R.layout.zw_fragment_seat_container_multi_zone, null)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.topMargin = DisplayUtil.dpToPx(14f)
        rootSceneView.layoutParams = lp
        mContainerView?.addView(rootSceneView)
        // Keys are container view ids in the inflated layout; LinkedHashMap keeps insertion order,
        // so loadFragment sees the zone fragment before the seat area fragment, and the invalid
        // list is passed empty.
        val loadedFragmentMap: MutableMap<Int, Fragment> = LinkedHashMap()
        val invalidServiceList: MutableList<Int> = ArrayList()
        //加载频道pk主UI
        val zoneFragment = EvdaNexBusinessComponent()
        zoneFragment.arguments = bundle //传递参数

        val loveSeatAreaLayerComponent = LoveSeatAreaLayerComponent()

        loadedFragmentMap[R.id.zw_love_seat_container2] = zoneFragment
        loadedFragmentMap[R.id.cydemex_seat_area] = loveSeatAreaLayerComponent

        //加载频道组件
        loadFragment(fragmentManager, loadedFragmentMap, invalidServiceList)


    }

    /**
     * Returns null when isValidLoad rejects the type, for example newPlayType 18; for 19 it builds
     * a new set on each call, with a fresh SyleVelCandidateComponent.
     */
    private fun loadEvdaNexComponents(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        if (!isValidLoad(newPlayType, lastPlayType)) {
            return null
        }
        Logger.info(TAG, "loadEvdaNexComponents")
        val componentSet = GameComponentSet(newPlayType)
            .addComponent(SyleVelCandidateComponent.newInstance(), 6, true)
            .addType(10)
            .addType(15)
            .addType(16)

        return componentSet
    }

    override fun initialize() {
        Logger.info(TAG, "initialize")
        CoreFactoryRegistry.register(19, AllaDorCoreFactory())
        // Nullable cast with a safe call: if no DartsMatchInfoService implementation is
        // registered, the matched-info registration is skipped while the core factory stays
        // registered.
        val ds = DartsApi.getDartsNullable(DartsMatchInfoService::class.java) as DartsMatchInfoService?
        ds?.registerMatchedInfoImpl(19, AllaDorMatchInfoService())
    }

    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        // The type check runs first, so the base check is consulted only for play type 19.
        return newPlayType==19 && super.isValidLoad(newPlayType, lastPlayType)
    }

    override fun loadMainSceneUi(layoutInflater: LayoutInflater, containerView: FrameLayout?,
                                 fragmentManager: FragmentManager, bundle: Bundle?): Boolean {
        // Returns true once both the base scene and this class's seat scene have been loaded.
        super.loadMainSceneUi(layoutInflater, containerView, fragmentManager, bundle)
        loadMultiVideoAllaDorMainScene(layoutInflater, containerView, fragmentManager, bundle)
        return true
    }

    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        Logger.info(TAG, "loadMultiVideoAllaDorChildScene")
        return loadEvdaNexComponents(newPlayType, lastPlayType)
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): GameComponentSet? {
        // Reuses loadChildSceneUi, so config requests and child scene requests get equal component
        // sets.
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    companion object {
        private const val TAG = "GameEntryPoint-multiAllaDor"
    }


}
