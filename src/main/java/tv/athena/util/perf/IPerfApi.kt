package tv.athena.util.perf

/**
 * What PerfUtils hands its timings to: the start and end of each YY protocol request (by its
 * context) and of each HTTP request (by the id httpStart returns).
 */
interface IPerfApi {
    fun yypStart(scode: Int, uri: String, reqContext: String)

    fun yypEnd(scode: Int, reqContext: String, respCode: String)

    fun httpStart(scode: Int, uri: String): Int

    fun httpEnd(scode: Int, id: Int, respCode: String)
}
