/*
 * Turns act config lists into floating act views on rootView. onCreate binds the event binder and
 * builds the act function controller with a logging listener and a WebContainerFactory. It then
 * asks CydeMexActModel for config. The reply reaches onCydeMexActConfigReceiver, which stores the
 * list in actActionList and calls refreshAct. refreshAct filters each act by the current game
 * type, turns it into an ActInfo with fixed size and margins and a url carrying channel
 * parameters, and starts the web acts. The switch callbacks write the shown act back into the
 * model and report a stats event.
 */
package com.duowan.yylove.engagement.cydemexAct.actView

import com.duowan.cydemex.engagement.cydemexAct.actView.ActInfoWrapper
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.engagement.web.JavascriptProxy
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.publess.configBean.CydeMexAct
import com.duowan.cydemex.publess.constant.ActTypeEnum
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.ScreenUtil
import com.ixrozo.model.GameLogic
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.hiidostatis.defs.obj.Property
import com.yy.yywebbridgesdk.ui.actViewContainer.ActNativeViewContainer
import com.yy.yywebbridgesdk.ui.actViewContainer.ActWebViewContainer
import com.yy.yywebbridgesdk.ui.actViewContainer.IActViewContainer
import com.yy.yywebbridgesdk.ui.actViewContainer.IWebContainerFactory
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActControlBuilder
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.IActEventListener
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.IActFunctionController
import com.duowan.cydemex.yysdkpackage.login.LoginApi

/**
 * Hosts the floating act views on rootView. Act config arrives from CydeMexActModel over RxBus and
 * is shown through the act function controller. Call onCreate first and onDestroy last.
 */
class CydeMexActHandler(val context: Context, val rootView: RelativeLayout) : EventCompat {
    /**
     * Width and height given to every ActInfo. Unlike the bottom margin, it is assigned as is,
     * without going through dp2px.
     */
    private val ACT_SIZE = 95

    /**
     * Created on the first onEventBind and then kept, so later binds reuse the same binder.
     */
    private var mCydeMexActHandlerSniperEventBinder: CydeMexActHandlerEventBinder? = null
    /**
     * Null until onCreate builds it; onCydeMexActConfigReceiver drops events while it is null.
     */
    private var mActFunctionController: IActFunctionController? = null
    /**
     * Last non-empty act list received. It stays null until the first config event, so refreshAct
     * does nothing before then.
     */
    private var actActionList: List<CydeMexAct>? = null

    fun onCreate() {
        MLog.info(TAG, "onCreate")
        // Binding comes before onRequestActConfig so that the reply event already has a receiver.
        onEventBind()
        mActFunctionController = ActControlBuilder().setContext(context).setRootView(rootView).setActEventListener(
                object : IActEventListener {
                    override fun onCloseAct(act: ActInfo?) {
                        MLog.info(TAG, "onCloseAct")
                    }

                    override fun showActComponent(act: ActInfo?) {
                        MLog.info(TAG, "showActComponent actName: " + act?.actName + ", actId: " + act?.actId)
                    }

                    override fun dismissActComponent(act: ActInfo?) {
                        MLog.info(TAG, "dismissActComponent actName: " + act?.actName + ", actId: " + act?.actId)
                    }

                    override fun onOpenAct(act: ActInfo?) {
                        MLog.info(TAG, "onOpenAct actName: " + act?.actName + ", actId: " + act?.actId)
                    }

                    // Called when the controller moves to another act by itself. If
                    // CydeMexActModel is registered, the act is recorded there as
                    // currentShowActInfo, and a times event carrying actId and actName is
                    // reported.
                    override fun onAutoSwitchAct(act: ActInfo?) {
                        MLog.info(TAG, "onAutoSwitchAct actName: " + act?.actName + ", actId: " + act?.actId)
                        val actModel = LoveModelManager.getModelNullable<CydeMexActModel>(CydeMexActModel::class.java)
                        actModel?.let {
                            it.currentShowActInfo = act
                        }
                        // With a null act the report is skipped, but currentShowActInfo has
                        // already been set to null above.
                        act?.let {
                            val prop = Property()
                            prop.putString("actId", act?.actId.toString())
                            prop.putString("actName", act?.actName)

                            WellatoSDK.instance().reportTimesEvent(LoginApi.uid, "50101", "0001", prop)
                        }
                    }

                    // Does the same bookkeeping as onAutoSwitchAct for a switch made by the user,
                    // with the same event ids.
                    override fun onManualSwitchAct(act: ActInfo?) {
                        MLog.info(TAG, "onManualSwitchAct actName: " + act?.actName + ", actId: " + act?.actId)
                        val actModel = LoveModelManager.getModelNullable<CydeMexActModel>(CydeMexActModel::class.java)
                        actModel?.let {
                            it.currentShowActInfo = act
                        }
                        if (act != null) {
                            val prop = Property()
                            prop.putString("actId", act.actId.toString())
                            prop.putString("actName", act.actName)

                            WellatoSDK.instance().reportTimesEvent(LoginApi.uid, "50101", "0001", prop)
                        }
                    }

                    override fun onClickAct(act: ActInfo?) {
                        MLog.info(TAG, "onClickAct actName: " + act?.actName + ", actId: " + act?.actId)
                    }
                }).setWebContainerFactory(WebContainerFactory(context)).userMixModule().setLoopOnce(true).build()

        // Drops any list from an earlier onCreate so refreshAct waits for the fresh reply.
        actActionList = null
        onRequestActConfig()
    }

