/*
 * Plugs a team-fight mode into the base game entry point. Its child-scene config adds
 * ZwPkExtraControlComponent and drops two actions, and its main scene fills the container with a
 * seat layout holding a video fragment and a PKComponent. loadGameConfig and loadChildSceneUi both
 * end in loadPKComponents, which returns null whenever isValidLoad rejects the play-type pair.
 * loadMainSceneUi runs the base version first and then replaces the container contents.
 */
package com.yy.love.midatia

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.yy.mobile.util.log.Logger as Log
import com.duowan.cydemex.R
import com.trello.rxlifecycle3.components.support.RxFragment
import com.yy.love.midatia.component.ZwPkExtraControlComponent
import com.yy.love.midatia.view.component.PKComponent
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.games.BaseGameEntryPoint
import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent

@Keep
class GameEntryPoint : BaseGameEntryPoint() {

    /**
     * Yields null when isValidLoad fails; for example, newPlayType 3 returns null without the base
     * check ever running.
     */
    private fun loadPKComponents(optNewPlayType: Int, optLastPlayType: Int?): FragmentConfig? {
        val isValidLoad = isValidLoad(optNewPlayType, optLastPlayType)
        if (!isValidLoad) {
            Log.warn(TAG, "loadPKComponents failed, since valid load")
            return null
        } else {
            Log.info(TAG, "loadPKComponents")
            // A new config and a new component instance are built on each call, so repeated loads
            // share no component state.
            val pkFragmentConfig = FragmentConfig(optNewPlayType)
                .addFragment(ZwPkExtraControlComponent(), 10, false)
                .removeAction(15)
                .removeAction(16)
            return pkFragmentConfig
        }
    }

    override fun initialize() {
        Log.info(TAG, "initialize")
    }

    override fun onTerminal() {
        super.onTerminal()
    }

    /**
     * The && short-circuits, so any play type other than 2 is rejected before the base rules are
     * consulted.
     */
    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        return newPlayType == 2 && super.isValidLoad(newPlayType, lastPlayType)
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        Log.warn(TAG, "loadMidaTiaChildSceneUiComponent")
        return loadPKComponents(newPlayType, lastPlayType)
    }

    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Boolean {
        Log.warn(TAG, "#wzl# loadMainSceneUi")
        // Runs before loadMidaTiaMainScene, which clears containerView. Any views super put
        // there do not survive.
        super.loadMainSceneUi(layoutInflater, containerView, fragmentManager, bundle)
        loadMidaTiaMainScene(layoutInflater, containerView, fragmentManager, bundle)
        // Reports true even when containerView is null and nothing was attached.
        return true
    }

    /**
     * 团战玩法的主场景
     */
    private fun loadMidaTiaMainScene(
        inflater: LayoutInflater,
        pluginContainer: FrameLayout?,
        childFragmentManager: FragmentManager,
        savedInstanceState: Bundle?
    ) {
        Log.info(TAG, "loadMidaTiaMainScene")
        // The remove and add steps are skipped for a null container, but inflation and
        // loadFragment still run.
        pluginContainer?.removeAllViews()
        // With a null parent, the layout_* attributes of the XML root are not applied against the
        // container.
        val rootView = inflater.inflate(R.layout.zw_fragment_seat_container_unmulti_zone, null)
        pluginContainer?.addView(rootView)
        // LinkedHashMap keeps insertion order, so the video fragment is handed over before the
        // seat fragment; the detach list is passed empty.
        val attachFragmentMap: MutableMap<Int, RxFragment> = LinkedHashMap()
        val detachFragmentContainerList: MutableList<Int> = ArrayList()
        val videoContainerFragment = CydeMexCompereMicPageComponent()
        // Both fragments get the same savedInstanceState Bundle, possibly null, as their
        // arguments.
        videoContainerFragment.arguments = savedInstanceState
        val seatContainerFragment = PKComponent()
        seatContainerFragment.arguments = savedInstanceState
        attachFragmentMap[R.id.zw_love_video_container] = videoContainerFragment
        attachFragmentMap[R.id.zw_love_seat_container] = seatContainerFragment
        loadFragment(childFragmentManager, attachFragmentMap, detachFragmentContainerList)
    }

    companion object {
        private const val TAG = "GameEntryPoint-midaTia"
    }
}
