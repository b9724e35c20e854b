package com.fenvalor.contributor

/**
 * The contributor list of a guest's card: unlike the default layout, a guest's card keeps the
 * contributors of every rank period, in their order.
 */
class GuestContributorLayoutManager : ContributorListListener() {
    private val shown = mutableListOf<ContributorHolder.ContributorDataWrapper>()

    val contributors: List<ContributorHolder.ContributorDataWrapper> get() = shown

    override fun onListChanged(list: List<*>) {
        shown.clear()
        list.filterIsInstanceTo(shown)
    }

    override fun reset() {
        super.reset()
        shown.clear()
    }
}