    /**
     * Re-runs refreshAct on the stored list without sending a new request, so it has no effect
     * before the first config event.
     */
    fun onRefreshAct() {
        MLog.info(TAG, "onRefreshAct call...")
        refreshAct()
    }

    fun onDestroy() {
        MLog.info(TAG, "onDestroy")
        onEventUnBind()
        if (mActFunctionController != null) {
            // Only stops the controller's automatic loop; the controller reference itself is kept.
            mActFunctionController!!.stopAutoExecuteLoopOperation()
        }
    }

    private fun onRequestActConfig() {
        MLog.info(TAG, "onRequestActConfig")
        // No request is sent if CydeMexActModel is not registered with LoveModelManager.
        val actModel = LoveModelManager.getModelNullable<CydeMexActModel>(CydeMexActModel::class.java)
        actModel?.let {
            it.sendActConfigReq("")
        }
    }

    /**
     * Builds the controller's ActInfo for one act. Priority widens to Long, and every act is
     * draggable with the same size and margins. actType maps to ActTypeEnum so refreshAct can
     * choose the container type.
     */
    private fun getTransformActConfigParamWrapper(act: CydeMexAct): ActInfoWrapper {
        var url = ""
        // An empty act url stays empty, and refreshAct later skips such an act.
        if (!FP.empty(act.url)) {
            url = processUrl(act.url)
        }

        val actInfo = ActInfo(act.actId, url, "", act.actName, act.priority.toLong())
        actInfo.canDrag = true
        actInfo.bottomMargin = bottomMargin
        actInfo.rightMargin = ACT_MARGIN_RIGHT
        actInfo.w = ACT_SIZE
        actInfo.h = ACT_SIZE

        val type = ActTypeEnum.getEnum(act.actType)
        return ActInfoWrapper(actInfo, type)
    }

    /**
     * Chosen by screen height. Above 1920 px it is dp2px(200), otherwise dp2px(150). For example,
     * a 2340 px tall screen gets the higher margin, while exactly 1920 px gets the lower one.
     */
    private val bottomMargin: Int
        get() {
            val screenSize = ScreenUtil.getScreenSize()
            val height = screenSize?.get(1)
            var marginSize = ScreenUtil.dp2px(ACT_MARGIN_BOTTOM_LOW)
            if (height!! > 1920) {
                marginSize = ScreenUtil.dp2px(ACT_MARGIN_BOTTOM_HIGH)
            }

            return marginSize
        }

