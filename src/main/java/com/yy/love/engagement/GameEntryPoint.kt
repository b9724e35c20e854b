/*
 * Sets up the engagement play mode for the game framework. When the main scene loads, it clears
 * the host container, inflates a seat layout into it and passes loadFragment a map that puts a
 * compere mic component and the engagement main component into two containers of that layout, each
 * given the incoming bundle as arguments. loadGameConfig builds a FragmentConfig for the new play
 * type that lists three child components and two remove actions.
 */
package com.yy.love.engagement

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.log.Log2
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.view.component.CandidateComponent
import com.duowan.cydemex.engagement.view.component.EngagementMainComponent
import com.duowan.cydemex.engagement.view.component.ExtraControlComponent
import com.trello.rxlifecycle3.components.support.RxFragment
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.games.BaseGameEntryPoint
import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent
import com.cydemex.mobile.publishlover.PublishLoverComponent

/**
 * Keep stops code shrinking from stripping or renaming this class, so it can still be found by
 * name.
 */
@Keep
class GameEntryPoint : BaseGameEntryPoint() {
    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        return super.isValidLoad(newPlayType, lastPlayType)
    }

    override fun initialize() {
        Log2.info(TAG, "initialize")
    }

    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Boolean {
        Log2.info(TAG, "#wzl# loadEngagementMainScene")
        super.loadMainSceneUi(layoutInflater, containerView, fragmentManager, bundle)
        // Clearing first means a repeated load replaces the old layout instead of stacking on it.
        // With a null container nothing is added, yet the fragments are still loaded and true is
        // returned.
        containerView?.removeAllViews()
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        val view = layoutInflater.inflate(R.layout.zw_fragment_seat_container_unmulti_zone, null)
        containerView?.addView(view)
        val compereComponent = CydeMexCompereMicPageComponent()
        compereComponent.arguments = bundle
        val engagementMainComponent = EngagementMainComponent()
        engagementMainComponent.arguments = bundle
        // Keys are container view ids in the layout just inflated; the remove list stays empty, so
        // loadFragment is asked to remove nothing.
        val main: MutableMap<Int, RxFragment> = mutableMapOf()
        val remove = mutableListOf<Int>()
        main[R.id.zw_love_video_container] = compereComponent
        main[R.id.zw_love_seat_container] = engagementMainComponent
        loadFragment(fragmentManager, main, remove)
        return true
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): FragmentConfig? = this.loadChildSceneComponents(newPlayType, lastPlayType)

    override fun onTerminal() {
        super.onTerminal()
    }

    private fun loadChildSceneComponents(newPlayType: Int, lastPlayType: Int?): FragmentConfig {
        val engagementMainConfig = FragmentConfig(newPlayType)
        Log2.info(TAG, "loadEngamentMainChildSceneComponents")
        // The chain's return value is discarded, and the engagementMainConfig object itself is
        // returned.
        engagementMainConfig.addFragment(ExtraControlComponent(), 10, false)
            .addFragment(CandidateComponent(), 6, true)
            .addFragment(PublishLoverComponent(), 4, false)
            .removeAction(15)
            .removeAction(16)
        return engagementMainConfig
    }

    companion object {
        private const val TAG = "GameEntryPoint-engagement"
    }

}
