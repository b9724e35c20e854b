/*
 * Channel top bar that keeps multiVideo in step with the grab-love type stream while its view
 * exists. onViewCreated creates a fresh CompositeDisposable and subscribes. onDestroyView disposes
 * it, which ends the subscription, so each view lifetime gets its own subscription.
 */
package com.cydemex.dreamer.host

import android.os.Bundle
import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.GrabLoveTypes
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.yylovemodel.LoveModelBus.INSTANCE as LoveModelBus
import com.yy.mobile.plugin.fennero.ui.components.channeltop.SimpleChannelTopComponent
import com.yy.mobile.util.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class ZwChannelTopComponent : SimpleChannelTopComponent() {

    /**
     * Recreated on every onViewCreated, because a disposed CompositeDisposable immediately
     * disposes anything added to it later.
     */
    private var disposables: CompositeDisposable? = null
    private var multiVideo = false;

    /**
     * Returns false here; subclasses may override it.
     */
    open fun isNeedTopPadding() : Boolean {
        LogInjectManager.info("Inject_ZwChannelTopComponent", arrayOf<Any?>("isNeedTopPadding"))
        return false
    }

    override fun onDestroyView() {
        LogInjectManager.info("Inject_ZwChannelTopComponent", arrayOf<Any?>("onDestroyView"))
        super.onDestroyView()
        disposables?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_ZwChannelTopComponent", arrayOf<Any?>("onViewCreated", view, savedInstanceState))
        super.onViewCreated(view, savedInstanceState)
        // Must come before registerGameTypeChanged. Otherwise disposables?.add is skipped and the
        // subscription outlives the view.
        disposables = CompositeDisposable()
        registerGameTypeChanged()
    }

    private fun registerGameTypeChanged() {
        LogInjectManager.info("Inject_ZwChannelTopComponent", arrayOf<Any?>("registerGameTypeChanged"))
        // Falls back to the SubSidPair stream of LoveModelBus when getInstance() or its relay is
        // null. Both sources must carry SubSidPair values for isMultiVideoType.
        val relay = LovePluginComponentModel.getInstance()?.grabLoveTypeChangeRelay
                ?: LoveModelBus.get().observe(SubSidPair::class.java)
        val disposable = relay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogInjectManager.info(
                        "Inject_ZwChannelTopComponent",
                        arrayOf<Any?>("registerGameTypeChanged\$lambda-0", this, it)
                    )
                    multiVideo = isMultiVideoType(it)
                    Logger.debug("ZwChannelTopComponent", "registerGameTypeChanged ${it.second}")
                }) {
                    LogInjectManager.info(
                        "Inject_ZwChannelTopComponent",
                        arrayOf<Any?>("registerGameTypeChanged\$lambda-1", it)
                    )
                    Logger.error("ZwChannelTopComponent", "registerGameTypeChanged", it)
                }
        disposables?.add(disposable)
    }

    private fun isMultiVideoType(pair: SubSidPair): Boolean {
        LogInjectManager.info("Inject_ZwChannelTopComponent", arrayOf<Any?>("isMultiVideoType", pair))
        // The decision rests only on the pair's second element.
        return GrabLoveTypes.isMultiVideo(pair.second)
    }
}
