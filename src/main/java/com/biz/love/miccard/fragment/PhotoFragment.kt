/*
 * Shows one picture from a PictureItem passed in the arguments: onCreateView finds the views,
 * reads the arguments and sizes the photo view, then onViewCreated posts loadTask to the main
 * handler. loadPicture shows the default view for an empty URL, or starts a Glide load that hands
 * its drawable to showPicture. View changes made after these steps first check the attached flag
 * kept by onAttach and onDetach. Wide layouts also get a blurred copy of the image, cached per
 * URL, behind the photo.
 */
package com.biz.love.miccard.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.biz.love.miccard.entity.PictureItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.gameapi.image.ImageApi
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.util.DensityUtil
import app.log.LogFacade
import tv.athena.util.common.DisplayUtils

class PhotoFragment : SafeComponent() {
    private var blurView: ImageView? = null
    private var photoView: ImageView? = null
    private var defaultView: ImageView? = null
    private var container: ConstraintLayout? = null
    /**
     * True between onAttach and onDetach; Glide callbacks can arrive outside that window, so view
     * updates check it first.
     */
    private var attached = false
    private var pictureItem: PictureItem? = null
    private var gameType: Int = 0
    /**
     * Posted in onViewCreated and removed in onDestroy, so a load still queued when the fragment
     * is destroyed never runs.
     */
    private val loadTask = Runnable { loadPendingPicture() }

    companion object

    /**
     * Returns the cached blurred drawable for this URL if there is one; otherwise blurs the
     * bitmap, stores the result under the URL and returns it. If blurring gives null, null is
     * returned and showPicture leaves the background unchanged.
     */
    private fun getBlurDrawable(resource: Bitmap, picture: String): BitmapDrawable? {
        // 优先使用缓存
        val blurFirst = ImageApi.getBitmapFromCache2(picture)
        if (blurFirst != null) {
            LogFacade.debug("PhotoFragment", "getBlurCacheFirst使用缓存 blur=${blurFirst}, size=${blurFirst.bitmap.byteCount}")
            return blurFirst
        }
        val blur = ImageApi.blur2(resource, 60f, true)
        if (blur != null) {
            return BitmapDrawable(blur).apply {
                ImageApi.addBitmapToCache2(picture, this)
            }
        }
        LogFacade.debug("PhotoFragment", "getBlurCacheFirst blur=${blurFirst}, size=${blur?.byteCount}")
        return blurFirst
    }

    /**
     * Before layout the view reports 0, so each side falls back to 30% of the screen; a 1080 x
     * 1920 screen gives 324 x 576.
     */
    private fun getTargetSize(picIv: ImageView): Pair<Int, Int> {
        val w = if (picIv.width > 0) {
            picIv.width
        } else {
            (DisplayUtils.getScreenWidth() * 0.3).toInt()
        }
        val h = if (picIv.height > 0) {
            picIv.height
        } else {
            (DisplayUtils.getScreenHeight() * 0.3).toInt()
        }
        return Pair(w, h)
    }

