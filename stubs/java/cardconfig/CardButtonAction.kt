// Stand-in for the host's user-card module (cardconfig): what a card button does when pressed.
package cardconfig

fun interface CardButtonAction {
    fun onClick(uid: Long)
}
