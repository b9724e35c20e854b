package app.live

/**
 * Fixed after construction: both setters are private, and applyImmediately defaults to false.
 */
class LiveConfigChange {

    var liveConfig: LiveConfig2
        private set

    var applyImmediately: Boolean = false
        private set

    constructor(liveConfig: LiveConfig2) {
        this.liveConfig = liveConfig
    }

    constructor(newLiveConfig: LiveConfig2, applyImmediately: Boolean) {
        liveConfig = newLiveConfig
        this.applyImmediately = applyImmediately
    }
}
