// Stand-in for the host program's gift plug-in (com.yy.mobile.plugin.fennero): one key of an mp4
// gift effect (kText, the key inside the mp4) and the user value that replaces it, an image url or
// a text.
package com.yy.mobile.plugin.fennero.gift

data class GiftConfigResult(
    val kName: String,
    val kType: String,
    val kText: String,
    val isImage: Boolean,
    val value: String
) {
    fun getMp4Key(): String = kText
}
