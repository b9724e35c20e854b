/*
 * Chat-list view holder for a guide message that can offer a subscribe button for a host. bindData
 * reads the host uid from the message extra and draws the text with the button at once. It then
 * queries the subscription state and redraws, keeping the button only when the result is false.
 * While attached, the holder listens for channel state events and asks the list to remove the item
 * once the user enters that host's channel. Detaching disposes both subscriptions.
 */
package com.cydemex.dreamer.channel

import chatevent.ItemRemoveEvent
import channelevent.ChannelStateEvent
import span.ScribeSpan
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.auth.LoginChecker
import com.yy.dreamer.lanririo.core.base.BaseChatViewHolder
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.richtext.ResourceUtil
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.DensityUtil
import com.yy.peiwan.util.DialogLauncher
import com.cydemex.dreamer.live.ZwLiveInfoModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import subscribe.SubscribeService
import java.util.concurrent.TimeUnit

class LoveGuideScribeHolder(mContext: Context?, parent: ViewGroup?, layoutId: Int) : BaseChatViewHolder(mContext, parent, layoutId) {
    private val tag = "LoveGuideScribeHolder"

    /**
     * Host uid of the bound message; 0 means none, which skips the query and never matches in
     * onChannelEvent.
     */
    private var uid: Long = 0L
    private val context = mContext
    private var attachDisposable: Disposable? = null
    /**
     * Disposed before each rebind with a positive uid, so a late result for an earlier message
     * cannot redraw this row.
     */
    private var bindDisposable: Disposable? = null

    override fun bindData(obj: ChannelMessage, position: Int) {
        Logger.debug(tag, "ChannelMessage=" + obj)
        // A null or non-Long extra makes the cast throw, and the catch turns that into 0.
        uid = try {
            obj.extra as Long
        } catch (e: Exception) {
            0L
        }
        if (uid > 0) {
            bindDisposable?.dispose()
            // The first draw passes false, so the button shows until the query answers.
            innerApply(obj, false, uid)
            // If SubscribeService is unavailable the chain is null and the first draw stays; a
            // 10-second timeout reaches onBindError, which only logs.
            bindDisposable = DartsApi.getDartsNullable(SubscribeService::class.java)?.querySubscribe(uid, true)
                    ?.timeout(10, TimeUnit.SECONDS)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ scribe ->
                        onScribeResult(obj, scribe)
                    }, { e ->
                        onBindError(e)
                    })
        }
    }

    override fun onAttached() {
        super.onAttached()
        attachDisposable?.dispose()
        // onTerminateDetach drops the references to the observer once the stream ends or is
        // disposed.
        attachDisposable = EventBus.getDefault().observe(ChannelStateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe { event ->
                    onChannelEvent(event)
                }
    }

    override fun onDetached() {
        super.onDetached()
        attachDisposable?.dispose()
        bindDisposable?.dispose()
    }

    private fun onScribeResult(obj: ChannelMessage, scribe: Boolean?) {
        // Only an explicit false keeps the button; true or null redraw the plain text.
        innerApply(obj, scribe, uid)
    }

    private fun onBindError(e: Throwable) {
        Logger.error(tag, "bindData ILoveSubscribeLiveRoom", e)
    }

    /**
     * Replaces XML text with its parsed text on the message object itself, so later redraws of the
     * same message see the plain text.
     */
    private fun checkXmlMessage(message: ChannelMessage): ChannelMessage {
        if (ResourceUtil.isXml(message.text)) {
            message.text = ResourceUtil.parse(message.text).text
        }
        return message
    }

    private fun innerApply(obj: ChannelMessage, scribe: Boolean?, compareUid: Long) {
        Logger.info(tag, "innerApplay() called with: obj = $obj, scribe = $scribe, compareUid = $compareUid")
        val s = checkXmlMessage(obj).text
        val messageBody = findView(R.id.gy) as TextView?
        messageBody?.textDirection = View.TEXT_DIRECTION_LTR

        var spannableStringBuilder = SpannableStringBuilder(s)

        // Button path: true and null skip this block and show only the message text.
        if (false == scribe) {
            val span = ScribeSpan()
            span.setText("订阅")
            // Defaults used only when the holder has no context; otherwise the flavor theme
            // colours replace them.
            var textColor = 0xFFFFFF
            var bgColor = 0x9747FF
            var borderColor = 0x9747FF
            var pressColor = 0x9747FF
            context?.let {
                textColor = ContextCompat.getColor(it, R.color.flavor_main_text_color)
                bgColor = ContextCompat.getColor(it, R.color.flavor_main_color)
                borderColor = ContextCompat.getColor(it, R.color.flavor_main_strom_color)
                pressColor = ContextCompat.getColor(it, R.color.flavor_main_pressed_color)
            }
            span.setBgColor(bgColor)
            span.setBorderColor(borderColor)
            span.setPressedColor(pressColor)
            span.setTextColor(textColor)
            span.setTextSize(DensityUtil.sp(11).toFloat())
            span.setPaddingStart(DensityUtil.dp(6))
            span.setStrokeWidth(DensityUtil.dpWithContext(messageBody?.context, 1.5f).toFloat())
            span.setPaddingEnd(DensityUtil.dp(6))
            span.setRadius(DensityUtil.dp(9).toFloat())
            span.setBold(true)
            // A single trailing space is the anchor; the pill span and the click span both cover
            // just that last character (length - 1 to length).
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(span, spannableStringBuilder.length - 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // A click reported as too fast shows a toast and sends no request.
                    if (DialogLauncher.isFastClick(2000)) {
                        ToastUtil.show("操作过于频繁，请稍后重试")
                        return
                    }
                    // The subscribe request runs only after the login check, for the uid given to
                    // this draw.
                    LoginChecker.checkLogin {
                        LoveModelManager.getModel(ZwLiveInfoModel::class.java)?.subscribeCompere(compareUid)
                    }
                }

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // Keeps the pill free of the link underline and shadow that ClickableSpan
                    // draws by default.
                    paint.isUnderlineText = false
                    paint.clearShadowLayer()
                }
            }, spannableStringBuilder.length - 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        messageBody?.text = spannableStringBuilder
        // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight hides
        // the selection tint on press.
        messageBody?.movementMethod = LinkMovementMethod.getInstance()
        messageBody?.highlightColor = Color.TRANSPARENT

    }

    private fun onChannelEvent(event: ChannelStateEvent) {
        if (event.isInChannel) {
            val compareUid = event.channelUid
            // Removal needs a positive uid equal to the channel's uid; disposing afterwards stops
            // a second removal post until the holder is attached again.
            if (compareUid == uid && uid > 0) {
                EventBus.getDefault().post(ItemRemoveEvent(adapterPosition))
                attachDisposable?.dispose()
            }
        }
    }

}
