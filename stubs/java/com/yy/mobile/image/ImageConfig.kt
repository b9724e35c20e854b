// Stand-in for the image SDK's decode config (com.yy.mobile.image.ImageConfig): the size in pixels
// an image is decoded and cached at; screen is the device's display size.
package com.yy.mobile.image

import android.content.res.Resources

class ImageConfig(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        val screen: ImageConfig
            get() = Resources.getSystem().displayMetrics.let { ImageConfig(it.widthPixels, it.heightPixels) }

        @JvmStatic
        fun defaultImageConfig(): ImageConfig = screen

        @JvmStatic
        fun createDefault(): ImageConfig = screen
    }
}
