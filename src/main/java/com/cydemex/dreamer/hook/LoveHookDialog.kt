package com.cydemex.dreamer.hook

import dialogtip.ExitLiveTip

/** The love room's exit-live hook: asks with ExitLiveDialogTip's dialog. */
class LoveHookDialog : ExitLiveTip by ExitLiveDialogTip()
