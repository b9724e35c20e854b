package com.cydemex.mobile.tools.multiplayer.coremodel.live

import com.cydemex.mobile.model.CydeMexGamePluginModel

/** The plugin model as the live core reads it: null while the model manager holds none. */
fun CydeMexGamePluginModel.Companion.get(): CydeMexGamePluginModel? = instance
