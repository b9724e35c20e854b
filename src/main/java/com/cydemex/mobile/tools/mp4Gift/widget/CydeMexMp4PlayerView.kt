/*
 * Plays an MP4 gift effect in a full-size TextureView and tells a listener when playback ends. The
 * init block configures one VodPlayer, registers this view as its completion, first-frame, state
 * and error listener, and attaches the player's view. The four-argument onStart first downloads
 * replacement images, maps them back to their keys, and hands them with texts to the player
 * through setDynamicParams before starting. Completion, player error and image download failure
 * all release the player and then call PlayCompleteListener.onPlayComplete.
 */
package com.cydemex.mobile.tools.mp4Gift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.RelativeLayout
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.ui.utils.ImageResourceDownLoadManager
import com.yy.mobile.util.log.Logger
import com.yy.transvod.player.DataSource
import com.yy.transvod.player.OnPlayerErrorListener
import com.yy.transvod.player.OnPlayerFirstVideoFrameShowListener
import com.yy.transvod.player.OnPlayerPlayCompletionListener
import com.yy.transvod.player.OnPlayerStateUpdateListener
import com.yy.transvod.player.PlayerOptions
import com.yy.transvod.player.VodPlayer
import com.yy.transvod.player.common.effectmp4.EffectResources
import com.cydemex.mobile.tools.mp4Gift.Mp4GiftManager
import java.util.TreeMap

