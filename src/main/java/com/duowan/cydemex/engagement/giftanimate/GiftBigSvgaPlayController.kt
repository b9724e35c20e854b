/*
 * Process-wide singleton that plays a one-shot full-screen SVGA animation for each props
 * broadcast. init binds one activity and container and creates the player, and release frees it
 * and cancels pending image loads. On a broadcast, attachments are split into text overlays and
 * image loads. Image loads are zipped into one key-to-bitmap map and played once all have loaded;
 * with no images, playback starts at once with texts only. Until init succeeds the player is null,
 * so broadcasts play nothing.
 */
package com.duowan.cydemex.engagement.giftanimate

import android.app.Activity
import android.graphics.Bitmap
import android.widget.FrameLayout

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FtsBroadcast
import com.duowan.yylove.svgaplay.SvgaDynamicTextData
import com.duowan.cydemex.svgaplay.YLSvga
import com.duowan.cydemex.util.Image

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GiftBigSvgaPlayController {

    companion object {
        /**
         * Renames the property getter to instanceValue so it does not clash on the JVM with the
         * explicit getInstance function below.
         */
        @get:JvmName("instanceValue")
        val instance:GiftBigSvgaPlayController by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) {
            GiftBigSvgaPlayController()
        }

        /** The shared instance, by the name the room calls it. */
        fun getInstance(): GiftBigSvgaPlayController = instance
    }

    private val TAG = "GiftBigSvgaPlayController"
    private var yLsvga: YLSvga? = null
    private var mActivity: Activity? = null
    private var mContainer: FrameLayout? = null
    private val mConpositeDisposable = CompositeDisposable()

    public fun init(container: FrameLayout, act: Activity?) {
        // Init only takes effect while all three fields are null, that is on first use or after
        // release; later calls are ignored even with a different container.
        if (mActivity == null && mContainer == null && yLsvga == null) {
            if (act != null) {
                mContainer = container
                mActivity = act
                yLsvga = YLSvga(mActivity!!, mContainer!!, false, false)
            } else {
                MLog.error(TAG, "init error mActivity is null")
            }
        }
    }

    public fun release() {
        yLsvga?.release()
        // clear disposes pending zip subscriptions so a late bitmap load cannot play into the
        // released player, and leaves the composite reusable after a new init.
        mConpositeDisposable.clear()
        mContainer = null
        mActivity = null
        // Nulling all three fields reopens the guard in init.
        yLsvga = null
    }

    fun onReveiveBigSvgaNotification(msg: FtsBroadcast.PropsAppServiceBroadcast) {
        var svgaUrl = msg.url
        var data = msg.data
        var svgaDynamicTexts = arrayListOf<SvgaDynamicTextData>()
        //设置bitmpas for svga play
        var bitmapParams = arrayListOf<Observable<Image.BitmapWrapper?>>()
        // Without a URL nothing is played and the attachments are not scanned.
        if (!svgaUrl.isNullOrEmpty()) {
            data?.let { attaches ->
                for (item in attaches) {
                    // Type 1 attachments become image loads and type 0 become text overlays; any
                    // other type is ignored.
                    if (item.valueType == 1L) {
                        if (mActivity == null) {
                            // With no activity no image can be loaded, so the whole scan stops,
                            // and later text attachments are dropped too.
                            break
                        }

                        // An image attachment without a key or value is skipped, and the scan
                        // goes on to the next attachment.
                        if (item.key.isNullOrEmpty())
                            continue

                        if (item.value.isNullOrEmpty())
                            continue

                        if (mActivity == null)
                            break
                        var result = Image.getBitmapParams(mActivity!!, item.key, item.value)
                        bitmapParams.add(result)
                    } else if (item.valueType == 0L) {
                        var dynamicText = SvgaDynamicTextData(item.key, item.value, item.color, item.fontSize)
                        svgaDynamicTexts.add(dynamicText)
                    }
                }
            }
            // The list is never null, so only its size decides between the bitmap path and the
            // text-only path.
            if ((bitmapParams?.size ?: 0) > 0) {
                // zip emits only after every image source has emitted. Entries with a null key or
                // bitmap are dropped, and a repeated key keeps the last bitmap. For example, loads
                // for keys "a" and "b" give {"a": bitmapA, "b": bitmapB}.
                var wrapper = Observable.zip(bitmapParams) {
                    val list = mutableMapOf<String, Bitmap>()
                    it.forEach {
                        if (it is Image.BitmapWrapper) {
                            if (it?.key != null && it?.bitmap != null)
                                list.put(it.key!!, it.bitmap!!)
                        }
                    }
                    list
                }.subscribeOn(Schedulers.io())
                wrapper = wrapper.observeOn(Schedulers.io())
                val disposable = wrapper.subscribe {
                    MLog.debug(TAG, "play with bitmap")
                    yLsvga?.play(YLSvga.Builder().url(svgaUrl).texts(svgaDynamicTexts).bitmaps(it).cycleTimes(1).build())
                }
                // Tracked so release can cancel a load that has not finished.
                mConpositeDisposable.add(disposable)
            } else {
                MLog.debug(TAG, "play with no bitmap")
                yLsvga?.play(YLSvga.Builder().url(svgaUrl).texts(svgaDynamicTexts).cycleTimes(1).build())
            }
        } else {
            MLog.error(TAG, "big svga notification svgaurl is empty")
        }
    }
}
