/*
 * A DATA-type receive step: under the AllaDor game template it replaces the context's receiver
 * name with the target nickname from the gift's expand info, then always passes the request on.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import nativemap.java.Types.SSendGiftInfo
import nativemap.java.Types.TTemplateType
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

/**
 * 对战通道要用到接收方昵称
 */
class AllaDorGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {
    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val request = chain.request()
        val context = request.context
        val obj = request.request
        // If no GameCenterModel is available, currentType falls back to 0. The name changes only
        // when the converted template equals ETemplateTypeAllaDor and a context exists.
        val currentType = LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentType
        if (TTemplateType.valueOf(currentType ?: 0) == TTemplateType.ETemplateTypeAllaDor
                && context != null) {
            val expand = obj.expandInfo
            // Missing expand info sets receiverName to null, which overwrites the name
            // CommGiftRecvInterceptor stored.
            context.receiverName = expand?.targetNick
        }

        chain.proceed(request)
        return InterceptorResult.success()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.DATA
}
