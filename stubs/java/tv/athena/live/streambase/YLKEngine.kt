// Stand-in for the live SDK's engine (media engine): only the app id the engine was started with.
package tv.athena.live.streambase

class YLKEngine private constructor() {
    var curAppId: Int = 0

    companion object {
        private val instance = YLKEngine()

        @JvmStatic
        fun getInstance(): YLKEngine = instance
    }
}
