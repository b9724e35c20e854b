package com.duowan.cydemex.model

import app.proto.Event
import com.cydemex.mobile.dispatch.ClientInfo
import io.reactivex.Single
import proto.emitter.SingleEmitterManager
import proto.emitter.SingleEmitterWrapper

/** The client header of a request, under the name the plugin models read it by. */
internal val ClientInfo.clientInfo: Event?
    get() = platformInfo

/** createSingle for the models that name the type of the answer their emitter is given. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> SingleEmitterManager.createTypedSingle(wrapper: SingleEmitterWrapper, func: () -> Any?): Single<T> =
    createSingle(wrapper, func).map { it as T }
