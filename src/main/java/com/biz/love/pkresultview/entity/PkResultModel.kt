/*
 * Holds one result entry (uid, name, portrait, flags and color) and carries it across Android
 * Parcel boundaries, with the CREATOR companion rebuilding instances through the parcel
 * constructor.
 */
package com.biz.love.pkresultview.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PkResultModel : Parcelable {
    var uid: Long = 0
    var name: String? = null
    var portrait: String? = null
    var isWoman = false
    var isMVP = false
    var color: Int = 0
    var isWin = false

    constructor() {}
    /**
     * Reads fields in exactly the order writeToParcel writes them, and any nonzero int becomes
     * true, so changing the order in either method breaks every parcelled instance.
     */
    constructor(parcel: Parcel) {
        uid = parcel.readLong()
        name = parcel.readString()
        portrait = parcel.readString()
        isWoman = parcel.readInt() != 0
        isMVP = parcel.readInt() != 0
        color = parcel.readInt()
        isWin = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        // A null name or portrait is written as an empty string, so after a round trip it reads
        // back as "" rather than null.
        dest.writeString(if (name != null) name else "")
        dest.writeString(if (portrait != null) portrait else "")
        dest.writeInt(if (isWoman) 1 else 0)
        dest.writeInt(if (isMVP) 1 else 0)
        dest.writeInt(color)
        dest.writeInt(if (isWin) 1 else 0)
    }

    override fun toString(): String {
        return "PkResultModel(uid=$uid, name=$name, portrait=$portrait, isWoman=$isWoman, isMVP=$isMVP, color=$color, isWin=$isWin)"
    }

    companion object CREATOR : Parcelable.Creator<PkResultModel> {
        override fun createFromParcel(parcel: Parcel): PkResultModel {
            return PkResultModel(parcel)
        }

        override fun newArray(size: Int): Array<PkResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
