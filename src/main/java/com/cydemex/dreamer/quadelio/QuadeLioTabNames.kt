package com.cydemex.dreamer.quadelio

import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher

// The panel's tab sources read the data source's tab flags as properties.

internal var RevenueGiftDataFetcher.isDanmuGameOpen: Boolean
    get() = getDanmuGameOpen()
    set(value) = setDanmuGameOpen(value)

internal val RevenueGiftDataFetcher.isLastSealTabStatus: Boolean
    get() = getLastSealTabStatus()

internal val RevenueGiftDataFetcher.isLastGraffitiTabStatus: Boolean
    get() = getLastGraffitiTabStatus()

internal val RevenueGiftDataFetcher.isLastUnionTabStatus: Boolean
    get() = getLastUnionTabStatus()
