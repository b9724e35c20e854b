/*
 * Loads a seal icon bitmap for an event and shows it in the container through a
 * SeatAnimController. start() creates the controller and binds this delegate through
 * SealPluginEventProxy. onShowSealIconEvent filters by uid, loads the bitmap on the io scheduler,
 * delivers it on the main thread, and passes a SealView builder to the controller. onDestroy
 * unbinds, releases the controller, drops the layout and cancels pending loads.
 */
package com.cydemex.mobile.seal

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.gameapi.TimestampedLabel
import app.log.Log2
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.cydemex.gameapi.image.ImageApi
import com.cydemex.gameapi.service.BitmapParams
import com.cydemex.mobile.util.DensityUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SealViewDelegate(private val container: RelativeLayout) :
	EventCompat {

	/**
	 * Zero means unset, so every event is dropped until setUid stores a positive value.
	 */
	private var uid = 0L
	private val disposables = CompositeDisposable()
	/**
	 * Null until start(), so a bitmap that arrives earlier is not shown.
	 */
	private var iconManager: SeatAnimController? = null
	private var eventBinder: EventBinder? = null
	private val tag = "SealViewDelegate"
	/**
	 * Set to null in onDestroy, so events after that start no load.
	 */
	private var layout: RelativeLayout? = container

	private fun showSealIcon(container: RelativeLayout, params: BitmapParams) {
		val bitmap = params.bitmap
		if (bitmap != null) {
			iconManager?.showView(container, createIconBuilder(container, bitmap))
		}
	}

	private fun createIconBuilder(layout: RelativeLayout, bitmap: Bitmap): SealView {
		return object : SealView {

			/**
			 * Empty until buildView assigns the creation time.
			 */
			private var tag = ""

			override fun buildView(callback: SealView.BuildCallback?) {
				val imageView = ImageView(layout.context)
				val tag = System.currentTimeMillis().toString()
				imageView.tag = tag
				this.tag = tag
				// -360 × 9 / 126 = -3240 / 126, which is about -25.7 degrees.
				imageView.rotation = -360f * 9 / 126
				imageView.setImageBitmap(bitmap)
				callback?.onSuc(imageView)
			}

			override fun getTag(): String {
				return tag
			}

			override fun setTag(tag: String) {
				this.tag = tag
			}

			/**
			 * The icon is 32×25 dp, with 6 dp margins on the left and top only.
			 */
			override fun getLayoutParams(): ViewGroup.LayoutParams {
				val lp = RelativeLayout.LayoutParams(
					DensityUtil.dipToPx(layout.context, 32.0f),
					DensityUtil.dipToPx(layout.context, 25.0f)
				)

				lp.setMargins(
					DensityUtil.dipToPx(layout.context, 6.0f),
					DensityUtil.dipToPx(layout.context, 6.0f),
					0, 0
				)
				return lp
			}
		}
	}

	fun start() {
		iconManager = SeatAnimController()
		onEventBind()
	}

	fun stop() {
		// Only releases the controller: the event binding and pending loads stay until onDestroy.
		iconManager?.release()
	}

	fun onShowSealIconEvent(iconUrl: TimestampedLabel) {
		Log2.debug(
			tag,
			"onShowSealIconEvent uid:$uid, uid1: ${iconUrl.timestamp}, url:${iconUrl.label}"
		)
		val url = iconUrl.label
		// A load starts only if uid is positive and equals the event's timestamp. For example, uid
		// 42 with timestamp 42 loads, and timestamp 7 is dropped.
		if (url == null || uid <= 0 || iconUrl.timestamp <= 0L || uid != iconUrl.timestamp) {
			return
		}

		layout?.let { layout ->
			val context = layout.context
			// The subscription is added to disposables, so clearing them cancels a load still in
			// flight.
			disposables.add(
				ImageApi.getBitmapParams2(context, url, url)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ params ->
						showSealIcon(layout, params as BitmapParams)
					}, { e ->
						Log2.debug(tag, "onShowSealIconEvent load failed, url:$url, error:$e")
					})
			)
		}
	}

	fun setUid(uid: Long) {
		this.uid = uid
	}

	fun onDestroy() {
		onEventUnBind()
		iconManager?.release()
		layout = null
		// clear() disposes the current loads but leaves the container usable.
		disposables.clear()
	}

	override fun onEventBind() {
		if (eventBinder == null) {
			// The proxy is created once and reused when start() binds again.
			eventBinder = SealPluginEventProxy()
		}
		eventBinder?.bindEvent(this)
	}

	override fun onEventUnBind() {
		eventBinder?.unBindEvent()
	}
}
