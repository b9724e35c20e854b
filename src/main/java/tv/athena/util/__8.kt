package tv.athena.util

/** The JSON text of an object, for logs. */
object __8 {
    @JvmStatic
    fun __3(value: Any?): String? = JsonUtil.toJson(value)
}
