/*
 * Holds the key-info timer settings that the monitors read through getTimerBean, keeping them
 * current from the Publess config center. onCreate subscribes to the KeyInfoTimerConfigBean
 * stream, and every emitted bean replaces the stored config; onDestroy disposes that subscription.
 * Until the first emission getTimerBean returns null, which the callers turn into a 0 period.
 */
package com.cydemex.mobile.config.keyinfotimeout

import com.example.configcenter.Publess
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.mobile.util.log.Logger
import io.reactivex.disposables.Disposable

class KeyInfoTimerConfigModel
    : BaseModel() {

    private val logTag = "KeyInfoTimerConfigModel"

    private var config: KeyInfoTimerConfigBean? = null
    private var subscription: Disposable? = null

    private fun innerPullConfig() {
        Logger.info(logTag, "start innerPullConfig")
        // Disposing the earlier subscription keeps a single stream writing config.
        if (subscription != null) {
            subscription?.dispose()
        }
        subscription = Publess.of<KeyInfoTimerConfigBean>(KeyInfoTimerConfigBean::class.java).concern()
                .subscribe({
                    Logger.debug(logTag, "pull config: $it")
                    config = it
                }, {
                    Logger.warn(logTag, "innerPullConfig error: $it")
                })
    }

    public fun getTimerBean() : TimerBean?{
        return config?.bean
    }


    override fun getLifeCycleProvider(): LifeCycleProvider {
        return lifecycle.LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL);
    }

    override fun onCreate() {
        super.onCreate()
        innerPullConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }
}
