package app.love

import android.content.Context

class CydeMexResourceUtil {

    companion object {
        fun getResourceEntryName2(context: Context, resId: Int): String {
            // Result is BuildInfo()'s value joined with the resource entry name, not the bare
            // name.
            return AddRemarkForClass.BuildInfo() + context.resources.getResourceEntryName(resId)
        }
    }
}
