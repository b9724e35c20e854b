package com.fenvalor.contributor

import app.proto.ContributorRankEntry
import pkproto.ContributorData

/** A PK seat's contributor with the rank list it came in (0 top, 1 other). */
class ContributorWrapper(val data: ContributorData, val scope: Int) {

    companion object {
        /** As the data card's contributor list takes them. */
        @JvmStatic
        fun toRankList(wrappers: List<ContributorWrapper>): List<ContributorRankListItemWrapper> =
            wrappers.map { w ->
                val entry = ContributorRankEntry()
                entry.uid = w.data.uid
                entry.amount = w.data.score
                entry.nick = w.data.nickname ?: ""
                ContributorRankListItemWrapper(entry, w.scope)
            }
    }
}

/** Lays out a data card's contributors. */
abstract class ContributorLayoutManager : ContributorListListener()

/** Contributors in a list (the default layout). */
open class LinearContributorLayoutManager : ContributorLayoutManager() {
    private val layout = DefaultContributorLayoutManager()

    override fun onListChanged(list: List<*>) = layout.onListChanged(list)

    override fun reset() = layout.reset()
}

/** Contributors of a guest's card in a grid (the default layout's rows). */
class GridContributorLayoutManager : LinearContributorLayoutManager()

/** Makes the data card's contributor items. */
class ContributorItemFactory
