/*
 * Holds one player's fight result and lets Android pass it between components as a Parcelable.
 */
package com.duowan.cydemex.playmodel.allador.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FightResultData(
        var uid: Long = 0,
        var name: String? = null,
        var portrait: String? = null,
        var isWoman: Boolean = false,
        var isMVP: Boolean = false,
        var color: Int = 0,
        var isWin: Boolean = false
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them, and a boolean reads back
     * true for any nonzero byte. Changing the order or adding a field means changing both sides
     * together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(name)
        parcel.writeString(portrait)
        // Each boolean is stored as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (isWoman) 1 else 0)
        parcel.writeByte(if (isMVP) 1 else 0)
        parcel.writeInt(color)
        parcel.writeByte(if (isWin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel, and this
     * named companion object provides it.
     */
    companion object CREATOR : Parcelable.Creator<FightResultData> {
        override fun createFromParcel(parcel: Parcel): FightResultData {
            return FightResultData(parcel)
        }

        override fun newArray(size: Int): Array<FightResultData?> {
            return arrayOfNulls(size)
        }
    }

}
