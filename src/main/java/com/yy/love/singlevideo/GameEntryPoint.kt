/*
 * Game entry point for single-video play. isValidLoad accepts play type 24 only when the base
 * check also passes. loadGameConfig delegates to loadChildSceneUi, which delegates to
 * loadComponents, so all three return null for any other type. loadMainSceneUi swaps the
 * container's contents for the seat container layout.
 */
package com.yy.love.singlevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.duowan.cydemex.R
import com.cydemex.gameapi.service.FragmentConfig
import com.cydemex.mobile.arch.games.BaseGameEntryPoint
import app.log.LogFacade

/**
 * 游戏基础组件加载入口
 * 具体游戏基础UI 游戏管理类等
 */
@Keep
class GameEntryPoint : BaseGameEntryPoint() {

    companion object {
        private const val TAG = "GameEntryPoint-single-video"
    }

    override fun initialize() {
        LogFacade.info(TAG, "initialize")
    }


    override fun isValidLoad(newPlayType: Int, lastPlayType: Int?): Boolean {
        return newPlayType == 24 && super.isValidLoad(newPlayType, lastPlayType)
    }

    /**
     * 加载游戏子UI布局
     */
    override fun loadChildSceneUi(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        LogFacade.warn(TAG, "loadChildSceneUi")
        return loadComponents(newPlayType, lastPlayType)
    }

    /**
     * 加载主UI布局
     */
    override fun loadMainSceneUi(
        layoutInflater: LayoutInflater,
        containerView: FrameLayout?,
        fragmentManager: FragmentManager,
        bundle: Bundle?
    ): Boolean {
        LogFacade.warn(TAG, "loadMainSceneUi")
        containerView?.run { removeAllViews() }
        // Inflating with a null root drops the layout root's layout_ attributes when it is added
        // below. Inflation happens even when containerView is null, and the method returns true
        // either way.
        val mainView: View = layoutInflater.inflate(R.layout.zw_fragment_seat_container_unmulti_zone, null)
        containerView?.run { addView(mainView) }
        return true
    }

    override fun loadGameConfig(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        LogFacade.info(TAG, "loadGameConfig $newPlayType $lastPlayType")
        return loadChildSceneUi(newPlayType, lastPlayType)
    }

    private fun loadComponents(newPlayType: Int, lastPlayType: Int?): FragmentConfig? {
        if (!isValidLoad(newPlayType, lastPlayType)) {
            LogFacade.warn(TAG, "loadComponents failed, since valid load")
            return null
        }
        LogFacade.info(TAG, "loadComponents")
        // 移除动作标记 16，再以标记 15 生成配置
        val fragmentConfig = FragmentConfig(newPlayType).removeAction(16)
        // Example: for newPlayType 24 with a passing base check, the result is FragmentConfig(24)
        // with action 16 removed, created with 15. For 23, loadComponents logs a warning and
        // returns null.
        return fragmentConfig.create(15)
    }
}
