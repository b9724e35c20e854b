// Stand-in for the host's user-card module (cardcreator): makes the card creator that a room
// template shows for a card builder.
package cardcreator

interface CardCreatorProvider {
    fun crateCreator(builder: Any): Any?
}
