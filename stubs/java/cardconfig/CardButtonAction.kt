// Stand-in for the host's user-card module (cardconfig): what a card button does when pressed;
// true when the opener took the tap (the card then does nothing more).
package cardconfig

fun interface CardButtonAction {
    fun onClick(uid: Long): Boolean
}
