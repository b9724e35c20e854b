/*
 * A banner view inflates its layout in the constructor, caches the nickname, message and action
 * text views, and sets its own background. Each setter returns the view, so calls can be chained.
 * setClicker wires the action text to a plain listener and to a throttled Rx stream. It keeps that
 * stream's disposable so a later setClicker call, or detaching from the window, can drop it.
 */
package com.yy.love.allador.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.duowan.cydemex.R
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import com.yy.peiwan.util.ImageLoader
import io.reactivex.disposables.Disposable

class FightTipsView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)  : RelativeLayout(context, attrs, defStyleAttr) {
    var mTvNick: TextView
    var mTvTips: TextView
    var mTvLook: TextView
    /**
     * Holds the current click stream; each setClicker call disposes it and then replaces it.
     */
    private var mSubscription: Disposable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fight_tips_view, this, true)
        mTvNick = findViewById(R.id.tv_nick)
        mTvTips = findViewById(R.id.tv_msg)
        mTvLook = findViewById(R.id.tv_look)
        setBackgroundResource(R.drawable.bg_fight_tips)
    }

    fun setClicker(clicker: View.OnClickListener?): FightTipsView {
        // A null clicker hides the action text but still subscribes; the subscriber then does
        // nothing because of the safe call.
        if (null == clicker) {
            mTvLook.visibility = View.GONE
        }
        mTvLook.setOnClickListener(clicker)
        mSubscription?.dispose()
        // throttled clicks, released when the view detaches
        mSubscription = ImageLoader.clicks(mTvLook, 500L)
            .compose(RxLifecycleAndroid.bindView(this))
            .onTerminateDetach()
            .subscribe {
                clicker?.onClick(this)
            }
        return this
    }

    fun setNickName(nick: String): FightTipsView {
        mTvNick.text = ImageLoader.limit(nick, 6)
        return this
    }

    fun setTips(tips: String): FightTipsView {
        mTvTips.text = tips
        return this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSubscription?.dispose()
    }
}
