/*
 * Shows a room background picked by game type. onCreateView builds a full-size FrameLayout and
 * registers this component as a game-type listener with GameCenterModel. If the type is already
 * ready, it applies the background at once, and later changes arrive through changeGameType. Both
 * paths go through applyBackground, which uses a cached URL for the current app and channel when
 * one exists, or else the game type's default, and hands it to the live background service.
 * onDestroyView removes the listener added in onCreateView.
 */
package com.cydemex.dreamer.host

import appstate.AppStateHolder
import roombg.BackgroundConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.duowan.mobile.basemedia.watchlive.template.minotix.ILiveBackgroundApi
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.GameTypeListener
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry
import com.yy.common.Image.ImageManager
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.SafeComponent
import services.ServiceLocator

/**
 * The component is its own GameTypeListener, so the same instance is added to GameCenterModel and
 * later removed from it.
 */
internal class ZwBgComponent : SafeComponent<MvpPresenter<MvpView>, MvpView>(), GameTypeListener {

    companion object {
        private const val TAG: String = "ZwBgComponent"
    }

    /**
     * Holds the FrameLayout made in onCreateView, which is returned as this component's view; the
     * container passed to onCreateView is not used.
     */
    private var container: ViewGroup? = null
    private var backgroundView: ImageView? = null


    override fun changeGameType(currentType: Int, oldType: Int) {
        Logger.info(TAG, "changeGameType currentType:$currentType, oldType:$oldType")
        applyBackground(currentType)
    }

    private fun registerListener() {
        PluginRegistry.getApi(GameCenterModel::class.java)?.addGameTypeListener(this)
    }

    private fun unregisterListener() {
        PluginRegistry.getApi(GameCenterModel::class.java)?.removeGameTypeListener(this)
    }

    private fun applyBackground(gameType: Int) {
        val backgroundConfig = BackgroundConfig
        val appStateHolder = AppStateHolder

        // The cache is keyed by app id and channel id, not by game type, so a cached URL wins for
        // every game type; gameType only matters when nothing is cached.
        val cachedUrl = backgroundConfig.getCachedBackground(
            appStateHolder.getAppId(), appStateHolder.getChannelId()
        )
        // Falls back to the default image of the game type when nothing is cached
        val backgroundUrl = cachedUrl ?: ImageManager.getInstance().getImageUrl(backgroundConfig.getDefaultUrl(gameType))

        // The background is always set with TYPE_DEFAULT.
        ServiceLocator.get(ILiveBackgroundApi::class.java).configBg(
            ILiveBackgroundApi.Type.TYPE_DEFAULT,
            backgroundUrl.toString()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Logger.info(TAG, "onCreateView")

        this.container = FrameLayout(requireActivity()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // This block runs only when backgroundView already holds an ImageView; it then fills the
        // new container with it.
        backgroundView?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.VISIBLE
            if (this@ZwBgComponent.container != null && backgroundView != null) {
                this@ZwBgComponent.container!!.addView(
                    backgroundView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        // Registering before the readiness check means a type change after this point still
        // reaches changeGameType; if the type is not ready, nothing is applied here and the
        // background waits for the listener.
        registerListener()
        val gameCenterModel =
            PluginRegistry.getApi(GameCenterModel::class.java)
        if (gameCenterModel?.isGameTypeReady() == true) {
            val currentGameType = gameCenterModel.getCurrentGameType()
            Logger.info(TAG, "onCreateView currentType:$currentGameType")
            applyBackground(currentGameType)
        }

        return this.container
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView")
        // Pairs with registerListener in onCreateView, so GameCenterModel stops calling
        // changeGameType on this component once its view is gone.
        unregisterListener()
    }
}
