package com.duowan.cydemex.common.event

/**
 * Which screen part asks for the loading view of OnShowLoading_EventArgs.
 */
enum class ShowLoadingType {
    FROM_RSS_COMPERE_HOLDER
}
