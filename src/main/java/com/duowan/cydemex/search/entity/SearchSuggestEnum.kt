/*
 * The adapter types and orders its rows by ordinal, not by this type number.
 */
package com.duowan.cydemex.search.entity

enum class SearchSuggestEnum(val type: Int) {
    LOCAL_SEARCH(1),
    DIVIDER(2),
    HOT_SEARCH(3)
}
