package team

/** What a punished seat shows: the punishment's text, or its animation (its svga address). */
data class PunishMedia(val text: String, val videoMimeType: String)
