package com.duowan.cydemex.model

import app.proto.Event
import com.cydemex.mobile.dispatch.ClientInfo

/** The client header of a request, under the name the plugin models read it by. */
internal val ClientInfo.clientInfo: Event?
    get() = platformInfo
