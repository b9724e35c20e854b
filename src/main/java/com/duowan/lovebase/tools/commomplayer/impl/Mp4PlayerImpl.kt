/*
 * Plays an .mp4 file through a SmallVideoPlayerV3 that onAttach creates and adds, full size, to a
 * parent view group. onAttach has to come before onPlay, because play does nothing while the
 * player is missing. play registers a listener that turns player status into view visibility and
 * into the caller's onStarted and onFinished callbacks. It then applies the optional mp4WithAlpha
 * and loopCount entries from the extend map and starts playback. onDetach releases the player,
 * removes it from the parent and clears the field, so a later onAttach builds a fresh one.
 */
package com.duowan.lovebase.tools.commomplayer.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.tools.commomplayer.CommonPlayer
import com.duowan.lovebase.tools.commomplayer.PlayPath
import com.yy.mobile.baseapi.smallplayer.PlayListener
import com.yy.mobile.baseapi.smallplayer.PlayStatus
import com.yy.mobile.baseapi.smallplayer.v3.SmallVideoPlayerV3
import com.yy.mobile.util.IntParser
import com.yy.mobile.util.invokeSafely
import com.yy.mobile.util.log.Logger

class Mp4PlayerImpl(private val context: Context) : CommonPlayer {

    private val tag = "Mp4PlayerImpl"

    /**
     * Null until onAttach and again after onDetach, and every playback call is skipped while it is
     * null.
     */
    private var player: SmallVideoPlayerV3? = null
    /**
     * Kept so onDetach can remove the player from the view group it was added to.
     */
    private var parent: ViewGroup? = null

    // 是否正在播放
    override fun isPlaying(): Boolean {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("isPlaying"))
        return player?.isPlaying() ?: false
    }

    // 父view attach
    override fun onAttach(parent: ViewGroup) {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("onAttach", parent))
        this.parent = parent
        // A repeat onAttach keeps the existing player and only records the new parent.
        if (player == null) {
            player = SmallVideoPlayerV3(context, true)
            // add to parent view
            parent.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    // 匹配
    override fun onMatching(path: PlayPath): Boolean {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("onMatching", path))
        // Only the local path's suffix decides, and the check is case-sensitive, so "clip.MP4"
        // does not match.
        return path.getLocal().endsWith(".mp4")
    }

    // 播放
    override fun onPlay(
        path: String,
        extend: Map<String, String>?,
        setup: ((Any?) -> Any?)?,
        onStarted: (() -> Unit)?,
        onFinished: (() -> Unit)?
    ) {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("onPlay", path, extend, setup, onStarted, onFinished))

        // onPlay forwards its arguments unchanged to the public play method.
        play(path, extend, setup, onStarted, onFinished)
    }

    override fun onStop() {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("onStop"))
        player?.let {
            it.stop()
        }
    }

    override fun onDetach() {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("onDetach"))
        // The interface's default detach runs before the player is released.
        super.onDetach()
        player?.let {
            it.release()
        }
        // Removal uses the player reference before it is cleared on the next line, since a null
        // reference could not be removed.
        parent?.removeView(player)
        player = null
    }

    // 查找
    override fun onFindPlayPath(path: String?): String? {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("onFindPlayPath", path))
        return super.onFindPlayPath(path)
    }

    fun play(
        url: String,
        extend: Map<String, String>?,
        setup: ((Any?) -> Any?)?,
        onStarted: (() -> Unit)?,
        onFinished: (() -> Unit)?
    ) {
        LogInjectManager.info("Inject_Mp4PlayerImpl", arrayOf<Any?>("play", url, extend, setup, onStarted, onFinished))
        player?.let {
            // A listener is set on each play call, carrying that call's onStarted and onFinished.
            it.setPlayListener(object : PlayListener {
                override fun onPlayStatusChange(playStatus: PlayStatus?) {
                    LogInjectManager.info("Inject_Mp4PlayerImpl\$play\$1\$1", arrayOf<Any?>("onPlayStatusChange", playStatus))
                    Logger.debug(tag, "onPlayStatusChange playStatus=${playStatus}")
                    // PLAYING and LOADING show the view, ERROR and STOP hide it and report finish,
                    // and any other status changes nothing.
                    when (playStatus) {
                        PlayStatus.PLAYING -> {
                            it.setVisibility(View.VISIBLE)
                            onStarted?.invoke()
                        }
                        PlayStatus.ERROR -> {
                            it.setVisibility(View.GONE)
                            onFinished?.invoke()
                        }
                        PlayStatus.LOADING -> {
                            it.setVisibility(View.VISIBLE)
                        }
                        PlayStatus.STOP -> {
                            it.setVisibility(View.GONE)
                            onFinished?.invoke()
                        }
                        // COMPLETE_ALL does not call onFinished itself. It hides the view and
                        // stops the player through onStop.
                        PlayStatus.COMPLETE_ALL -> {
                            it.setVisibility(View.GONE)
                            this@Mp4PlayerImpl.onStop()
                        }
                        else -> {
                        }
                    }
                }

                override fun onPlayProgress(current: Long, duration: Long) {
                    LogInjectManager.info("Inject_Mp4PlayerImpl\$play\$1\$1", arrayOf<Any?>("onPlayProgress", current, duration))
                }

                override fun onCacheProgress(percent: Long) {
                    LogInjectManager.info("Inject_Mp4PlayerImpl\$play\$1\$1", arrayOf<Any?>("onCacheProgress", percent))
                }
            })

            // 是否为alpha透明动画，默认是
            it.setIsSpecialMp4WithAlpha(true)

            // An mp4WithAlpha entry overrides the default. toBoolean is true only for "true" in
            // any case, so a value such as "1" turns alpha off.
            extend?.get("mp4WithAlpha")?.let { b ->
                it.setIsSpecialMp4WithAlpha(b.toBoolean())
            }

            // setup receives the player after the defaults are applied, so it can override them,
            // and its return value is ignored.
            setup?.invoke(it)

            // A null result from the guarded parse becomes a loop count of 0, which is passed
            // straight to the player.
            val loopCount = invokeSafely {
                LogInjectManager.info("Inject_Mp4PlayerImpl\$play\$1\$loopCount\$1", arrayOf<Any?>("invoke"))
                IntParser.parseInt(extend?.get("loopCount"))
            }
            it.play(url, loopCount ?: 0)
        }
    }
}
