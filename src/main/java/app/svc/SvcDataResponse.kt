/*
 * Value holder for one svc reply, an appid plus raw bytes, whose equality compares byte content
 * rather than array identity.
 */
package app.svc

import java.util.Arrays

class SvcDataResponse(
        /**
         * 用于区分不同服务
         */
        val appid: Int,
        /**
         * response data
         */
        val data: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (other?.javaClass != SvcDataResponse::class.java) {
            return false
        }
        other as SvcDataResponse
        if (appid != other.appid) {
            return false
        }
        // Two null arrays count as equal; one null and one non-null array do not.
        if (data != null) {
            if (other.data == null) {
                return false
            }
            if (!Arrays.equals(data, other.data)) {
                return false
            }
        } else if (other.data != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null data adds 0, so appid 7 with null data hashes to 217.
        return this.appid.hashCode() * 31 + (if (this.data != null) Arrays.hashCode(this.data) else 0)
    }

    override fun toString(): String {
        return "SvcDataResponse(appid=" + this.appid + ", data=" + Arrays.toString(this.data) + ")"
    }


}
