package com.yy.android.yyloveplaysdk.modelbase

import services.Logger

/**
 * The model manager as Kotlin callers reach it: its debug switch gates the models' debug logging.
 */
val globalEventBus: LoveModelManager
    get() = LoveModelManager.getInstance()

/**
 * The LOGGER service registered with the model manager, or null while none is registered.
 */
val globalLogger: Logger?
    get() = LoveModelManager.getGlobalLogger()
