/*
 * Turns a gift notice into a composed achievement image and uploads it. clickShot screenshots the
 * current room and fills in the gift name, text colour and border animation URL. It then loads
 * user info and downloads avatar and gift images, and parses the SVGA border. These parts are
 * merged into one SVGA play, shown once in an invisible overlay on the top activity; when it
 * finishes, the last frame is saved as a PNG and uploaded. The capturing flag, the coroutine scope
 * and the Rx disposables are shared by the success, error and cancellation paths, and each path
 * ends by advancing SelviVikQueue through consumeNextEvent.
 */
package com.cydemex.dreamer.selvivik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.lovebase.utils.ColorUtils
import com.duowan.lovebase.utils.ScreenUtil
import com.duowan.lovebase.utils.SvgaUtil
import com.duowan.lovebase.utils.repository.FileHelper
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.model.CydeMexPluginModel
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.android.yyloveplaysdk.modelbase.services.HttpService
import com.yy.mobile.plugin.fennero.ui.utils.ImageResourceDownLoadManager
import com.cydemex.mobile.util.FileUtils
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.StringUtils
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.DimensionHelper
import com.yy.peiwan.util.GlobleActivityManager
import android.graphics.Color
import com.cydemex.dreamer.selvivik.entity.ShineBorderConfig
import com.cydemex.dreamer.startime.StarMomentsCapture
import com.cydemex.mobile.gift.selvivik.LocalShineData
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.gift.selvivik.SelviVikConsumeCacheEvent
import com.cydemex.mobile.gift.selvivik.ShinePropsInfo
import com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData
import com.garvato.core.user.UserInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.ServiceLocator
import lifecycle.LifeCycleProviderFactory
import selvivik.queue.SelviVikQueue
import app.user.UserCore
import app.gift.GiftInfoProvider

class SelviVikProcess : BaseModel(), LifecycleObserver {

    private val tag = "星光相册-process"

    /**
     * Text sizes are in pixels: playShineSvga and getKey8 assign them straight to
     * TextPaint.textSize, and giftTextSize is also the fallback when a text entry has no size.
     */
    private val giftTextSize = 47
    private val smallTextSize = 36
    private val nickTextSize = 40
    private val comboTextColor = "#feff8e"
    private val defaultBorderColor = "#8d2255"
    private val textColor = "#FFFFFF"
    /**
     * Used only when the matched border has no colour and was not matched by prop id; a level
     * other than 1, 2 or 3 leaves the notice colour null.
     */
    private val levelColors = mapOf(
        1L to "#365fc4",
        2L to "#8d2255",
        3L to "#852610"
    )

    /**
     * True from the start of clickShot until an upload, save or pipeline error finishes the flow.
     * handleError only toasts and caches while it is true, and the cancellation handler checks it
     * before saving.
     */
    private var capturing = false
    /**
     * Filled asynchronously by onCreate and stays null until the response arrives or if it fails;
     * while null, parseColorAndSvga finds no border and the notice keeps its own appBorder.
     */
    private var borderConfig: ShineBorderConfig? = null

    private val disposables = CompositeDisposable()

    /**
     * A new MainScope is assigned in every clickShot; both destroy paths cancel whichever scope is
     * current at that moment.
     */
    private var scope: CoroutineScope? = null

