/*
 * Response carrying an appid and optional bytes, with equality and hashing based on array contents
 * rather than array identity.
 */
package com.duowan.yylove.bizmodel.basemodel.svc

data class SvcDataResponse(val appid : Int, val data: ByteArray?){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SvcDataResponse

        if (appid != other.appid) return false
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appid
        // Example: appid 3 with null data hashes to 31 * 3 + 0 = 93.
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }
}