class CydeMexMp4PlayerView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), OnPlayerPlayCompletionListener,
    OnPlayerFirstVideoFrameShowListener, OnPlayerStateUpdateListener,
    OnPlayerErrorListener {
    private val tag = "YYLoveMp4PlayerView"
    /**
     * Created once in init; every start and release path acts on this same instance.
     */
    private val vodPlayer: VodPlayer
    private val playerOptions = PlayerOptions()

    private var startTime = 0L


    /**
     * Set true only by the single-argument onStart, and set false on completion or error.
     */
    private var playing = false

    private var onPlayerListener: PlayCompleteListener? = null

    init {
        // Player cache goes to the playCache directory under the app root, apart from the Effect
        // store directory.
        playerOptions.cacheDirectory = Mp4GiftManager.getMp4FileCacheDir()
        playerOptions.audioCodec = 0
        playerOptions.videoSeekMode = 1
        playerOptions.usingSurfaceView = false

        val isMp4Sampler = BasicConfig.getInstance().isMp4sampleFilter()
        playerOptions.samplerFilter = isMp4Sampler
        Logger.d(tag, "mp4 samplerFilter $isMp4Sampler")

        vodPlayer = VodPlayer(getContext(), playerOptions)
        vodPlayer.setOnPlayerPlayCompletionListener(this)
        vodPlayer.setOnPlayerFirstVideoFrameShowListener(this)
        vodPlayer.setOnPlayerStateUpdateListener(this)
        vodPlayer.setOnPlayerErrorListener(this)
        vodPlayer.setIsSpecialMp4WithAlpha(true)
        vodPlayer.setNumberOfLoops(0)
        // The cast relies on usingSurfaceView being false above; if playerView is not a
        // TextureView, the cast throws ClassCastException.
        val view = vodPlayer.playerView as TextureView

        // Makes this layout fill its parent before the player view is added.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        addView(view)
    }

    /**
     * Exceptions from release are caught and logged, so the completion and error handlers still go
     * on to notify the listener.
     */
    private fun releaseVodPlayer() {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "releaseVodPlayer")
        Logger.d(tag, "releaseVodPlayer called")
        try {
            vodPlayer.release()
        } catch (e: Exception) {
            Logger.e(tag, e)
        }
    }

    /**
     * Besides this, only the completion and error handlers release the player, so the host calls
     * this when it drops the view early.
     */
    fun onDestroy() {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onDestroy")
        Logger.d(tag, "onDestroy called")

        releaseVodPlayer()
    }


    /**
     * Plays with no replacement images or texts; unlike the four-argument overload, it records
     * playing and startTime.
     */
    fun onStart(filePath: String) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onStart", filePath)
        Logger.i(tag, "onStart called ")
        playing = true
        startTime = System.currentTimeMillis()


        vodPlayer.setDataSource(DataSource(filePath, 2))

        vodPlayer.setDisplayMode(2)

        vodPlayer.start()
    }

    /**
     * Playback starts at once when there are no images, otherwise only after the download callback
     * reports success.
     */
    fun onStart(
        filePath: String,
        images: TreeMap<String, String>?,
        textMap: TreeMap<String, String>?,
        defaultUrl: String?
    ) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onStart", filePath, images, textMap, defaultUrl)
        Logger.i(tag, "onStart called 111")

        // Null and empty image maps share this path; a null textMap becomes an empty map inside
        // setDynamicParams.
        if (images == null || images.isEmpty()) {
            Logger.i(tag, "onStart called 111 no images")
            vodPlayer.setDataSource(DataSource(filePath, 2))
            setDynamicParams(null, textMap)
            vodPlayer.setDisplayMode(2)
            vodPlayer.start()
            return
        }


        // Images are downloaded into the app's cache directory; defaultUrl is handed to the
        // downloader unchanged.
        ImageResourceDownLoadManager
            .downloadImages(
                context.cacheDir.path,
                images.values.toList(),
                defaultUrl,
                object : ImageResourceDownLoadManager.DownloadCallback {
                    override fun onSuccess(result: Map<String, String>) {
                        LogInjectManager.info("Inject_CydeMexMp4PlayerView\$onStart\$1", "onSuccess", result)
                        // Map each image key to the local file downloaded for its url
                        val imagePaths = TreeMap<String, String>()
                        // The result is keyed by source URL, so each key is looked up through its
                        // URL, and keys with a null or empty result are dropped. Example: images
                        // {a=u1, b=u2} with result {u1=/c/1.png, u2=""} gives imagePaths
                        // {a=/c/1.png}.
                        for ((k, sourceUrl) in images) {
                            val url = result[sourceUrl]
                            if (!url.isNullOrEmpty()) {
                                imagePaths[k] = url
                            }
                        }
                        Logger.i(tag, "onStart called 111 download images finish")
                        vodPlayer.setDataSource(DataSource(filePath, 2))
                        setDynamicParams(imagePaths, textMap)
                        vodPlayer.setDisplayMode(2)
                        vodPlayer.start()
                    }

                    // A failed download abandons playback: entries with empty values are logged,
                    // then the completion path releases the player and notifies the listener
                    // without anything playing.
                    override fun onFailed(result: Map<String, String>) {
                        LogInjectManager.info("Inject_CydeMexMp4PlayerView\$onStart\$1", "onFailed", result)
                        for ((key, value) in result) {
                            if (value.isEmpty()) {
                                Logger.i(tag, "onStart 下载图片失败 $key")
                            }
                        }
                        Logger.w(tag, "MP4Keys下载图片失败，回调onPlayerPlayCompletion")
                        onPlayerPlayCompletion(vodPlayer)
                    }
                })
    }


    /** onStart with the images and texts as the effect player hands them over. */
    fun onStartWithImages(filePath: String, images: Map<String, String>?, texts: Map<String, String>?, defaultUrl: String?) =
        onStart(filePath, images?.let { TreeMap(it) }, texts?.let { TreeMap(it) }, defaultUrl)

    fun getOnPlayerListener(): PlayCompleteListener? {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "getOnPlayerListener")
        return onPlayerListener
    }

    fun setOnPlayerListener(listener: PlayCompleteListener?) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "setOnPlayerListener", listener)
        onPlayerListener = listener
    }

    /**
     * The one callback for the end of a playback, whether it finished, failed, or never started
     * because images failed.
     */
    interface PlayCompleteListener {
        fun onPlayComplete()
    }

    /**
     * Null maps become empty TreeMaps, so the player always gets both; EffectResources takes texts
     * first and images second, the reverse of this method's parameters.
     */
    fun setDynamicParams(
        dynamicReplaceImagePath: TreeMap<String, String>?,
        dynamicReplaceTextResourceContent: TreeMap<String, String>?
    ) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "setDynamicParams", dynamicReplaceImagePath, dynamicReplaceTextResourceContent)
        vodPlayer.setDynamicParams(
            3, EffectResources(
                dynamicReplaceTextResourceContent ?: TreeMap(),
                dynamicReplaceImagePath ?: TreeMap()
            )
        )
    }


    /**
     * An error ends playback the same way as completion does: the player is released first, then
     * the listener is told.
     */
    override fun onPlayerError(p0: VodPlayer?, p1: String?, p2: Int, p3: Int) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onPlayerError", p0, p1, p2, p3)
        Logger.d(tag, "onPlayerError called -> p1 :" + p1 + " , p2 :" + p2)
        playing = false
        releaseVodPlayer()
        onPlayerListener?.onPlayComplete()
    }

    override fun onPlayerFirstVideoFrameShow(p0: VodPlayer?, p1: Int, p2: Int, p3: Int) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onPlayerFirstVideoFrameShow", p0, p1, p2, p3)
        Logger.d(tag, "onPlayerFirstVideoFrameShow called")

    }

    override fun onPlayerPlayCompletion(p0: VodPlayer?) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onPlayerPlayCompletion", p0)
        Logger.d(tag, "onPlayerPlayCompletion called")
        playing = false
        releaseVodPlayer()
        onPlayerListener?.onPlayComplete()
    }

    /**
     * Per-loop completion only logs; the listener hears only the final completion.
     */
    override fun onPlayerPlayCompletionOneLoop(p0: VodPlayer?) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onPlayerPlayCompletionOneLoop", p0)
        Logger.d(tag, "onPlayerPlayCompletionOneLoop called")
    }

    /**
     * Only logs the state; playing is not changed here.
     */
    override fun onPlayerStateUpdate(p0: VodPlayer?, p1: Int, p2: Int) {
        LogInjectManager.info("Inject_CydeMexMp4PlayerView", "onPlayerStateUpdate", p0, p1, p2)
        Logger.d(tag, "onPlayerStateUpdate called -> state :" + p1)
    }

}
