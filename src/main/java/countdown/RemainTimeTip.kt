/*
 * Holds a countdown tip text that is readable everywhere but settable only internally.
 */
package countdown

class RemainTimeTip(
    remainTimeTip: CharSequence
) {
    var remainTimeTip: CharSequence = remainTimeTip
        private set
}
