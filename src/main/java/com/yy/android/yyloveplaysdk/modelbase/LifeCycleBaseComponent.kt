/*
 * Abstract component bound to the channel lifecycle: it reports the CHANNEL-type provider,
 * registers itself with the joined target on creation and unregisters on destruction, each after
 * the superclass step.
 */
package com.yy.android.yyloveplaysdk.modelbase

import lifecycleowner.LifeCycleProviderOwner
import lifecycleprovider.LifeCycleProviderHelper
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType

abstract class LifeCycleBaseComponent : BaseComponent(), LifeCycleProviderOwner {

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderHelper.getProvider(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        super.onCreate()
        // When joinTarget() returns null, nothing is registered here, and onDestroy likewise skips
        // unregistering.
        channelManager().joinTarget()?.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        channelManager().joinTarget()?.unregister(this)
    }
}
