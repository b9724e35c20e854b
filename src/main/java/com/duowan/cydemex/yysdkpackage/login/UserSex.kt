/*
 * Maps integer sex codes to constants. ofValue returns the first constant with a matching value,
 * and any unmatched code falls back to EUnknown. For example, ofValue(5) gives EUnknown and
 * ofValue(-1) gives ENoDefine.
 */
package com.duowan.cydemex.yysdkpackage.login

/**
 * 性别
 */
enum class UserSex(val value: Int) {
    ENoDefine(-1),
    EFemale(0),  // 女
    EMale(1),    // 男
    EUnknown(2); // 未知

    companion object {

        @JvmStatic
        fun ofValue(value: Int): UserSex {
            enumValues<UserSex>().forEach {
                if (it.value == value) {
                    return it
                }
            }

            return EUnknown
        }
    }
}
