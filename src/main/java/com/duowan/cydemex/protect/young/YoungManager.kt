/*
 * Tracks whether teenager mode is on by OR-ing a per-account flag and a per-device flag, and maps
 * the result to GlobalAppManager's protect model (1 when on, 2 when off). Both flags are kept in
 * memory and in PreferencesHelper. After login they are first loaded from preferences, then
 * refreshed by a server query. The open and close requests post the password with the hdid and web
 * token, and on success update both flags and the model. While the mode is off, a one-time
 * introduction dialog is posted one second later; it waits for PrivacyProtectManager.requestRelay
 * first when that relay exists.
 */
package com.duowan.cydemex.protect.young

import android.annotation.SuppressLint
import android.view.View

import com.duowan.mobile.YYApp
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.VLActivity
import com.duowan.cydemex.common.EnvSetting
import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.dialog.YoungShowCompatDialog
import com.duowan.yylove.protect.act.YoungSummaryActivity
import com.duowan.cydemex.protect.model.BaseEntity
import com.duowan.cydemex.protect.model.QueryTeenagerModeResult
import com.duowan.cydemex.protect.privacy.PrivacyProtectManager
import com.duowan.cydemex.util.PreferencesHelper
import com.duowan.cydemex.weak.WeakRunnable
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.udbauth.AuthSDK

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.MultipartBody

@SuppressLint("CheckResult")
object YoungManager : IYoungManager, LoginApiCallback.LoginSuccess, LoginApiCallback.Logout  {

