package com.cydemex.mobile.user.relation.subscribe

import app.proto.ItemBundle
import app.svc.ProtoSvcModel

/** The compere uids of a subscribe or unsubscribe result (field 2). */
val ItemBundle.compereList: LongArray
    get() = values ?: LongArray(0)

/** The body of a packet this model receives. */
fun ProtoSvcModel.unpackData(data: ByteArray): ByteArray = unpackData2(data)
