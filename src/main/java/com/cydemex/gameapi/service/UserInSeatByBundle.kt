/*
 * Describes one seated user: the constructor fields back a UserInfo2 adapter that hands out
 * avatar, nick, gender and uid. A shared companion list holds the currently loaded seats, and a
 * helper forwards their valid uids for avatar-frame fetching.
 */
package com.cydemex.gameapi.service

import android.widget.ImageView

data class UserInSeatByBundle(
    val uid: Long = 0L,
    val avatar: String? = "",
    val nick: String? = "",
    val gender: Int = 0,
    val seat: Int = 0) {

    /** The seat component's names for uid and gender. */
    fun getUid3(): Long = uid

    fun getGender3(): Int = gender

    /**
     * Built once per instance from the constructor values; a null avatar or nick becomes an empty
     * string, except in getAvatarUrlByUserInfo, which passes a null avatar through.
     */
    val userInfo: UserInfo2 = object : UserInfo2 {
        override fun iconIndex(): Int {
            return 0
        }

        override fun iconUrl(): String {
            return avatar ?: ""
        }

        override fun iconUrl100(): String {
            return avatar ?: ""
        }

        override fun loadAvatar(imageView: ImageView) {
        }

        override fun getAvatarUrlByUserInfo(): String? {
            return avatar
        }

        override fun getCleanAvatarUrl(): String {
            return avatar ?: ""
        }

        override fun getSmallAvatar(): String {
            return avatar ?: ""
        }

        override fun getNick(): String {
            return nick ?: ""
        }

        override fun getGender(): Int {
            return gender
        }

        override fun getUid(): Long {
            return uid
        }
    };

    companion object {
        /** The seats the room's arguments carried, as the fight layer last loaded them. */
        @JvmStatic
        var seats: List<UserInSeatByBundle> = emptyList()

        @JvmStatic
        fun fetchAvatarFrames(list: List<UserInSeatByBundle>) {
            // Uids of zero or below, including the default 0, are dropped: [0, 42, -1] becomes
            // [42].
            val uids = list.map { it.uid }.filter { it > 0 }
            userapi.UserApiDelegate.fetchUsersAvatarFrame(uids)
        }
    }
}
