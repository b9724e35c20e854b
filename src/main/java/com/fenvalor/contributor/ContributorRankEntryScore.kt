package com.fenvalor.contributor

import app.proto.ContributorRankEntry

/** The contribution of a rank entry, under the name the contributor list reads it by. */
val ContributorRankEntry.score: Int
    get() = amount
