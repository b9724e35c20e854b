package com.fenvalor.contributor

/** How a user card lays out its contributor ranks (the default top list, or a guest's). */
abstract class ContributorLayout : ContributorListListener()

/** The card's default top list of contributors. */
open class DefaultContributorLayout : ContributorLayout() {
    private val list = DefaultContributorLayoutManager()

    override fun onListChanged(list: List<*>) = this.list.onListChanged(list)

    override fun reset() = list.reset()
}

/** A seated guest's card: the guest's contributors as the default top list shows them. */
class GuestContributorLayout : DefaultContributorLayout()

/** The ranks' look on a card. */
class ContributorStyle
