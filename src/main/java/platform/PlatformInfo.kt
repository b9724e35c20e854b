package platform

import android.os.Build

/** The client's platform, as the play services' requests carry it. */
class PlatformInfo(@JvmField val os: String, @JvmField val model: String, @JvmField val sdk: Int) {
    companion object {
        @JvmStatic
        fun platformInfo(): PlatformInfo = PlatformInfo("android", Build.MODEL ?: "", Build.VERSION.SDK_INT)
    }
}
