/*
 * Groups three result lists, matter, live and guess, whose entries implement BaseAdapterData. Each
 * entry reports a layout resource id as its view type, so a layout can be chosen per entry.
 * MatterBean uses a settable layout, while LiveBean and GuessBean always return the channel
 * layout.
 */
package com.duowan.cydemex.search.entity

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData

class DoSearchData{
    var matter : List<MatterBean>? = null
    var live : List<LiveBean>? = null
    var guess : List<GuessBean>? = null

    class MatterBean : BaseAdapterData{
        var sid : Long = 0L
        var ssid : Long = 0L
        var fans : Int = 0
        var asid : Int = 0
        var uid : Long = 0L
        var nick : String? = null
        var url : String? = null
        /**
         * Defaults to the anchor result layout but can be reassigned, and getItemViewType returns
         * whatever was last set.
         */
        var viewType : Int = R.layout.item_search_result_anchor

        override fun getItemViewType(): Int {
            return viewType
        }
    }

    class LiveBean : BaseAdapterData{
        var sid : Long = 0L
        var ssid : Long = 0L
        var from : Int = 0
        var asid : Int = 0
        var nick : String? = null
        var room_name : String? = null
        var url : String? = null
        var online_count : Int = 0

        /**
         * Fixed layout id; GuessBean returns the same one, so both kinds render with the channel
         * layout.
         */
        override fun getItemViewType(): Int {
            return R.layout.item_search_result_channel
        }
    }

    class GuessBean : BaseAdapterData{
        var sid : Long = 0L
        var ssid : Long = 0L
        var asid : Int = 0
        var nick : String? = null
        var room_name : String? = null
        var url : String? = null
        var online_count : Int = 0

        override fun getItemViewType(): Int {
            return R.layout.item_search_result_channel
        }
    }
}
