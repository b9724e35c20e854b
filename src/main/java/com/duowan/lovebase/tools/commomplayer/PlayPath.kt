/*
 * Describes what to play: a local path plus optional string extras. Only the path has a getter.
 */
package com.duowan.lovebase.tools.commomplayer

data class PlayPath(private val local: String, private val extend: Map<String, String>? = null) {
    fun getLocal(): String {
        return local
    }

    override fun toString(): String {
        return "PlayPath(local='$local', extend=$extend)"
    }
}
