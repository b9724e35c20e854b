/*
 * Loads the bold number typeface from the app's assets and keeps it in a companion-level map, so
 * it is shared by every FontsManager, which is usually reached through the lazily built instance.
 */
package com.duowan.lovebase.utils

import android.graphics.Typeface
import androidx.collection.SimpleArrayMap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger

class FontsManager {

    /**
     * 获取字体类型
     */
    fun getDefaultFontType() : Typeface? {
		LogInjectManager.info("Inject_FontsManager", arrayOf<Any?>("getDefaultFontType"));
        val hasTypeFace = typefaceCache.containsKey(FONT_TYPE_DEFAULT)

        if (hasTypeFace){
            Logger.d("FontsManager", "getDefaultFontType called , get typeFace from cache")
            return typefaceCache[FONT_TYPE_DEFAULT]
        } else{
            // If the app context or its assets are null, the method returns null and caches
            // nothing, so a later call tries to load the font again.
            BasicConfig.getInstance().appContext?.assets?.let {
                Logger.i("FontsManager", "Typeface.createFromAsset success" )
                val typeFaceTmp = Typeface.createFromAsset(it, FONT_TYPE_DEFAULT)
                typefaceCache.put(FONT_TYPE_DEFAULT, typeFaceTmp)
                return typeFaceTmp
            }
            return null
        }
    }

    companion object {
        private const val FONT_TYPE_DEFAULT = "fonts/YYNumber-Bold.otf"
        private val typefaceCache = SimpleArrayMap<String, Typeface>()

        @JvmStatic
        val instance : FontsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FontsManager()
        }
    }
}