    /**
     * gameType is read from the arguments and then replaced by the GameCenterModel value, or 0
     * when that model is absent; adjustLayoutParams sees the latter. The picture item is set only
     * if the argument exists, and the cast expects a PictureItem.
     */
    private fun readArguments() {
        arguments?.let {
            gameType = it.getInt("extra_game_type")
        }

        arguments?.let {
            it.getSerializable("extra_picture_item")?.let { serializable ->
                pictureItem = serializable as PictureItem
            }
        }

        val gameMode = LoveModelManager.getModel(GameCenterModel::class.java) as? GameCenterModel
        gameType = gameMode?.gameType ?: 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    /**
     * For an empty URL, shows the default view over the placeholder container background;
     * otherwise clears that background and loads the URL through Glide, caching decoded resources
     * on disk and preferring RGB_565 decoding.
     */
    private fun loadPicture(picIv: ImageView, defaultIv: ImageView, pic: PictureItem, it: ImageView) {
        val pair = getTargetSize(picIv)
        LogFacade.debug("PhotoFragment", "loadPic ${pic.picture}, w=${pair.first} h=${pair.second}")
        if (!pic.picture.isEmpty()) {
            container?.background = null
            Glide.with(picIv.context)
                    .load(pic.picture)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .format(DecodeFormat.PREFER_RGB_565))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            showPicture(resource, picIv, defaultIv, pic, it)
                        }

                        // On failure the default view replaces the photo, unless the fragment has
                        // already detached.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            LogFacade.info("PhotoFragment", "loadImage onLoadFailed1 $attached")
                            if (!attached) {
                                return
                            }
                            picIv.visibility = View.GONE
                            defaultIv.visibility = View.VISIBLE
                        }
                    })
        } else {
            LogFacade.info("PhotoFragment", "empty picture $attached")
            if (!attached) {
                return
            }
            container?.background = resources.getDrawable(R.drawable.love_bg_photo_item)
            picIv.visibility = View.GONE
            defaultIv.visibility = View.VISIBLE
        }
    }

    /**
     * Only when the fragment's root view is wider than half the screen is the photo fitted whole
     * with a blurred copy on the blur view's background; on a 1080 px screen a 1080 px root gets
     * blur, while a 500 px root is center-cropped. A missing root view counts as width 0.
     */
    private fun showPicture(resource: Drawable, picIv: ImageView, defaultIv: ImageView, pic: PictureItem, it: ImageView) {
        LogFacade.debug("PhotoFragment", "loadPic ready ${pic.picture}, $attached" +
                " ,picIv w=${picIv.width}, h=${picIv.height}" +
                "resource=${resource}, size=${resource.intrinsicWidth} * ${resource.intrinsicHeight}" +
                ",byteCount =${resource.toBitmap().byteCount}" +
                ",iv_photo.parent w= ${blurView?.width} h=${blurView?.height} ")
        if (!attached) return
        defaultIv.visibility = View.GONE
        picIv.visibility = View.VISIBLE
        picIv.setImageDrawable(resource)
        if ((view?.width ?: 0) > DisplayUtils.getScreenWidth() / 2) {
            LogFacade.info("PhotoFragment", "add blur")
            picIv.scaleType = ImageView.ScaleType.FIT_CENTER
            getBlurDrawable(resource.toBitmap(), pic.picture)?.let { drawable ->
                it.background = drawable
            }
        } else {
            picIv.scaleType = ImageView.ScaleType.CENTER_CROP
            LogFacade.info("PhotoFragment", "ignore blur")
        }
    }

    /**
     * Views are found before readArguments, and readArguments runs before adjustLayoutParams so
     * the sizing uses the final gameType.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.love_photo_item, null)
        blurView = root.findViewById(R.id.iv_mohu)
        photoView = root.findViewById(R.id.iv_photo)
        defaultView = root.findViewById(R.id.iv_default)
        this.container = root.findViewById(R.id.rl_photo_container)

        readArguments()
        photoView?.let { adjustLayoutParams(it) }
        LogFacade.info("PhotoFragment", "onCreateView ${this}")
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(loadTask)
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    /**
     * Edits the existing layout params in place: gameType 7 gives half the screen width by 270 dp,
     * e.g. 540 px wide on a 1080 px screen; any other value gives full screen width and parent
     * height.
     */
    private fun adjustLayoutParams(photoIv: ImageView) {
        val lp = photoIv.layoutParams
        LogFacade.info("PhotoFragment", "setLp gameType=$gameType")
        if (gameType == 7) {
            lp.width = DensityUtil.getScreenWidth(context) / 2
            lp.height = DensityUtil.dip2px(context, 270f)
        } else {
            lp.width = DensityUtil.getScreenWidth(context)
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainHandler.post(loadTask)
    }

    /**
     * Runs from loadTask; does nothing without a picture item, and the non-null assertions require
     * all three views to have been found in onCreateView.
     */
    private fun loadPendingPicture() {
        pictureItem?.let {
            loadPicture(photoView!!, defaultView!!, it, blurView!!)
        }
    }
}
