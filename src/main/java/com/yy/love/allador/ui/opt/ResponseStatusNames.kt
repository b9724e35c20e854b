package com.yy.love.allador.ui.opt

import app.proto.ResponseStatus

/** The answer's code (0 for success) and server message, as the fight actions read them. */
val ResponseStatus.code: Int
    get() = respCode

val ResponseStatus.message: String?
    get() = label
