package com.cydemex.dreamer.quadelio.rewardProvider

import app.game.model.OpenGameLoadEvent

// The panel's mic row reads whether an open game started under this name.
internal val OpenGameLoadEvent.started: Boolean
    get() = isStarted()
