/*
 * Builds a user-info record from the key/value map delivered with the protocol's user-info
 * message. The ids come from int keys and are converted with UnsignedInteger.toLong, the passport
 * is a UTF-8 string, and the cookie, ticket and password stay raw bytes. toString leaves out the
 * three byte arrays. The generated equals and hashCode compare those arrays by reference, not by
 * content.
 */
package com.duowan.cydemex.yysdkpackage.login

import com.duowan.cydemex.kt.toUTF8String
import com.duowan.cydemex.util.UnsignedInteger
import com.bratevik.outlet.LoginEvent

data class MyInfo(
        val uid: Long,
        val passport: String,
        val yyId: Long,
        val cookie: ByteArray,
        val ticket: ByteArray,
        val password: ByteArray) {

    companion object {
        fun ofUInfoKeyVal(value: LoginEvent.UInfoKeyVal): MyInfo {
            val mUid = UnsignedInteger.toLong(value.getIntVal(1))
            val mPassport = value.getStrVal(104).toUTF8String()
            val mYyId = UnsignedInteger.toLong(value.getIntVal(2))

            val cookie = value.getStrVal(103)
            val ticket = value.getStrVal(105)
            val password = value.getStrVal(108)

            return MyInfo(mUid, mPassport, mYyId, cookie, ticket, password)
        }
    }

    override fun toString(): String {
        return "MyInfo(uid=$uid, passport='$passport', yyId=$yyId')"
    }
}
