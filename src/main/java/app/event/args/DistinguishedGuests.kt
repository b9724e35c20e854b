/*
 * Holds the list of guest uids it is built with, stored as given.
 */
package app.event.args

class DistinguishedGuests {
    private val distinguishedGuestUids: List<Long>

    constructor(distinguishedGuestUids: List<Long>) : super() {
        this.distinguishedGuestUids = distinguishedGuestUids
    }

}
