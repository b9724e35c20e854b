/*
 * Callback that receives packed bytes, which may be null.
 */
package com.lanvitec.activity.api

interface IPackDataCallback {
    fun callBackByteData(bytedata: ByteArray?)
}
