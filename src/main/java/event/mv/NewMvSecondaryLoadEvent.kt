/*
 * An event carrying a single load flag, isLoad, which defaults to true.
 */
package event.mv

data class NewMvSecondaryLoadEvent(
        val isLoad: Boolean = true
) {
}
