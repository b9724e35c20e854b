/*
 * Base for app-scoped service models. It binds their lifecycle to the APP provider and exposes the
 * current user's platform info, which is read from the registered UserInfoSvcModel on every
 * access.
 */
package com.ixrozo.model

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.yylove.user.UserInfoSvcModel
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent

abstract class BaseAppModel : UriSvcModel() {

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP);
    }

    /**
     * The JvmName rename stops the property getter from clashing on the JVM with the explicit
     * getPlatformInfo function below.
     */
    @get:JvmName("platformInfoValue")
    val platformInfo : FriendCommon.PlatformInfo get() {
        // The !! throws if no UserInfoSvcModel is registered with LoveModelManager.
        return LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)!!.getPlatformInfo();
    }

    fun getPlatformInfo(): FriendCommon.PlatformInfo = platformInfo
}
