/*
 * Ties the gift pager, the graffiti view and a listener together. Construction binds bus events
 * and installs the view's result and close callbacks. The view is shown only while the graffiti
 * tab is active. Picking a graffiti gift on that tab loads its static icon as a square bitmap
 * through Glide and hands it to the view. The elements from the last result are kept for
 * generateSvgJson, which exports them to an SVGA file, uploads it and emits GraffitiData. release
 * unbinds events.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.duowan.cydemex.R
import com.duowan.cydemex.common.CommonModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.eventargs.OnSelectedGift_EventArgs
import com.duowan.cydemex.gift.GiftViewPager
import com.duowan.cydemex.util.ModelUtil
import nativemap.java.Types
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class GraffitiController(
    private val mGraffitiView: GraffitiView,
    private val mGraffitiViewPager: GiftViewPager,
    private val mListener: GraffitiControllerListener
) : EventCompat {

    private var mGraffitiControllerSniperEventBinder: EventBinder? = null
    private var mElements : List<GraffitiElementInfo>? = null
    private var mIsGraffitiTab = false
    private var mDisposableList = CompositeDisposable()
    /**
     * Kept so the previous icon load can be cleared before a new one starts; otherwise a slower
     * earlier load could deliver a stale bitmap.
     */
    private var mBitmapTarget : Target<Bitmap>? = null
    private var mGraffitiElementWidth = 0
    private var mGraffitiElementHeight = 0

    init {
        onEventBind()
        mGraffitiView.apply {
            onGraffitiResult = { elements, propInfo, amount ->
                mListener.onGraffitiResult(propInfo, amount)
                mElements = elements
            }

            onCloseEvent = {
                mListener.onCloseEvent()
            }

            mGraffitiElementWidth = resources.getDimension(R.dimen.graffiti_element_width).toInt()
            // Elements are square: the height reuses the dimension-resource width.
            mGraffitiElementHeight = mGraffitiElementWidth
        }
    }

    interface GraffitiControllerListener {
        fun onGraffitiResult(propInfo: Types.PropInfo?, inputAmount: Int)
        fun onCloseEvent()
        fun change2OtherTab()
    }

    fun release(){
        onEventUnBind()
        mDisposableList.clear()
    }

    fun changeGiftTab(isGraffitiTab : Boolean){
        // change2OtherTab fires only on a transition away from the graffiti tab, not on repeated
        // non-graffiti calls.
        if(mIsGraffitiTab && !isGraffitiTab){
            mListener.change2OtherTab()
        }

        mIsGraffitiTab = isGraffitiTab
        if(mIsGraffitiTab){
            mGraffitiView.visibility = View.VISIBLE
            // On entering the tab, the gift already selected in the pager is applied if it is a
            // graffiti prop.
            mGraffitiViewPager.selectedGift?.propinfo?.apply {
                if(isGraffitiProp){
                    setUpGraffitiConfig(this)
                }
            }
        }else{
            mGraffitiView.visibility = View.GONE
            // Leaving the tab hides the view and clears its drawing.
            mGraffitiView.reset()
        }
    }

    @BusEvent
    fun onSelectetGiftInfo(args: OnSelectedGift_EventArgs){
        MLog.debug(TAG,"onSelectetGiftInfo receive event")
        val isGraffitiGift = args.selectedGiftInfo?.let {
            // A null gift or null propinfo counts as not a graffiti gift.
            it.propinfo?.isGraffitiProp == true
        } ?:false

        if(isGraffitiGift && mIsGraffitiTab){
            setUpGraffitiConfig(args.selectedGiftInfo?.propinfo)
        }

    }

    private fun setUpGraffitiConfig(propInfo : Types.PropInfo?){
        MLog.debug(TAG,"setUpGraffitiConfig")
        propInfo?.apply info@{
            staticIcon?.apply {
                MLog.debug(TAG,"staticIcon:%s", this)
                Glide.with(mGraffitiView).clear(mBitmapTarget)
                mBitmapTarget = Glide.with(mGraffitiView).asBitmap().load(this).into(object :
                    SimpleTarget<Bitmap>(mGraffitiElementWidth,mGraffitiElementHeight){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // this@info names the PropInfo; a plain this here would be the
                        // SimpleTarget.
                        mGraffitiView.setGraffitiElement(this@info, resource)
                    }
                })
            }
        }
    }

    /**
     * 生成svga文件并上传到服务器，异步返回涂鸦数据
     */
    fun generateSvgJson() : Single<GraffitiData> {
        // The element copy and view size are captured at call time, so later drawing does not
        // change what the Single exports.
        val elements = mElements?.toMutableList()
        val size = mGraffitiView.getViewSize()
        val viewWidth = size.first.toFloat()
        val viewHeight = size.second.toFloat()

        // Export and upload run synchronously inside the block, on whatever scheduler the caller
        // subscribes on.
        return Single.create {
            if(elements != null){
                // The gift comes from the first element and the amount is the element count, so
                // all elements are treated as one prop.
                val gift = elements[0].propInfo
                val amount = elements.size

                 // 生成svga文件
                 val outPath = GraffitiSvgaGenerator().exportSvgaFile(
                     elements,
                     viewWidth,
                     viewHeight
                 )

                MLog.info(TAG, "outPath:$outPath")

                // 上传的api
                val model = ModelUtil.getModel(CommonModel::class.java)
                // A missing model and an empty upload result both end in the same error below.
                val bs2Url = model?.uploadAttachment(outPath) ?: ""

                // 上传
                if(bs2Url.isNotEmpty()){
                    MLog.info(TAG, "bs2Url:$bs2Url")
                    it.onSuccess(GraffitiData(gift, amount, bs2Url))
                }else{
                    it.onError(Throwable("bs2Url is empty"))
                }
            }else{
                 it.onError(Throwable("mElements is null"))
            }
        }
    }

    override fun onEventBind() {
        // One binder is created and reused across rebinds.
        if (mGraffitiControllerSniperEventBinder == null) {
            mGraffitiControllerSniperEventBinder = GraffitiControllerEventBinder()
        }
        mGraffitiControllerSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mGraffitiControllerSniperEventBinder?.unBindEvent()
    }

    fun resetCanvas() {
        mGraffitiView.reset()
    }

    companion object {
        private const val TAG = "Graffiti"
    }
}
