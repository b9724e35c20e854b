package com.cydemex.dreamer.channel

/** The plugin entry installs the love room's background provider under this name. */
typealias LoveBackgroundProvider = FenreNiaBgProvider