    /**
     * Appends platform=android and the sid and ssid from GameLogic. For example, a.com/p becomes
     * a.com/p?platform=android&sid=..&ssid=..; a.com/p?x=1 gets & before platform; a.com/p?x=1&
     * gets no extra separator.
     */
    private fun processUrl(url: String): String {
        val buf = StringBuilder(1024)
        buf.append(url)
        // make sure the channel parameters are appended as a new query parameter
        if (!url.contains("?")) {
            buf.append("?")
        } else if (!url.endsWith("&")) {
            buf.append("&")
        }

        buf.append("platform=android").append("&sid=").append(GameLogic.getSid()).append("&ssid=").append(GameLogic.getSubSid())

        return buf.toString()
    }

    @BusEvent
    fun onCydeMexActConfigReceiver(eventArgs: CydeMexAct_OnActConfigRecv_EventArgs?) {
        if (eventArgs == null || mActFunctionController == null) {
            return
        }

        MLog.info(TAG, "onCydeMexActConfigReceiver")

        if (FP.empty(eventArgs.actList)) {
            return
        }

        actActionList = eventArgs.actList
        refreshAct()
    }

    /**
     * Walks the stored list in order and starts each visible web act. Nothing started earlier is
     * removed here, so each call passes the same acts to startAct again.
     */
    private fun refreshAct() {
        if (actActionList == null) {
            return
        }
        val gameCenterModel = LoveModelManager.getModelNullable<GameCenterModel>(GameCenterModel::class.java)
        // Null when GameCenterModel is not registered.
        val currentGameType = gameCenterModel?.currentType
        for (act in actActionList!!) {
            val noVisiblePlayType = act.noVisiblePlayType
            // An act is visible unless its noVisiblePlayType collection contains the current game
            // type. A missing collection means the act is visible in every game type.
            val visible = if (noVisiblePlayType != null) !noVisiblePlayType.contains(currentGameType) else true
            MLog.info(TAG, "onCydeMexActConfigReceiver " + visible)
            if (visible) {
                val paramWrapper = getTransformActConfigParamWrapper(act)
                // Any act type other than ActTypeEnum.Web is treated as native.
                var actViewType = NATIVE_VIEW
                if (paramWrapper.type === ActTypeEnum.Web) {
                    actViewType = WEB_VIEW
                }
                // only web acts with a url are started
                if (actViewType == WEB_VIEW && !FP.empty(paramWrapper.act.url)) {
                    mActFunctionController?.startAct(paramWrapper.act, actViewType)
                }
            }
        }
    }

    /**
     * Creates the binder once and binds this handler; the binder itself ignores a second bind
     * while it is still bound.
     */
    override fun onEventBind() {
        if (mCydeMexActHandlerSniperEventBinder == null) {
            mCydeMexActHandlerSniperEventBinder = CydeMexActHandlerEventBinder()
        }
        mCydeMexActHandlerSniperEventBinder!!.bindEvent(this)
    }

    /**
     * Does nothing if onEventBind never ran.
     */
    override fun onEventUnBind() {
        if (mCydeMexActHandlerSniperEventBinder != null) {
            mCydeMexActHandlerSniperEventBinder!!.unBindEvent()
        }
    }

    /**
     * Supplies containers to the controller. Type WEB_VIEW gets a web container that exposes a
     * JavascriptProxy to page script as nativeApp. Any other type gets a native container wrapping
     * a new blank View.
     */
    class WebContainerFactory(val context: Context) : IWebContainerFactory {

        override fun createActViewContainer(type: Int): IActViewContainer {
            if (type == WEB_VIEW) {
                val webViewContainer = ActWebViewContainer(context, null)
                webViewContainer.addOtherJavascriptInterface("nativeApp", JavascriptProxy())

                return webViewContainer
            } else {
                return ActNativeViewContainer(context, View(context))
            }
        }
    }

    companion object {

        private val TAG = "CydeMexActHandler"

        /**
         * View-type codes shared by startAct and WebContainerFactory, so both sides must agree on
         * these values.
         */
        private val WEB_VIEW = 0

        private val NATIVE_VIEW = 1

        /**
         * Right margin assigned without dp conversion, while the two bottom margins below are dp
         * values converted in bottomMargin.
         */
        private val ACT_MARGIN_RIGHT = 20

        private val ACT_MARGIN_BOTTOM_HIGH = 200
        private val ACT_MARGIN_BOTTOM_LOW = 150
    }
}
