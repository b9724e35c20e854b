/*
 * Positions the left and right background views below a video area by setting their top margin
 * inside a ConstraintLayout. The margin starts as a 16:9 height computed in onCreate. Heights
 * delivered by the position event replace it, and it drops to 0 while the two-audio flag from the
 * load-state event is set. Events are wired through a SeatBgEventProxy bound in onEventBind, which
 * the base class calls from onCreate, and unbound in onEventUnBind, which it calls from onDestroy.
 */
package com.cydemex.mobile.compoment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.game.model.GameLoadState
import app.game.model.PositionEvent
import app.log.LogFacade
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.util.DensityUtil
import seat.event.SeatBgEventProxy
import tv.athena.util.common.screenHeight
import tv.athena.util.common.screenWidth

class SeatBgComponent : SafeComponent() {
    /**
     * Top margin in pixels, used while the two-audio layout is off.
     */
    private var videoLayoutHeight = 0
    private var twoAudioLayout = false
    private var leftBgView: View? = null
    private var rightBgView: View? = null
    /**
     * Created on the first bind and kept for later binds.
     */
    private var eventBinder: EventBinder? = null

    companion object {
        private const val TAG = "SeatBgComponent"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leftBgView = view.findViewById(R.id.view_bg_left)
        rightBgView = view.findViewById(R.id.view_bg_right)
    }

    override fun onEventBind() {
        super.onEventBind()
        if(eventBinder == null) {
            eventBinder = SeatBgEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16:9 height of the smaller of the screen width and the screen height minus 20dp
        videoLayoutHeight = screenWidth().coerceAtMost(screenHeight() - DensityUtil.dpToPx(20f)) * 9 / 16
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cydemex_seat_bg, container, false)
    }

    @Suppress("UNUSED")
    fun onAllaDorTwoAudioLayoutEvent(evenArgs: GameLoadState) {
        LogFacade.info(TAG, "onAllaDorTwoAudioLayoutEvent: ${evenArgs.started}")
        // The flag is stored even when the update below cannot apply yet, so the next successful
        // updateBgLayout call uses it.
        twoAudioLayout = evenArgs.started
        updateBgLayout()
    }

    @Suppress("UNUSED")
    fun onAllaDorUpdateVideoLayoutEvent(evenArgs: PositionEvent) {
        LogFacade.info(TAG, "onAllaDorUpdateVideoLayoutEvenArgs: ${evenArgs.position}")
        videoLayoutHeight = evenArgs.position
        updateBgLayout()
    }

    private fun updateBgLayout() {
        // Each early return leaves the stored flag and height untouched; nothing is applied until
        // the root view and both background views exist.
        val parentView = view ?: return
        val targetLeftView = leftBgView ?: return
        val targetRightView = rightBgView ?: return
        // Outside a ConstraintLayout nothing changes, not even visibility.
        if (parentView is ConstraintLayout) {
            targetLeftView.visibility = View.VISIBLE
            targetRightView.visibility = View.VISIBLE
            val targetHeight = if (twoAudioLayout) 0 else videoLayoutHeight
            val layoutParams = leftBgView?.layoutParams
            // Only the left view is checked because this method always gives both views the same
            // margin; a matching margin means no rebuild is needed.
            if (layoutParams is ViewGroup.MarginLayoutParams && layoutParams.topMargin == targetHeight) {
                return
            }
            LogFacade.info(TAG, "updateBgLayout: $targetHeight")

            ConstraintSet().apply {
                // clone copies the parent's current constraints, so applyTo rewrites only the two
                // top margins and keeps everything else.
                clone(parentView)
                setMargin(targetLeftView.id, ConstraintSet.TOP, targetHeight)
                setMargin(targetRightView.id, ConstraintSet.TOP, targetHeight)
                applyTo(parentView)
            }
        }
    }

}
