/*
 * Wraps one SearchSuggestEnum value as a row in the suggestion adapter's list.
 */
package com.duowan.cydemex.search.entity

class SearchSuggestType(val type: SearchSuggestEnum) {
}
