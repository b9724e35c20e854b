package gift

/** The user and channel (top sid, sub sid) that a stream is forwarded to. */
data class GiftBeanUtil(val uid: Long, val sid: Long, val ssid: Long)
