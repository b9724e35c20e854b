/*
 * Keeps a pulled SVGA resource config and answers lookups for animation resource strings by enum
 * value or weapon level. On creation it watches Publess state on the main thread and, once Ready,
 * pulls SvgaResourceData unless non-empty data is already held. Each getter reads the held
 * ConfigBean, and a missing config may start a pull, so an early call returns null while later
 * calls can succeed. onDestroy releases both subscriptions.
 */
package com.cydemex.mobile.resource

import com.example.configcenter.Publess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.yy.mobile.util.log.Logger as Log
import plugin.BaseActivityModel

class SvgaResourceManager : BaseActivityModel() {

    private val tag = "SvgaResourceManager"

    private var pullDisposable: Disposable? = null
    private var stateDisposable: Disposable? = null
    private var resourceData: SvgaResourceData? = null

    /**
     * Synchronized so that the state callback and getter calls do not interleave the emptiness
     * check with starting a pull.
     */
    @Synchronized
    private fun pullConfigIfNeeded() {
        if (resourceData == null || resourceData?.isEmpty() == true) {
            innerPullConfig()
        } else {
            Log.info(tag, "already pull config")
        }
    }

    private fun onPublessStateChanged(state: Publess.State) {
        if (state === Publess.State.Ready) {
            Log.info(tag, "publess state is ready")
            pullConfigIfNeeded()
        } else {
            Log.info(tag, "publess state is not ready, $state")
        }
    }

    private fun onStartError(e: Throwable) {
        Log.errorWithThrowable(tag, "start error", e)
    }

    // A missing config triggers a new pull
    private fun getConfigBean(): ConfigBean? {
        val config = resourceData?.bean?.config
        if (config == null) {
            pullConfigIfNeeded()
        }
        // The pull is asynchronous, so this call still returns null; only later calls see the new
        // data.
        return config
    }

    private fun getWeaponAt(index: Int): String? {
        return getConfigBean()?.weapon?.get(index)
    }

    private fun innerPullConfig() {
        Log.info(tag, "start innerPullConfig")
        // Disposing the previous pull stops its callbacks, so an older response cannot overwrite
        // data from this newer pull.
        pullDisposable?.dispose()
        pullDisposable = Publess.of(SvgaResourceData::class.java)
            .pull()
            .subscribe(::onConfigPulled, ::onPullConfigError)
    }

    private fun onConfigPulled(data: SvgaResourceData) {
        Log.debug(tag, "pull config: $data")
        // The whole data object is replaced, and later getters read from it.
        resourceData = data
    }

    private fun onPullConfigError(e: Throwable) {
        Log.errorWithThrowable(tag, "pull config error", e)
    }

    override fun onCreate() {
        super.onCreate()
        stateDisposable = Publess.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPublessStateChanged, ::onStartError) ?: return
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both are disposed so no pull or state callback runs after destroy.
        pullDisposable?.dispose()
        stateDisposable?.dispose()
    }

    override fun onReceive(type: Int, data: ByteArray?) {

    }

    /**
     * Returns null when the config or the entry for the enum value is missing, and logs the result
     * either way.
     */
    fun getBlindDateSvga(bse: BlindSvgaEnum): String? = getConfigBean()?.blindDate?.get(bse.value).also {
        Log.debug(tag, "getBlindDateSvga: $bse, $it")
    }

    fun getMidaTiaSkillBean(skillEnum: SkillSvgaEnum): String? = getConfigBean()?.midaTiaSkill?.get(skillEnum.value).also {
        Log.debug(tag, "getMidaTiaSkillBean: $skillEnum, $it")
    }

    fun getMidaTiaSvga(tfse: MidaTiaSvgaEnum): String? = getConfigBean()?.midaTia?.get(tfse.value).also {
        Log.debug(tag, "getMidaTiaSvga: $tfse, $it")
    }

    fun getVideoSkillBean(skillEnum: SkillSvgaEnum): String? = getConfigBean()?.videoSkill?.get(skillEnum.value).also {
        Log.debug(tag, "getVideoSkillBean: $skillEnum, $it")
    }

    /**
     * 武器
     */
    fun getWeaponSvga(level: Int): String? = level.coerceAtMost(8).let {
        // Level is capped at 8 before lookup: level 12 reads index 8 and level 3 reads index 3,
        // while values below 8 pass unchanged.
        getWeaponAt(it).also { svga ->
            Log.debug(tag, "getWeapon realLevel: $level, tempLevel:${it} $svga")
        }
    }

}