    /**
     * Posted by showYoungDialogIfNeed with a one-second delay. run receives the activity passed at
     * construction.
     */
    private class ShowYoungWeakRunnable internal constructor(reference: VLActivity) : WeakRunnable<VLActivity>(reference) {
        public override fun run(reference: VLActivity) {
            // Checked again because the runnable runs a second after posting: the activity may
            // have paused, or teenager mode may have changed. A protect model of 2 is what
            // changePrileTraOpenState sets when teenager mode is off.
            if ((reference.activityState == VLActivity.ActivityState.ActivityResumed)
                    && (GlobalAppManager.getProtectModel() == 2)) {
                // With a relay, the dialog waits for the relay's first emission. If nothing
                // arrives within 10 seconds, the error branch runs and no dialog is shown.
                if (PrivacyProtectManager.requestRelay != null) {
                    val disposable = PrivacyProtectManager.requestRelay
                        ?.timeout(10, TimeUnit.SECONDS)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                                Consumer { str ->
                                    MLog.debug(TAG, "Consumer receive : %s", str)
                                    reallyShow(reference)
                                    // Clearing disposes this subscription, so later relay
                                    // emissions cannot call reallyShow again. reallyShow does not
                                    // check the shown-preference itself.
                                    mDisposables.clear()
                                },
                                Consumer<Throwable> { throwable ->
                                    MLog.debug(TAG, "throw : %s", throwable.message)
                                    mDisposables.clear()
                                }
                        )
                    // Registered in mDisposables so the clear() calls in either consumer can
                    // dispose it.
                    disposable?.let {
                        mDisposables.add(it)
                    }
                } else {
                    reallyShow(reference)
                }
            }
        }
    }

    private const val TAG = "YoungManager"

    private const val YOUNG_MANAGER_API_TEST = "http://teen-api-test.example"

    private const val YOUNG_MANAGER_API_PRODUCT = "https://teen-api.example"

    /**
     * Chosen once, when the object is first initialized, from EnvSetting.mIsTestServer. Each
     * request URL is this base plus a path.
     */
    private var mApi: String

    init {
        // Registers this object with NotificationCenter, which the onLoginSuccess and onLogout
        // handlers below depend on.
        NotificationCenter.INSTANCE.addObserver(this)
        mApi = YOUNG_MANAGER_API_PRODUCT
        if (EnvSetting.mIsTestServer) {
            mApi = YOUNG_MANAGER_API_TEST
        }
    }

    private const val YOUNG_MODEL_SHOW_KEY = "YOUNG_MODEL_SHOW_KEY"

    /**
     * The dialog is offered only while the shown flag is false and the mode is off. The flag is
     * set only in reallyShow, so if an earlier attempt never displayed the dialog (for example,
     * the activity was not resumed), a later call tries again.
     */
    override fun showYoungDialogIfNeed(activity: VLActivity) {
        if (!PreferencesHelper.get(YOUNG_MODEL_SHOW_KEY, false) &&
                GlobalAppManager.getProtectModel() == 2) {
            YYTaskExecutor.postToMainThread(ShowYoungWeakRunnable(activity), 1000)
        }
    }

    /**
     * Re-checks both conditions because the relay path can call this up to 10 seconds after
     * posting. The flag is stored before show(), so the dialog appears at most once while that
     * preference persists.
     */
    fun reallyShow(reference: VLActivity) {
        if ((reference.activityState == VLActivity.ActivityState.ActivityResumed)
                && (GlobalAppManager.getProtectModel() == 2)) {
            MLog.debug(TAG, "reallyShow called")
            PreferencesHelper.put(YOUNG_MODEL_SHOW_KEY, true)
            val youngShowCompatDialog = YoungShowCompatDialog()
            youngShowCompatDialog.setOnCompatListener(object:YoungShowCompatDialog.CompatDialogInterface{
                override fun onGotoYoungSetting(view: View) {
                    // The dialog's settings action opens YoungSummaryActivity from the same
                    // activity.
                    YoungSummaryActivity.navigateFrom(reference);
                }
            }).show(reference)
        }
    }

    /**
     * Holds at most the pending relay subscription from ShowYoungWeakRunnable. Either consumer
     * clears it.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Nothing is sent until subscription. A server reply with isSuccess false still arrives
     * through onNext followed by onComplete, so callers must check isSuccess. Only transport
     * failures reach onError.
     */
    override fun verifyPasswordCloseTeenagerMode(password: String): Observable<BaseEntity> {
        var hdid = WellatoSDK.instance().getHdid(YYApp.gContext)
        var token = AuthSDK.getWebToken()
        val body = MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            addFormDataPart("app", "your_app_id")
            addFormDataPart("hdid", hdid)
            addFormDataPart("ticket", token)
            addFormDataPart("password", password)
            build();
        }

        var url = mApi + "/web/youthmode/public/setModeSwitchOff"

        // The request is sent again for each subscriber. Result callbacks come on the UI thread.
        return Observable.create {
            OkHttpUtil.getInstance().postAsync(url, body, OkHttpUtil.PostThread.UI_THREAD,
                    object : ResponseCallBack<BaseEntity>(){
                        override fun onFailure(request: Call, e: Exception) {
                            MLog.error(TAG, "verifyPasswordCloseTeenagerMode onError", e)
                            it.onError(e)
                        }

                        override fun onSucceeded(call: Call, result: BaseEntity) {
                            MLog.info(TAG, "verifyPasswordCloseTeenagerMode result = $result")
                            if(result.isSuccess){
                                // Runs before onNext, so subscribers already see the mode as off
                                // when they receive the result.
                                closePrileTra()
                            }
                            it.onNext(result)
                            it.onComplete()
                        }
                    })
        }
    }

    /**
     * Clears both in-memory flags and both stored flags, then sets the protect model to 2. The
     * account key is written only while logged in, because it is keyed by the current uid.
     */
    fun closePrileTra(){
        mHasAccountOpenTeenagerMode = false
        mHasDeviceOpenTeenagerMode = false
        if(LoginApi.isUserLogin){
            PreferencesHelper.put(KEY_ACCOUNT_HAS_OPEN_TEENAGER_MODE + LoginApi.uid, false)
        }
        PreferencesHelper.put(KEY_DEVICE_HAS_OPEN_TEENAGER_MODE, false)
        changePrileTraOpenState(false)
    }


    /**
     * The only place that sets the protect model: true gives 1, false gives 2. It changes neither
     * stored flag, so callers persist their own values.
     */
    fun changePrileTraOpenState(newState: Boolean){
        MLog.info(TAG, "changeTeenagerModeOpenState newState=" + newState)
        hasOpenTeenagerMode = newState
        if(hasOpenTeenagerMode){
            GlobalAppManager.setProtectModel(1)
        } else {
            GlobalAppManager.setProtectModel(2)
        }
    }

    /**
     * Mirrors verifyPasswordCloseTeenagerMode. On success the device flag is always set, but the
     * account flag is set only when a user is logged in. The channel is left after the mode is
     * switched on.
     */
    override fun savePasswordAndOpenTeenagerMode(password: String): Observable<BaseEntity> {
        var hdid = WellatoSDK.instance().getHdid(YYApp.gContext)
        var token = AuthSDK.getWebToken()
        val body = MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            addFormDataPart("app", "your_app_id")
            addFormDataPart("hdid", hdid)
            addFormDataPart("ticket", token)
            addFormDataPart("password", password)
            build();
        }

        var url = mApi + "/web/youthmode/public/setModeSwitchOn"
        return Observable.create {
            // As with the close request, result callbacks here come on the UI thread.
            OkHttpUtil.getInstance().postAsync(url, body, OkHttpUtil.PostThread.UI_THREAD,
                    object : ResponseCallBack<BaseEntity>(){
                        override fun onFailure(request: Call, e: Exception) {
                            MLog.error(TAG, "savePasswordAndOpenTeenagerMode onError", e)
                            it.onError(e)
                        }

                        override fun onSucceeded(call: Call, result: BaseEntity) {
                            MLog.info(TAG, "savePasswordAndOpenTeenagerMode result = $result")
                            if(result.isSuccess){
                                if(LoginApi.isUserLogin){
                                    mHasAccountOpenTeenagerMode = true
                                    PreferencesHelper.put(KEY_ACCOUNT_HAS_OPEN_TEENAGER_MODE + LoginApi.uid, true)
                                }
                                mHasDeviceOpenTeenagerMode = true
                                PreferencesHelper.put(KEY_DEVICE_HAS_OPEN_TEENAGER_MODE, true)

                                changePrileTraOpenState(true)
                                ChannelApi.leaveChannel()
                            }
                            // Emitted after the state change, whether or not the server reported
                            // success.
                            it.onNext(result)
                            it.onComplete()
                        }
                    })
        }
    }



    /**
     * The combined account-or-device state read by getTeenagerModeOpenState and isOpenYoung.
     */
    private var hasOpenTeenagerMode = false

    /**
     * Only the account flag is cleared, so a device flag that is still set keeps the mode on after
     * logout.
     */
    override fun onLogout(uid: Long) {
        MLog.info(TAG, "onLogout uid = $uid" )
        mHasAccountOpenTeenagerMode = false
        changePrileTraOpenState(mHasAccountOpenTeenagerMode || mHasDeviceOpenTeenagerMode)
    }

    /**
     * The cached state is applied at once and then corrected by the network query. With uid 0, the
     * account flag keeps its previous in-memory value, because no per-uid key can be read.
     */
    override fun onLoginSuccess(uid: Long) {
        MLog.info(TAG, "onLoginSuccess uid = $uid")
        if(uid != 0L){
            mHasAccountOpenTeenagerMode = PreferencesHelper.get(KEY_ACCOUNT_HAS_OPEN_TEENAGER_MODE + uid, false)
        }
        mHasDeviceOpenTeenagerMode = PreferencesHelper.get(KEY_DEVICE_HAS_OPEN_TEENAGER_MODE, false)
        changePrileTraOpenState(mHasAccountOpenTeenagerMode || mHasDeviceOpenTeenagerMode)
        queryTeenagerModeSwitchByNet(uid)
    }

    /**
     * The account key is the prefix followed by the uid, for example uid 42 gives
     * "key_has_open_teenager_mode_42".
     */
    private const val KEY_ACCOUNT_HAS_OPEN_TEENAGER_MODE = "key_has_open_teenager_mode_"
    private const val KEY_DEVICE_HAS_OPEN_TEENAGER_MODE = "key_device_has_open_teenager_mode"

    private var mHasDeviceOpenTeenagerMode = false
    private var mHasAccountOpenTeenagerMode = false

    override fun getTeenagerModeOpenState(): Boolean {
        return hasOpenTeenagerMode
    }

    /**
     * A GET request with app, hdid and uid as query parameters; the uid is sent as its number
     * text, including 0. On failure, the cached state from onLoginSuccess stays in effect.
     */
    private fun queryTeenagerModeSwitchByNet(loginUid: Long){
        var hdid = WellatoSDK.instance().getHdid(YYApp.gContext)
        MLog.info(TAG, "queryTeenagerModeSwitchByNet loginUid=$loginUid, hdid=$hdid, uidParam=${(if(loginUid != 0L) loginUid.toString() else "")}")
        val params = HashMap<String,String>().run {
            put("app", "your_app_id")
            put("hdid", hdid)
            put("uid",  "$loginUid")
            this
        }
        var url = mApi + "/web/youthmode/public/queryModeSwitch";
        url = OkHttpUtil.getInstance().appendParams(url, params)
        OkHttpUtil.getInstance().getAsync(url,
                object : ResponseCallBack<QueryTeenagerModeResult>(){
                    override fun onSucceeded(call: Call, result: QueryTeenagerModeResult) {
                        MLog.info(TAG, "queryTeenagerModeSwitchByNet result = $result")
                        // A null data object, or any hdidMode other than 1, counts as off. For
                        // example, hdidMode 0 with uidMode 1 for a nonzero uid gives device false
                        // and account true, so the mode is on and the model becomes 1.
                        mHasDeviceOpenTeenagerMode = result.data?.hdidMode == 1
                        // For uid 0 the account flag is neither changed nor stored. Only the
                        // device result applies.
                        if(loginUid != 0L){
                            mHasAccountOpenTeenagerMode = result.data?.uidMode == 1
                            PreferencesHelper.put(KEY_ACCOUNT_HAS_OPEN_TEENAGER_MODE + loginUid, mHasAccountOpenTeenagerMode)
                        }

                        PreferencesHelper.put(KEY_DEVICE_HAS_OPEN_TEENAGER_MODE, mHasDeviceOpenTeenagerMode)

                        changePrileTraOpenState(mHasAccountOpenTeenagerMode || mHasDeviceOpenTeenagerMode)
                    }

                    override fun onFailure(request: Call, e: Exception) {
                        MLog.error(TAG, "queryTeenagerModeSwitchByNet onError", e)
                    }
                }
        )


    }

    /**
     * Same value as getTeenagerModeOpenState.
     */
    fun isOpenYoung(): Boolean {
        return getTeenagerModeOpenState()
    }

}
