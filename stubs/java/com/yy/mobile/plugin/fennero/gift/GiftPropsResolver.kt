// Stand-in for the host program's gift plug-in (com.yy.mobile.plugin.fennero): resolves the keys
// of an mp4 gift effect whose values the sender's gift carries (its mp4_ext json, else its expand
// map). Keys with no value there are left out; the market name is not used here.
package com.yy.mobile.plugin.fennero.gift

import io.reactivex.Observable
import org.json.JSONObject

object GiftPropsResolver {
    /** Whether the host keeps the gift out of the all-room broadcast; no such list here, so none is. */
    @JvmStatic
    fun isBroadcastExcluded(propsId: Long): Boolean = false

    @JvmStatic
    fun resolveGiftProps(
        effectKeys: Map<String, Any>,
        expand: Map<String, Any>,
        mp4Ext: String?,
        market: String?
    ): Observable<List<GiftConfigResult>> = Observable.fromCallable {
        val ext = if (mp4Ext.isNullOrEmpty()) JSONObject() else JSONObject(mp4Ext)
        effectKeys.mapNotNull { (key, text) ->
            val value = ext.opt(key) ?: expand[key]
            value?.let { GiftConfigResult(key, "", text.toString(), false, it.toString()) }
        }
    }
}
