/*
 * Carries an optional url, null by default, as an event value.
 */
package jsbridge

data class JsCallCloseWebEvent(
    val url: String? = null,
)
