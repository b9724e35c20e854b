/*
 * Decides whether a room with the given play type can load this game, and builds its screens.
 * Loading is accepted only for play type 7, and only if the base class also accepts it. The main
 * scene replaces the container's views with a seat layout and places two fragments into it, keyed
 * by view id. The child scene is returned as a FragmentConfig: loadGameConfig and loadChildSceneUi
 * both reach loadAllaDorComponents. That config adds ZwFightExtraControlComponent and removes
 * actions 15 and 16, or is null when the load is rejected.
 */
package com.yy.love.allador

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.duowan.cydemex.R
import com.trello.rxlifecycle3.components.support.RxFragment
import com.yy.love.allador.component.ZwFightExtraControlComponent
import com.yy.love.allador.view.component.FightComponent
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.games.BaseGameEntryPoint
import com.cydemex.mobile.media.video.CydeMexCompereMicPageComponent
import com.yy.mobile.util.log.Logger as FL

@Keep
class GameEntryPoint : BaseGameEntryPoint() {
    companion object {
        private const val TAG = "GameEntryPoint-allaDor"
    }

    /**
     * The play-type test runs first, so the base check is skipped for any other type.
     */
    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        return newPlayType == 7 &&
            super.isValidLoad(newPlayType, lastPlayType)
    }

    override fun initialize() {
        FL.info(TAG, "initialize")
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Boolean {
        FL.info(TAG, "#wzl# loadAllaDorMainScene")
        super.loadMainSceneUi(layoutInflater, containerView, fragmentManager, bundle)
        // Clearing first keeps repeated loads from stacking layouts inside the container.
        containerView?.removeAllViews()
        val view = layoutInflater.inflate(R.layout.zw_fragment_seat_container_unmulti_zone, null)
        containerView?.addView(view)
        // Maps container view id to the fragment placed there; both fragments get the same bundle
        // as arguments, and no service ids are passed.
        val map = mutableMapOf<Int, RxFragment>()
        val servicesWithScope = mutableListOf<Int>()
        map[R.id.zw_love_video_container] = CydeMexCompereMicPageComponent().apply {
            arguments = bundle
        }
        map[R.id.zw_love_seat_container] = FightComponent().apply {
            arguments = bundle
        }
        this.loadFragment(fragmentManager, map, servicesWithScope)
        // Returns true even when containerView is null and nothing was added to it.
        return true
    }

    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        FL.info(TAG, "loadAllaDorChildSceneUi")
        return loadAllaDorComponents(
            newPlayType,
            lastPlayType
        )
    }

    override fun onTerminal() {
        super.onTerminal()
    }

    /**
     * 加载乱斗的全部子组件
     */
    private fun loadAllaDorComponents(
        newPlayType: Int,
        lastPlayType: Int?
    ): FragmentConfig? {
        // A rejected load yields null, so no child fragments are configured.
        if (!isValidLoad(newPlayType, lastPlayType)) {
            return null
        }
        FL.info(TAG, "loadAllaDorComponents")
        return FragmentConfig(newPlayType)
            .addFragment(
                ZwFightExtraControlComponent(), 10, true
            )
            .removeAction(15)
            .removeAction(16)
    }
}
