/*
 * Holds a list of anchor entries and a next value that defaults to -2.
 */
package com.duowan.cydemex.search.entity

class BatchGetAnchorData{
    var next : Int = -2
    var list : List<DoSearchData.MatterBean>? = null
}
