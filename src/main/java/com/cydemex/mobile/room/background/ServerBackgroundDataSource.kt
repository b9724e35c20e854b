/*
 * Loads a server-configured background image for a game type. loadBackground waits for the first
 * value from the model's relay, or an empty list if none arrives. It then reads that type's
 * ActivityBackgroundConfig and passes it to createServerSingle. createServerSingle emits EMPTY
 * when no config exists; otherwise it starts a Glide load into a screen-sized target. On success
 * it emits a UrlBackground whose TargetCleaner clears that target.
 */
package com.cydemex.mobile.room.background

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.module.activitygift.ActivityBackgroundConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ServerBackgroundDataSource(private val model: LovePluginGiftActivityModel) : BackgroundLoader {
    private val tag = "ServerBackgroundDataSource"
    private val width = ImageConfig.screen.width
    private val height = ImageConfig.screen.height

    override fun loadBackground(gameType: Int, context: Context): Observable<RoomBackground> {
        Logger.info(tag, "loadBackground gameType:$gameType")
        // The relay's value only acts as a trigger, and the config is read from the model after it
        // fires. first() makes this emit at most once.
        return model.listenMinoTixRelay().first(listOf()).toObservable()
            .flatMap {
                Logger.debug(tag, "loadBackground listenMinoTixRelay")

                //直接使用server配置图片
                val observable = createServerSingle(gameType, context, model.getBackgroundConfig(gameType))
                observable.toObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
    }

    private fun createServerSingle(gameType: Int, context: Context, mActivityBackgroundConfig: ActivityBackgroundConfig?): Single<RoomBackground> {
        return Single.create { emitter ->
            Logger.info(tag, " loadServerBg accept mActivityBackgroundConfig: $mActivityBackgroundConfig")

            //判断是否有可用活动资源
            if (mActivityBackgroundConfig == null) {
                emitter.onSuccess(RoomBackground.EMPTY)
                return@create
            }

            val tempUrl = mActivityBackgroundConfig.url
            // This flag is set when either callback fires, so disposal after delivery does not
            // clear a target that the emitted background still holds.
            var delivered = false
            val loadTarget = object : SimpleTarget<Drawable>(width, height) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    Logger.debug(tag, "onResourceReady resource:$resource w:$width, h:$height")
                    if (resource is BitmapDrawable) {
                        Logger.debug(tag, "onResourceReady bitmap size: ${resource.bitmap?.byteCount}")
                    }
                    delivered = true
                    emitter.onSuccess(RoomBackground.UrlBackground(gameType, tempUrl, resource, TargetCleaner(context, this)))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Logger.debug(tag, "onLoadFailed errorDrawable:$errorDrawable")
                    delivered = true
                    emitter.onError(Exception("load server pic failed"))
                }
            }
            // Disposing before delivery clears the target and stops the pending load. After
            // delivery, releasing the target is left to TargetCleaner.
            emitter.setCancellable {
                if (!delivered) {
                    Glide.with(context).clear(loadTarget)
                }
            }
            Logger.debug(tag, "loadServerBg url:$tempUrl")
            Glide.with(context)
                .load(tempUrl)
                .into(loadTarget)
        }
    }

    /**
     * Ties the Glide target to the background, so that cleaning the background clears the target
     * and lets Glide release the loaded resource.
     */
    private class TargetCleaner(private val context: Context, private val loadTarget: SimpleTarget<Drawable>) : RoomBackground.Cleaner {
        private val tag = "TargetCleaner"
        override fun clear(background: RoomBackground) {
            Logger.info(tag, "clear target: $loadTarget")
            Glide.with(context).clear(loadTarget)
        }
    }
}
