/*
 * Carries a fight-team member's ids, name and avatar URL between Android components as a
 * Parcelable. It is built from a Snapshot proto, a Profile2 proto or a Parcel. The name and avatar
 * can be refreshed later by subscribing to getUserInfo and passing the result to updateUserInfo.
 */
package com.cydemex.mobile.compoment

import android.os.Parcel
import android.os.Parcelable
import app.proto.Profile2
import app.proto.Snapshot
import com.cydemex.gameapi.service.UserInfo2
import io.reactivex.Observable
import userapi.UserApiDelegate

class FightTeamData : Parcelable {
    val uid: Long
    /**
     * Nullable internally; getName and getAvatarUrl turn null into an empty string.
     */
    private var rawName: String? = null
    private var rawAvatarUrl: String? = null
    val asid: Long

    constructor(origin: Snapshot) {
        uid = origin.startTime
        rawName = origin.label
        rawAvatarUrl = origin.title
        // Falls back to the secondary id when the primary one is not set
        asid = if (origin.endTime > 0) origin.endTime else origin.minValue
    }

    constructor(origin: Profile2) {
        uid = origin.timestamp
        rawName = origin.source
        rawAvatarUrl = origin.title
        // Unlike the Snapshot constructor, which falls back for any endTime up to 0, this one
        // falls back only on exactly 0. An endTime of -1 is kept as asid here but replaced by
        // minValue there.
        asid = if (origin.endTime == 0L) origin.offset else origin.endTime
    }

    constructor(parcel: Parcel) {
        uid = parcel.readLong()
        // Read order must match writeToParcel: uid, asid, name, avatar URL.
        asid = parcel.readLong()
        rawName = parcel.readString()
        rawAvatarUrl = parcel.readString()
    }

    fun getName(): String = rawName ?: ""

    fun getAvatarUrl(): String = rawAvatarUrl ?: ""

    fun getUserInfo(): Observable<UserInfo2> {
        // Only fetches; nothing is stored until the caller passes the result to updateUserInfo.
        return UserApiDelegate.instance.getQueryUserInfoObservable(uid)
    }

    fun updateUserInfo(user: UserInfo2) {
        rawName = user.nick
        // The small avatar is used only when avatarUrlByUserInfo is null.
        rawAvatarUrl = user.avatarUrlByUserInfo ?: user.smallAvatar
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeLong(asid)
        // Null is written as an empty string, so a null name comes back as empty rather than null
        // after a parcel round trip.
        dest.writeString(rawName ?: "")
        dest.writeString(rawAvatarUrl ?: "")
    }

    companion object CREATOR : Parcelable.Creator<FightTeamData> {
        override fun createFromParcel(parcel: Parcel): FightTeamData {
            return FightTeamData(parcel)
        }

        override fun newArray(size: Int): Array<FightTeamData?> {
            return arrayOfNulls(size)
        }
    }
}
