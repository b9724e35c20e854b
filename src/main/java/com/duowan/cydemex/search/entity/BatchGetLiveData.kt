/*
 * Holds a list of live entries and a next value that defaults to -2.
 */
package com.duowan.cydemex.search.entity

class BatchGetLiveData {
    var next : Int = -2
    var list : List<DoSearchData.LiveBean>? = null
}