    /**
     * Registered on the top FragmentActivity during a capture. Cancelling the scope here fires the
     * completion handler set in clickShot, which saves whatever room screenshot exists.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private fun onDestroy() {
            Logger.info(tag, "bindLifecycle onDestroy")
            disposables.clear()
            scope?.cancel(CancellationException())
        }
    }

    override fun getLifeCycleProvider(): LifeCycleProvider {
        return LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
    }

    override fun onCreate() {
        super.onCreate()
        // getDartsNullable can return null, in which case no request is made and borderConfig
        // stays null.
        DartsApi.getDartsNullable(SelviVikService::class.java)?.getPreloadConfig(object : HttpService.RspCallBack<ShineBorderConfig>() {
            override fun onSucceeded(rsp: ShineBorderConfig?) {
                Logger.info(tag, "预加载配置成功")
                borderConfig = rsp
            }

            override fun onFailure(throwable: Exception?) {
                Logger.info(tag, "[失败]预加载配置失败 $throwable")
            }
        })
    }

    /**
     * Calling cancel() with no argument still completes the job with a CancellationException, so
     * the handler in clickShot runs here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        scope?.cancel()
    }


    /**
     * Entry point for one queued notice. fromCache true means the room background is first looked
     * up in the file that handleError saved for the same seq.
     */
    fun clickShot(notice: LocalShineNotice, fromCache: Boolean = false) {
        val currentActivity = GlobleActivityManager.lifeCallback.topActivity

        // Without a visible activity nothing can be captured, so the queue is advanced at once and
        // this notice is dropped.
        if (currentActivity == null) {
            consumeNextEvent()
            return
        }
        // 开始拍照流程
        capturing = true
        if (currentActivity is FragmentActivity) {
            currentActivity.lifecycle.addObserver(lifecycleObserver)
        }

        // Only used to log elapsed milliseconds at each stage.
        val startTime = System.currentTimeMillis()

        // Held in a var that the lambdas capture, so the cancellation and error handlers see the
        // screenshot once captureScreen has set it.
        var roomBitmap: Bitmap? = null
        scope = MainScope()
        // Acts only when the scope is cancelled by a destroy. If a capture is still running, it
        // caches the room bitmap silently, then notifies the queue of UI destruction and clears
        // the flag; handleError also advances the queue.
        scope?.coroutineContext?.job?.invokeOnCompletion {
            if (it is CancellationException) {
                Logger.info(tag, "取消后保存内容。。。")
                if (capturing) {
                    handleError(roomBitmap, notice, false)
                }
                SelviVikQueue.onUIDestroy()
                capturing = false
            }
        }

        // Mutates and returns the same notice object, so every later step sees the filled-in name
        // and icon.
        var gotNotice = parseGiftInfo(notice)

        scope?.launch {
            // 截取房间背景图
            roomBitmap = captureScreen(currentActivity, gotNotice.seq, fromCache)
            // Must run after the screenshot and before the pipelines. It sets the colour used for
            // nickname text and the appBorder URL that parseSvga downloads.
            gotNotice = parseColorAndSvga(gotNotice)

            // zipWith waits for one emission from each source: the dynamic images and texts, and
            // the parsed SVGA. An error in either one fails the whole chain and reaches the error
            // subscriber.
            disposables.add(dynamicSingle(gotNotice, roomBitmap, startTime)
                    .zipWith(parseSvga(gotNotice.appBorder, startTime)) { p1: ShineDynamicEntity?, p2: SVGAVideoEntity? ->
                        Pair(p1!!, p2!!)
                    }
                    .flatMap { pair ->
                        playShineSvga(gotNotice, pair.first, pair.second, attachSVGAImageView(currentActivity, gotNotice, startTime))
                        // The Unit emission only ends the chain. Saving and uploading happen later
                        // in the SVGA onFinished callback, which is why the success subscriber is
                        // empty.
                        Observable.just(Unit)
                    }
                    .doOnError {
                        // Removes the observer from whatever activity is on top now, which is not
                        // always the one it was added to.
                        removeLifecycleObserver()
                    }
                    .subscribe({

                    }, {
                        // 保存失败缓存
                        handleError(roomBitmap, gotNotice, true)
                        // Cleared after handleError, because handleError only caches and toasts
                        // while the flag is still set.
                        capturing = false
                    }))
        }
    }

