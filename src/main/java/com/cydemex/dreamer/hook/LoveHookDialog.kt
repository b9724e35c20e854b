package com.cydemex.dreamer.hook

import dialogtip.ChannelSessionApi

/** The love room's exit-live hook: asks with ExitLiveDialogTip's dialog. */
class LoveHookDialog : ChannelSessionApi by ExitLiveDialogTip()
