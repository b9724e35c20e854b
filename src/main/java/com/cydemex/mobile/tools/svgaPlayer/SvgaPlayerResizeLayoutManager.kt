/*
 * Places a FrameLayout child into a root view at construction and later changes its size and
 * gravity by a size type code. Types 2 and 3 and any unknown code use the shorter screen side as
 * their height, so on a 1080 by 2340 screen those layouts are full width and 1080 pixels tall.
 * init builds fresh layout params and adds the child; resizeLayer edits the child's existing
 * params in place and reapplies them.
 */
package com.cydemex.mobile.tools.svgaPlayer

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.ScreenUtil
import com.duowan.cydemex.R
import com.yy.mobile.util.log.Logger

class SvgaPlayerResizeLayoutManager(
        private val rootView: ViewGroup,
        private val child: FrameLayout,
        private val context: Context?,
        private var sizeType: Int = 1,
        private val layerWidth: Int = 0,
        private val layerHeight: Int = 0,
        private val showBackground: Boolean = false
) {
    /**
     * Shorter of the screen's two dimensions, read once at construction, so a later rotation does
     * not update it.
     */
    private val mViewHeight : Int

    init{
        val screenSize = ScreenUtil.getScreenSize()
        mViewHeight = if (screenSize[0] < screenSize[1]) screenSize[0] else screenSize[1]
        Logger.debug(TAG, "mViewHeight: $mViewHeight")

        // 0: fill parent, 1: given size centered, 2: top aligned, other: centered with mViewHeight
        val params = when(sizeType){
            0 ->{
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT)
            }
            2 -> {
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, mViewHeight).also {
                    it.gravity = Gravity.TOP
                }
            }
            3 ->{
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, mViewHeight).also {
                    it.gravity = Gravity.CENTER
                }
            }
            1 -> {
                // Example: layerWidth 300 and layerHeight 0 give a centered child 300 pixels wide
                // and wrap-content tall.
                val addWidth = if (layerWidth == 0) FrameLayout.LayoutParams.WRAP_CONTENT else layerWidth
                val addHeight = if (layerHeight == 0) FrameLayout.LayoutParams.WRAP_CONTENT else layerHeight
                FrameLayout.LayoutParams(addWidth, addHeight).also {
                    it.gravity = Gravity.CENTER
                }
            }
            else ->{
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, mViewHeight).also {
                    it.gravity = Gravity.CENTER
                }
            }
        }

        // The optional background is applied only here, so resizeLayer never adds or removes it.
        if (showBackground) {
            child.setBackgroundResource(R.drawable.cydemex_svga_bg)
        }
        Logger.info(TAG, "resizeLayer ,mSizeType：$sizeType, width:$layerWidth, height:$layerHeight")
        // Adding happens during construction, so the child must not already have a parent; a
        // second manager for the same child makes addView throw.
        rootView.addView(child, params)
    }

    fun resizeLayer(newSizeType: Int) {
        LogInjectManager.info("Inject_SvgaPlayerResizeLayoutManager", arrayOf<Any?>("resizeLayer", newSizeType))
        Logger.info(TAG, "resizeLayer sizeType:$newSizeType ,mSizeType：$sizeType")
        // Comparing with the stored type skips redundant relayouts; the stored type starts as the
        // constructor's sizeType.
        if (newSizeType == sizeType) {
            return
        }
        sizeType = newSizeType
        // The cast expects the child to still carry the FrameLayout params set in init.
        val layoutParams = child.layoutParams as FrameLayout.LayoutParams
        when (newSizeType) {
            0 -> {
                // Gravity is left at its previous value for this type.
                layoutParams.height = FrameLayout.LayoutParams.FILL_PARENT
                layoutParams.width = FrameLayout.LayoutParams.FILL_PARENT
            }
            2 -> {
                layoutParams.height = mViewHeight
                layoutParams.width = FrameLayout.LayoutParams.FILL_PARENT
                layoutParams.gravity = Gravity.TOP
            }
            3 -> {
                layoutParams.height = mViewHeight
                layoutParams.width = FrameLayout.LayoutParams.FILL_PARENT
                layoutParams.gravity = Gravity.CENTER
            }
            1 -> {
                layoutParams.height = if (layerHeight == 0) FrameLayout.LayoutParams.WRAP_CONTENT else layerHeight
                layoutParams.width = if (layerWidth == 0) FrameLayout.LayoutParams.WRAP_CONTENT else layerWidth
                layoutParams.gravity = Gravity.CENTER
            }
            else -> {
                // Gravity is set to CENTER here, as init does for the same type.
                layoutParams.height = mViewHeight
                layoutParams.width = FrameLayout.LayoutParams.FILL_PARENT
                layoutParams.gravity = Gravity.CENTER
            }
        }
        // Reassigning the params makes the view request a new layout; editing the fields alone
        // would not.
        child.layoutParams = layoutParams
    }

    companion object {
        private const val TAG = "SvgaPlayerResizeLayoutManager"
    }
}
