package com.cydemex.dreamer.hook

import dialogtip.ExitLiveHook

/** The love room's exit-live hook: asks with ExitLiveDialogTip's dialog. */
class LoveHookDialog : ExitLiveHook by ExitLiveDialogTip()
