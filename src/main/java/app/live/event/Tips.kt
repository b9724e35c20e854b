/*
 * Holds one read-only tips string, set once when constructed.
 */
package app.live.event

class Tips {

    val tips: String

    constructor(tips: String) {
        this.tips = tips
    }
}
