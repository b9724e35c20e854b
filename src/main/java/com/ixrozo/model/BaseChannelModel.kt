/*
 * Base for channel models that exposes the current user's platform info from UserInfoSvcModel; the
 * property only delegates to getPlatformInfo.
 */
package com.ixrozo.model

import com.duowan.yylove.bizmodel.basemodel.ChannelModel
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.yylove.user.UserInfoSvcModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

abstract class BaseChannelModel : ChannelModel() {

    @get:JvmName("platformInfoValue")
    val platformInfo: FriendCommon.PlatformInfo
        get() = getPlatformInfo()

    fun getPlatformInfo(): FriendCommon.PlatformInfo {
        // Throws if no UserInfoSvcModel is registered.
        return LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)!!.getPlatformInfo();
    }
}
