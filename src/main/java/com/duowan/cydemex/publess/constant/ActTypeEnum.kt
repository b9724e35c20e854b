package com.duowan.cydemex.publess.constant

/**
 * The kind of a room activity entry, as the activity config's actType gives it: a web page or a
 * native view.
 */
enum class ActTypeEnum(val value: Int) {
    Web(0),
    Native(1);

    companion object {
        /** The type of the given actType; an unknown one counts as native. */
        @JvmStatic
        fun getEnum(value: Int): ActTypeEnum = values().firstOrNull { it.value == value } ?: Native
    }
}
