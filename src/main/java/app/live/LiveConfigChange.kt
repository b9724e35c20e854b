/*
 * Pairs a LiveConfig with an applyImmediately flag; the one-argument constructor leaves the flag
 * false, and neither field can be set from outside.
 */
package app.live

class LiveConfigChange {

    var liveConfig: LiveConfig
        private set

    var applyImmediately: Boolean = false
        private set

    constructor(liveConfig: LiveConfig) {
        this.liveConfig = liveConfig
    }

    constructor(newLiveConfig: LiveConfig, applyImmediately: Boolean) {
        liveConfig = newLiveConfig
        this.applyImmediately = applyImmediately
    }
}
