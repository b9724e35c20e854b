package com.cydemex.dreamer.hook

import dialogtip.PluginActErrorApi

/** The love room's plugin-error hook: tells with PluginActErrorDialogTip's panel. */
class LoveHookPanel : PluginActErrorApi by PluginActErrorDialogTip()
