/*
 * Forwards start and end events for yyp and HTTP requests to the IPerfApi held in perfProxy; while
 * no proxy is set, every call does nothing.
 */
package tv.athena.util.perf

object PerfUtils {

    var perfProxy: IPerfApi? = null

    @JvmStatic
    fun yypStart(
            scode: Int,
            uri: String,
            reqContext: String
    ) {
        perfProxy?.yypStart(scode, uri, reqContext)
    }

    @JvmStatic
    fun yypEnd(scode: Int, reqContext: String, respCode: String) {
        perfProxy?.yypEnd(scode, reqContext, respCode)
    }

    @JvmStatic
    fun httpStart(scode: Int, uri: String): Int {
        // With no proxy there is no request id, so -1 is returned.
        return perfProxy?.httpStart(scode, uri) ?: -1
    }

    @JvmStatic
    fun httpEnd(scode: Int, id: Int, respCode: String) {
        perfProxy?.httpEnd(scode, id, respCode)
    }
}
