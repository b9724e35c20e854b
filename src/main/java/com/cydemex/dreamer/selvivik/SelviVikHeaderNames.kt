package com.cydemex.dreamer.selvivik

import app.proto.Event

/** The platform header's system info: PlatformModel keeps it as the header's name. */
val Event.systemInfo: String get() = name

/** The signed-in user's web token, as the sign-in service answers it. */
val com.yy.core.auth.IAuthCore.webToken: String? get() = getWebToken()