    /**
     * The room bitmap is written under the "room" tag for this seq, and captureScreen reads that
     * same path on a later retry with fromCache. The queue advances even when capturing is already
     * false.
     */
    private fun handleError(roomBitmap: Bitmap?, shineNotice: LocalShineNotice, toast: Boolean) {
        if (capturing) {
            if (toast) {
                ToastUtil.show("网络异常上传失败，请到礼物墙检查更新")
            }
            // With no screenshot, nothing is cached, so this notice will not be retried.
            if (roomBitmap != null) {
                Logger.info(tag, "[失败]error 保存 roomBitmap")
                saveBitmap(roomBitmap, shineNotice.seq, "room")
                ShineCacheStore.saveCache(LocalShineData(shineNotice))
            } else {
                Logger.info(tag, "[失败]error roomBitmap is null")
            }
        }
        consumeNextEvent()
    }

    /**
     * Reads the top activity at call time, so it only detaches the observer if that activity is
     * the same FragmentActivity.
     */
    private fun removeLifecycleObserver() {
        val activity = GlobleActivityManager.lifeCallback.topActivity
        if(activity != null && activity is FragmentActivity){
            activity.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    /**
     * Collects receiver, sender and compere uids in that order, skipping null or non-positive
     * ones; one person in two roles appears twice. The chain then runs user info, dynamic entries,
     * image download and bitmap decode.
     */
    private fun dynamicSingle(shineNotice: LocalShineNotice, roomBitmap: Bitmap?, startTime: Long): Observable<ShineDynamicEntity> {
        val uids = mutableListOf<Long>()
        if ((shineNotice.recvInfo?.uid ?: 0L) > 0L) {
            uids.add(shineNotice.recvInfo!!.uid)
        }
        if ((shineNotice.sendInfo?.uid ?: 0L) > 0L) {
            uids.add(shineNotice.sendInfo!!.uid)
        }
        if ((shineNotice.compereInfo?.uid ?: 0L) > 0L) {
            uids.add(shineNotice.compereInfo!!.uid)
        }

        // When UserCore is unavailable the list is empty, so parseDynamicData adds no sender or
        // receiver names or avatars.
        return userInfoSingle(uids).flatMap { list ->
            Logger.debug(tag, "加载用户信息, 耗时=${System.currentTimeMillis() - startTime}")
            parseDynamicData(list, shineNotice, roomBitmap)
        }.flatMap { dynamicData ->
            Logger.debug(tag, "解析动态信息, 耗时=${System.currentTimeMillis() - startTime}")
            preloadImageData(dynamicData)
        }.map {
            Logger.debug(tag, "预加载用户头像等图片, 耗时=${System.currentTimeMillis() - startTime}")
            // 预加载到本地后，解析成bitmap
            parseBitmaps(it.common, startTime)
            it
        }.doOnError {
            Logger.error(tag, "[失败]加载用户信息失败", it)
        }
    }

    /**
     * Only entries whose downloaded file exists are decoded. The room-screenshot entry has no URL,
     * so it keeps the bitmap it was built with, and a file that cannot be decoded leaves that
     * entry's bitmap null.
     */
    private fun parseBitmaps(downList: List<ShineDownData>, startTime: Long) {
        downList.forEach { data ->
            try {
                if (FileUtils.exists(data.localPath)) {
                    data.bitmap = BitmapFactory.decodeFile(data.localPath)
                }
            } catch (e: IOException) {
                throw Throwable("把预加载的图片解析成bitmap 失败！！！")
            }
        }
        Logger.info(tag, "把预加载的图片解析成bitmap 完成, 耗时=${System.currentTimeMillis() - startTime}")
    }

    /**
     * The combo text is appended to the name, then the name range [0, start) gets normalColor and
     * the combo range gets comboColor. For example, a name of length 4 with an 8-character combo
     * gives spans 0..4 and 4..12.
     */
    private fun change2RichText(gitName: String, combo: String, normalColor: Int, comboColor: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(gitName)
        spannableStringBuilder.append(combo)
        val start = spannableStringBuilder.indexOf(combo)
        val end = start + combo.length

        spannableStringBuilder.setSpan(ForegroundColorSpan(normalColor), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(comboColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
    }

    /**
     * Only fills in data when the name is missing, and overwrites both name and icon; if
     * GiftInfoProvider is absent both become null.
     */
    private fun parseGiftInfo(shineNotice: LocalShineNotice): LocalShineNotice {
        if (shineNotice.propsInfo.name == null) {
            val giftInfo = ServiceLocator.get(GiftInfoProvider::class.java)?.getGiftNameAndUrl(shineNotice.propsInfo.propId)
            shineNotice.propsInfo.name = giftInfo?.first
            shineNotice.propsInfo.icon = giftInfo?.second
        }
        return shineNotice
    }

    /**
     * 按礼物或等级匹配边框配置，设置文字颜色与边框地址
     */
    private fun parseColorAndSvga(shineNotice: LocalShineNotice): LocalShineNotice {
        // A border configured for this exact prop id wins; otherwise the default border list is
        // searched by the notice level.
        val border = borderConfig?.appBorderList?.find { it.propsId == shineNotice.propsInfo.propId }
                ?: borderConfig?.defaultAppBorderList?.find { it.level == shineNotice.level }
        // A configured colour is trimmed and used as is. Otherwise a prop-matched border gets
        // defaultBorderColor and anything else uses the level table; for example, level 3 with no
        // border gives "#852610".
        border?.color?.trim()?.let {
            shineNotice.color = it.trim()
        } ?: run {
            shineNotice.color = if (border != null && border.propsId == shineNotice.propsInfo.propId) {
                defaultBorderColor
            } else {
                levelColors[shineNotice.level]
            }
        }
        // Without a border URL the notice keeps its previous appBorder, and parseSvga fails the
        // flow if that is empty.
        border?.borderUrl?.let {
            shineNotice.appBorder = it
        }
        return shineNotice
    }

    /**
     * Each key names a replaceable element in the SVGA file. key3-2/key4-2 hold the sender's
     * nickname and avatar, key3/key4 the receiver's, key1 and key6 the gift icon, key9 the room
     * screenshot, and the other keys fixed labels or the time.
     */
    private fun parseDynamicData(list: List<UserInfo>, shineNotice: LocalShineNotice, roomBitmap: Bitmap?): Observable<ShineDynamicEntity> {
        return Observable.create { emitter ->
            val downList = mutableListOf<ShineDownData>()
            val textList = mutableListOf<SvgaDynamicTextData>()

//            解析svga的动态元素
            if (list.isNotEmpty()) {
//                解析svga的动态图片以及文本，先解析出连接和属性，等图片下载完成后再转换成本地图片
                val sendUser = list.find { it.userId == shineNotice.sendInfo?.uid }
//                送礼用户-图片、文本
                val sendName = sendUser?.nickName?.run {
                    DimensionHelper.limitLength(this, 6)
                } ?: shineNotice.sendInfo?.nick?.run {
                    DimensionHelper.limitLength(this, 6)
                } ?: "嘉宾"
                textList.add(SvgaDynamicTextData("key3-2", sendName, shineNotice.color, nickTextSize))
                // The avatar URL may end up null; preloadImageData then skips it and that SVGA
                // image slot is never filled.
                val sendUrl = CydeMexPluginModel.getInstance()?.getAvatarUrlByUserInfo(sendUser) ?: shineNotice.sendInfo?.avatar
                downList.add(ShineDownData("key4-2", sendUrl))

//                收礼用户-图片、文本
                val recvUser = list.find { it.userId == shineNotice.recvInfo?.uid }
                val recvName = recvUser?.nickName?.run {
                    DimensionHelper.limitLength(this, 6)
                } ?: shineNotice.recvInfo?.nick?.run {
                    DimensionHelper.limitLength(this, 6)
                } ?: "嘉宾"
                val recvUrl = CydeMexPluginModel.getInstance()?.getAvatarUrlByUserInfo(recvUser) ?: shineNotice.recvInfo?.avatar

                downList.add(ShineDownData("key4", recvUrl))

                textList.add(SvgaDynamicTextData("key3", recvName, shineNotice.color, nickTextSize))
            }
            textList.add(SvgaDynamicTextData("key10-2", "神豪", textColor, smallTextSize))
//            达成时间
            val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(shineNotice.timestamp * 1000)
            textList.add(SvgaDynamicTextData("key2", "达成时间：$dataFormat", textColor, smallTextSize))
//          动态 送礼 背景图片 礼物图片 主持嘉宾
            textList.add(SvgaDynamicTextData("key5", "赠送", textColor, giftTextSize))
            val giftIcon = shineNotice.propsInfo.icon ?: ServiceLocator.get(GiftInfoProvider::class.java)?.getGiftIcon(shineNotice.propsInfo.propId)
            downList.add(ShineDownData("key1", giftIcon))
            downList.add(ShineDownData("key6", giftIcon))

            // If both the receiver and the compere info are null, null equals null and the host
            // label is chosen.
            if (shineNotice.recvInfo?.uid == shineNotice.compereInfo?.uid) {
                textList.add(SvgaDynamicTextData("key10", "主持", textColor, smallTextSize))
            } else {
                textList.add(SvgaDynamicTextData("key10", "嘉宾", textColor, smallTextSize))
            }

            // This entry has no URL, so it is never downloaded; its bitmap is the screenshot
            // itself and may be null.
            downList.add(ShineDownData("key9", bitmap = roomBitmap))

            emitter.onNext(ShineDynamicEntity(downList, textList))
            emitter.onComplete()
        }
    }

    /**
     * Downloads every non-empty URL into the activity cache dir. Each entry whose URL matches a
     * result key gets that local path, so key1 and key6, which share the gift icon, both get the
     * same file. Any reported failure fails the whole chain.
     */
    private fun preloadImageData(processData: ShineDynamicEntity): Observable<ShineDynamicEntity> {
        return Observable.create { emitter ->
//            预加载所有图片至本地, 并记录本地路径

            val localList = processData.common.filter { !StringUtils.isEmpty(it.url) }.mapNotNull { it.url }
            Logger.info(tag, "需要预加载  size = ${localList.size}")
            ImageResourceDownLoadManager.downloadImages(GlobleActivityManager.currentActivity!!.cacheDir.path, localList, null, object : ImageResourceDownLoadManager.Callback {
                override fun onSuccess(result: Map<String, String>) {
                    result.forEach {
                        processData.common.filter { shineDownData ->
                            shineDownData.url == it.key
                        }.forEach { shineDownData ->
                            shineDownData.localPath = it.value
                        }
                    }
                    Logger.info(tag, "预加载图片成功 size = ${result.size}")
                    emitter.onNext(processData)
                    emitter.onComplete()
                }

                override fun onFailed(result: Map<String, String>) {
                    Logger.info(tag, "[失败]预加载图片失败: $result")
                    emitter.onError(Throwable("预加载图片失败！！！"))
                }

            })
        }
    }


    /**
     * The view fills the decor view but stays INVISIBLE, so it draws without being shown. Playing
     * one loop fires onFinished once, and keeping the last frame after stop lets saveSvga2Png read
     * it from the drawing cache.
     */
    private fun attachSVGAImageView(activity: Activity, shineNotice: LocalShineNotice, startTime: Long): SVGAImageView {
        val animationView = SVGAImageView(activity)
        animationView.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                // 播放完成后保存合成图片并移除播放控件
                scope?.launch {
                    saveSvga2Png(animationView, shineNotice, startTime)
                    deAttachSVGAImageView(animationView)
                }
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        animationView.loops = 1
        animationView.isDrawingCacheEnabled = true
        animationView.isClearAfterDetach = false
        animationView.clearsAfterStop = false
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.CENTER
        animationView.visibility = View.INVISIBLE
        animationView.layoutParams = lp
        (activity.window.decorView as ViewGroup).addView(animationView, lp)
        Logger.debug(tag, "svga image view 创建, 耗时=${System.currentTimeMillis() - startTime}")
        return animationView
    }

    /**
     * Downloads the SVGA file and then parses the local copy. An empty URL returns an immediate
     * error, which fails the zip in clickShot.
     */
    private fun parseSvga(svgUrl: String?, startTime: Long): Observable<SVGAVideoEntity> {
        Logger.info(tag, "进入svga下载、解析流程 $svgUrl")
        return if (!StringUtils.isEmpty(svgUrl)) {
            SvgaUtil.downloadSvga(svgUrl).flatMap { local ->
                Logger.info(tag, "svga 下载完成 耗时=${System.currentTimeMillis() - startTime} local = $local")
                SvgaUtil.parserSvgaFile(local)
            }.doOnComplete {
                Logger.debug(tag, "svga 解析完成, 耗时=${System.currentTimeMillis() - startTime}")
            }.doOnError {
                Logger.error(tag, "[失败]svga 解析, error", it)
            }
        } else {
            Observable.error(Throwable("荣耀相框url为空"))
        }
    }

    /**
     * Injects each decoded bitmap and each text by key, adds the gift/combo layout as key8, then
     * resizes the view. Width is half the screen width, and height is half the video height scaled
     * by screenWidth/videoWidth; for example, a 1080 screen with a 540x960 video gives a ratio of
     * 2, width 540 and height 960.
     */
    private fun playShineSvga(shineNotice: LocalShineNotice, dynamicEntity: ShineDynamicEntity?, videoItem: SVGAVideoEntity?, svgaView: SVGAImageView?) {
        if (dynamicEntity != null && videoItem != null && svgaView != null) {
            Logger.info(tag, "合成 svga 并播放")
            val dynamicItem = SVGADynamicEntity()
            dynamicEntity.common.forEach {
                it.bitmap?.run {
                    dynamicItem.setDynamicImage(this, it.key)
                }
            }
            dynamicEntity.commonText.forEach {
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                textPaint.flags = Paint.ANTI_ALIAS_FLAG
                // R.color.white is passed as the fallback when the entry's colour string cannot be
                // parsed or is null.
                textPaint.color = ColorUtils.safelyParseColor(it.color, R.color.white)
                textPaint.textSize = it.size?.toFloat() ?: giftTextSize.toFloat()
                dynamicItem.setDynamicText(it.value, textPaint, it.key)
            }

            dynamicItem.setDynamicText(getKey8(shineNotice.propsInfo), "key8")

            val drawable = SVGADrawable(videoItem, dynamicItem)
            val videoWightHeight = videoItem.videoSize.run {
                this.width to this.height
            }
            val screenSize = ScreenUtil.getScreenSize()
            val radiao = screenSize[0] / videoWightHeight.first
            val wight = screenSize[0] / 2
            val height = videoWightHeight.second * radiao / 2
            Logger.info(tag, "width =${videoWightHeight.first}, height=${videoWightHeight.second}, radio=$radiao, realHeight=$height, realWidth==$wight")
            svgaView.layoutParams = FrameLayout.LayoutParams(wight, height.toInt())
            svgaView.setImageDrawable(drawable)
            svgaView.startAnimation()
            Logger.debug(tag, "播放svga")
        } else {
            // Thrown inside the flatMap, so it arrives at the error subscriber in clickShot and
            // goes to handleError.
            val exception = ShineResponseException(-1, "合成svga的元素不能为空")
            throw exception
        }
    }

    /**
     * Builds a one-line bold layout of the gift name followed by a combo string led by four
     * spaces; for example, "Rose" with count 10 and combo 3 becomes "Rose    10个 Combo 3". The
     * width is measured from that whole string so it fits on one line; setMaxLines is applied only
     * on Android P and later.
     */
    private fun getKey8(propsInfo: ShinePropsInfo): StaticLayout {
        val paint = TextPaint()
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = giftTextSize.toFloat()
        paint.isFakeBoldText = false
        val comboStr = "    ${propsInfo.count}个 Combo ${propsInfo.combo}"
        val giftName = propsInfo.name ?: ServiceLocator.get(GiftInfoProvider::class.java)?.getGiftName(propsInfo.propId)
        ?: "${propsInfo.propId}"
        val giftInfo = change2RichText(giftName, comboStr, Color.parseColor(textColor), Color.parseColor(comboTextColor))
        val width = paint.measureText(giftInfo.toString()).toInt()
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StaticLayout.Builder.obtain(giftInfo, 0, giftInfo.length, paint, width).also {
                it.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                it.setLineSpacing(0f, 1.0f)
                it.setIncludePad(false)
                it.setMaxLines(1)
            }.build()
        } else {
            StaticLayout(giftInfo, 0, giftInfo.length, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        }
        return staticLayout
    }

    /**
     * Copies the drawing cache into a new bitmap before turning the cache off, then writes it as a
     * PNG on the IO dispatcher and uploads on Main. Any exception caches the notice, advances the
     * queue and clears capturing.
     */
    private suspend fun saveSvga2Png(animationView: SVGAImageView, shineNotice: LocalShineNotice, startTime: Long): Bitmap? {
        animationView.isDrawingCacheEnabled = true
        animationView.drawingCache.setHasAlpha(true)
        val cacheBitmap = animationView.drawingCache
        val bitMap = Bitmap.createBitmap(cacheBitmap)
        animationView.isDrawingCacheEnabled = false
        bitMap?.run {
            withContext(Dispatchers.IO) {
                try {
                    // saveBitmap returns the path even when compression failed inside it; it
                    // returns null only when there is no cache dir, which uploadSelviVikData
                    // treats as a failure.
                    val localPath = saveBitmap(bitMap, shineNotice.seq, "svga", Bitmap.CompressFormat.PNG, 50)
                    Logger.info(tag, "本地合成时间 耗时=${System.currentTimeMillis() - startTime}")

                    // 上传服务端
                    withContext(Dispatchers.Main) {
                        uploadSelviVikData(localPath, shineNotice, startTime)
                    }
                } catch (e: Exception) {
                    Logger.error(tag, "[失败]保存合成的svga图片错误", e)
                    ShineCacheStore.saveCache(LocalShineData(shineNotice))
                    consumeNextEvent()
                    capturing = false
                }
            }
        }
        return bitMap
    }

    /**
     * A missing file path caches the notice without an image. Status 0 deletes the local file and
     * advances with show=true. Any other status caches the notice together with filePath so a
     * retry can reuse the image. A stream error caches only when it carries a bs2Url.
     */
    private fun uploadSelviVikData(filePath: String?, shineNotice: LocalShineNotice, startTime: Long) {
        removeLifecycleObserver()
        if (StringUtils.isEmpty(filePath)) {
            ToastUtil.show("网络异常上传失败，请到礼物墙检查更新", 1000)
            ShineCacheStore.saveCache(LocalShineData(shineNotice))
            consumeNextEvent(false)
            return
        }
        DartsApi.getDartsNullable(SelviVikService::class.java).uploadSelviVikData(filePath!!, shineNotice)
                .subscribe({
                    if (it.status == 0) {
                        Logger.info(tag, "荣耀拍照上传成功 耗时=${System.currentTimeMillis() - startTime}")
                        ToastUtil.show("成就时刻截图成功！", 1000)
                        if (FileHelper.isLocalPath(filePath)) {
                            FileUtils.delete(filePath)
                        }
                        consumeNextEvent(true)
                    } else {
                        Logger.info(tag, "[失败]荣耀拍照上传失败：${it.status}, ${it.message}")
                        ToastUtil.show("网络异常上传失败，请到礼物墙检查更新", 1000)
                        ShineCacheStore.saveCache(LocalShineData(shineNotice, filePath))
                        consumeNextEvent(false)
                    }
                    capturing = false
                }) {
                    ToastUtil.show("网络异常上传失败，请到礼物墙检查更新", 1000)
                    Logger.info(tag, "[失败]荣耀拍照上传失败：${it.message}")
                    if (it is ShineResponseException) {
                        ShineCacheStore.saveCache(LocalShineData(shineNotice, it.bs2Url))
                    }
                    consumeNextEvent()
                    capturing = false
                }

    }

    /**
     * show is true only after a successful upload and is passed along in
     * SelviVikConsumeCacheEvent.
     */
    private fun consumeNextEvent(show: Boolean = false) {
        SelviVikQueue.consumeNext()
        PluginBus.INSTANCE.get().run {
            post(SelviVikConsumeCacheEvent(show))
        }
    }

    /**
     * Does nothing if the view was already removed or never attached.
     */
    private fun deAttachSVGAImageView(animationView: SVGAImageView) {
        val decorView = animationView.parent as? ViewGroup
                ?: return
        decorView.removeView(animationView)
    }

    /**
     * The path comes from ShineCacheStore using the top activity's cache dir, the seq and the tag,
     * so the same seq and tag always map to the same file. Write errors are only logged.
     */
    private fun saveBitmap(bitmap: Bitmap, seq: String, tag: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): String? {
        val cacheDir: String? =
                GlobleActivityManager.lifeCallback.topActivity?.cacheDir?.path
        if (!StringUtils.isEmpty(cacheDir)) {
            val localPath = ShineCacheStore.genShineBitmapLocalPath(cacheDir!!, seq, tag)
            try {
                Logger.debug(this@SelviVikProcess.tag, "saveBitmap -- $localPath")
                val file = File(localPath)
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(format, quality, fileOutputStream)
                    fileOutputStream.flush()
                }
                Logger.info(this@SelviVikProcess.tag, "save bitmap 保存完成")
            } catch (e: Exception) {
                Logger.error(this@SelviVikProcess.tag, "save bitmap 失败", e)
            }
            return localPath
        }
        return null
    }

    /**
     * For a cached notice, the saved room file is decoded off the main thread, and a null result
     * falls back to a fresh screenshot. A missing file also leads to a fresh capture, and so does
     * a missing cache dir.
     */
    private suspend fun captureScreen(currentActivity: Activity, seq: String, fromCache: Boolean): Bitmap? {
        Logger.debug(tag, "截图背景图 $fromCache")
        if (fromCache) {
            val sdCardPath = GlobleActivityManager.lifeCallback.topActivity?.cacheDir?.path
            sdCardPath?.run {
                val path = ShineCacheStore.genShineBitmapLocalPath(this, seq, "room")
                if (FileUtils.exists(path)) {
                    Logger.debug(tag, "缓存背景图 $path")
                    return load(path) ?: StarMomentsCapture().captureScreen(currentActivity)
                }
            } ?: run {
                Logger.debug(tag, "截图背景图 sdCardPath 为空")
                val captureService = StarMomentsCapture()
                return captureService.captureScreen(currentActivity)
            }
        }
        Logger.debug(tag, "截图背景图 默认截图")
        val captureService = StarMomentsCapture()
        return captureService.captureScreen(currentActivity)
    }

    /**
     * BitmapFactory.decodeFile returns null when the file cannot be decoded, and captureScreen
     * relies on that for its fallback.
     */
    private suspend fun load(path: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            BitmapFactory.decodeFile(path)
        }
    }

    /**
     * When the UserCore service is missing, this emits an empty list, so the rest of the pipeline
     * still runs, just without user details.
     */
    private fun userInfoSingle(uids: MutableList<Long>): Observable<List<UserInfo>> {
        return DartsApi.getDartsNullable(UserCore::class.java)?.requestBasicUserInfo(uids)
                ?: Observable.just(listOf<UserInfo>())
    }
}
