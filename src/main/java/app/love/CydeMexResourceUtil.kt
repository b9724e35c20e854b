package app.love

import android.content.Context

class CydeMexResourceUtil {

    companion object {
        fun getResourceEntryName2(context: Context, resId: Int): String {
            // Result is BuildInfo()'s value joined with the resource entry name, not the bare
            // name.
            return BuildVariables.getBuildInfo() + context.resources.getResourceEntryName(resId)
        }

        /** The key a raw resource's decoded SVGA is cached under: its build-prefixed entry name. */
        fun getCacheKey(context: Context, resId: Int): String = getResourceEntryName2(context, resId)
    }
}
