/*
 * Holds a list of hot search entries, each with a message, ids and a weight.
 */
package com.duowan.cydemex.search.entity

class HotSearchData {
    var list : List<ListBean>? = null

    class ListBean{
        var msg : String? = null
        var sid : Long = 0L
        var ssid : Long = 0L
        var weight : Int = 0
    }
}
