/*
 * Keeps a freshly created ActFragment in the activity's act_container and replaces it when the
 * template type or sub-channel changes. onCreate loads the first fragment, then combines
 * template-switch events from the plugin bus with join-channel-success events. Each combined
 * emission compares the current template type and sub-channel id with the stored ones and reloads
 * on any difference. onDestroy resets the stored values and disposes the subscriptions.
 */
package com.duowan.cydemex.engagement.cydemexAct.actView

import android.annotation.SuppressLint
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.duowan.cydemex.LiveTemplateManager.INSTANCE as LiveTemplateManager
import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.lovebase.utils.FragmentUtils
import com.duowan.cydemex.engagement.love.ActFragment
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify
import com.cydemex.mobile.util.RxUtils
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.RxBus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class ActComponentManager(var activity: FragmentActivity?) {
    companion object {
        private const val TAG = "ActComponentManager"
    }

    //当前活动fragment
    private var mActFragment: Fragment? = null
    private var mCurrentSSid: Long = 0
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * The start and reset value of -1 means the first combined event usually counts as a change.
     */
    private var mCurTemplateType = -1

    fun onCreate() {
        loadActComponent()
        registerObservable()
    }


    //处理模板切换，子频道切换时加载新的活动业务
    @SuppressLint("CheckResult")
    private fun registerObservable() {
        MLog.info(TAG, "registerObservable")

        val LoveBus = EventApi.getPluginBus("yylovemodel") as RxBus
        val templateSwitchObs = LoveBus.register(GrabLoveTypeChangeNotify::class.java)
        val joinChannelObs = RxBus.getDefault().register(OnJoinChannelSuccess_EventArgs::class.java)
        // combineLatest waits until both sources have emitted, then fires on each later event from
        // either; e.g. template 2 unchanged and subSid going from 100 to 200 gives changed true
        // and a reload.
        mCompositeDisposable.add(Observable.combineLatest(templateSwitchObs, joinChannelObs, BiFunction<GrabLoveTypeChangeNotify, OnJoinChannelSuccess_EventArgs, Boolean> { _, args ->
            val curType = LiveTemplateManager.getCurrentTemplateType()
            val curSid = args.subSid

            val changed = mCurTemplateType != curType || mCurrentSSid != curSid
            mCurTemplateType = curType
            mCurrentSSid = curSid
            return@BiFunction changed
        }).subscribe({ it ->
            if (it) {
                loadActComponent()
            }
        }))


    }

    private fun loadActComponent() {
        // The whole step is skipped when activity is null, so no fragment is created or stored.
        activity?.let {
            mActFragment = ActFragment.newInstance()
            MLog.info(TAG, "loadActComponent mActFragment:" + mActFragment)
            FragmentUtils.replace(it.supportFragmentManager, mActFragment!!, R.id.act_container, true)
        }

    }

    fun onDestroy() {
        mCurrentSSid = 0
        mCurTemplateType = -1
        RxUtils.dispose(mCompositeDisposable)
    }

}
