package app.event.args

class DistinguishedGuests {
    private val distinguishedGuestUids: MutableList<Long>

    /**
     * Stores the caller's list reference, so later changes to that list show here.
     */
    constructor(distinguishedGuestUids: MutableList<Long>) : super() {
        this.distinguishedGuestUids = distinguishedGuestUids
    }

}
