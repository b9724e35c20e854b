/*
 * Holds an array of MultiuserResolution entries, each a set of mutable size, rate, encode and
 * beauty values. @Keep stops code shrinking from removing or renaming them. The generated equals
 * compares the array by reference, not by contents.
 */
package com.biz.love.multiplayer.sylevel.model

import androidx.annotation.Keep

@Keep
data class MultiVideoConfig(val multiuserResolution: Array<MultiuserResolution>) {

    @Keep
    data class MultiuserResolution(
        var minUsers: Int,
        var maxUsers: Int,
        var width: Int,
        var height: Int,
        var codeRate: Int,
        var frameRate: Int,
        var previewWidth: Int,
        var previewHeight: Int,
        var previewFrameRate: Int,
        /** 编码参数id **/
        var encode_id: Int,
        /** 美颜参数 **/
        var beauty_level: Int,
        var encode_param: String
    )

}
