// Stand-in for the platform's view helper (com.yy.peiwan.util.ImageLoader): loads images through
// Glide, turns a view's taps into a throttled stream, shortens nicknames.
package com.yy.peiwan.util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable
import java.util.concurrent.TimeUnit

object ImageLoader {

    @JvmStatic
    fun load(view: ImageView?, url: String?) {
        if (view != null) {
            Glide.with(view).load(url).into(view)
        }
    }

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholderRes: Int) {
        if (view != null) {
            Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view)
        }
    }

    /** The image at url into this view, with the given placeholder while it loads or when it fails. */
    @JvmName("loadInto")
    fun ImageView.loadImage(url: String?, defaultPicRefWidth: Int = 0) {
        loadImage(this, url, defaultPicRefWidth)
    }

    /** Taps on the view; a tap within windowMs of the last one passed on is dropped. */
    @JvmStatic
    fun clicks(view: View, windowMs: Long): Observable<View> =
        Observable.create<View> { emitter ->
            view.setOnClickListener { emitter.onNext(it) }
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() {
                    view.setOnClickListener(null)
                }
            })
        }.throttleFirst(windowMs, TimeUnit.MILLISECONDS)

    /** The first max characters followed by "...", or the text itself when it is not longer. */
    @JvmStatic
    fun limit(text: String?, max: Int): String? = com.yy.peiwan.util.DimensionHelper.limitLength(text, max)

    /** Dimensions in dp as whole pixels, with the device density. */
    object DimensionHelper {
        @JvmStatic
        fun dp(dp: Int): Int = com.yy.peiwan.util.DimensionHelper.dpToPx(dp).toInt()
    }

    /**
     * Text holding one image for a TextView, built on the main thread in one go:
     * with(context), load(url, widthRes, heightRes), then build().
     */
    private var spanContext: android.content.Context? = null
    private var spanUrl: String? = null
    private var spanWidth = 0
    private var spanHeight = 0

    @JvmStatic
    fun with(context: android.content.Context): ImageLoader {
        spanContext = context
        spanUrl = null
        return this
    }

    /** The image's url, and its width and height as dimension resources (0 where the id names none). */
    fun load(url: String?, widthRes: Int, heightRes: Int) {
        spanUrl = url
        spanWidth = spanSize(widthRes)
        spanHeight = spanSize(heightRes)
    }

    private fun spanSize(res: Int) = try {
        spanContext?.resources?.getDimensionPixelSize(res) ?: 0
    } catch (e: android.content.res.Resources.NotFoundException) {
        0
    }

    /** One character carrying the image span (a placeholder shape, its source the url); empty without a url. */
    fun build(): CharSequence {
        val source = spanUrl ?: return ""
        val shape = android.graphics.drawable.ColorDrawable(android.graphics.Color.LTGRAY)
        shape.setBounds(0, 0, spanWidth, spanHeight)
        return android.text.SpannableString(" ").apply {
            setSpan(android.text.style.ImageSpan(shape, source), 0, 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
