/*
 * Pairs one contributor rank entry with the integer rank type that goes with it.
 */
package com.fenvalor.contributor

import app.proto.ContributorRankEntry

data class ContributorRankListItemWrapper(
    val item: ContributorRankEntry,
    val rankType: Int
)
