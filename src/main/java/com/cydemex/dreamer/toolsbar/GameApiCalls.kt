package com.cydemex.dreamer.toolsbar

import app.gameapi.GameApi
import app.gameapi.LiveDialogController

/** The live dialog controller that the host registered, under the name the tool bar asks for it. */
fun GameApi.getLiveDialogController(): LiveDialogController? = optionalAccountApi
