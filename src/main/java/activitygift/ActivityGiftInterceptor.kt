/*
 * Implements a chain of interceptors for activity gift requests: each one holds a reference to a
 * shared request holder (gift id, count, receiver uid) and an optional next interceptor. A
 * subclass overrides handle to decide whether it claims the request; the base handle just passes
 * it to the next link, and the last link logs that nobody accepted it. A claiming link calls
 * notifyObserver, which looks up the gift's activity config by propsId and delivers it together
 * with count and receiver to the gift activity model.
 */
package activitygift

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger

abstract class ActivityGiftInterceptor(
        private val actActionRef: ActAction,
        private val nextInterceptor: ActivityGiftInterceptor?) {

    /**
     * Mutable request holder whose getters and setters log every access; all three fields start at
     * 0 until a caller sets them.
     */
    class ActAction{
        var propsId : Int = 0
        get() {
            LogInjectManager.info("Inject_ActivitySolsaRioInterceptor\$ActAction", arrayOf<Any?>("getPropsId"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivitySolsaRioInterceptor\$ActAction", arrayOf<Any?>("setPropsId", value))
            field = value
        }
        var giftCount : Int = 0
        get() {
            LogInjectManager.info("Inject_ActivitySolsaRioInterceptor\$ActAction", arrayOf<Any?>("getGiftCount"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivitySolsaRioInterceptor\$ActAction", arrayOf<Any?>("setGiftCount", value))
            field = value
        }
        var receiveUid : Long = 0
        get() {
            LogInjectManager.info("Inject_ActivitySolsaRioInterceptor\$ActAction", arrayOf<Any?>("getReceiveUid"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivitySolsaRioInterceptor\$ActAction", arrayOf<Any?>("setReceiveUid", value))
            field = value
        }
    }

    /**
     * Returns the stored reference rather than a copy, so subclasses read whatever values the
     * caller set before handle runs.
     */
    fun getActAction() : ActAction{
        LogInjectManager.info("Inject_ActivitySolsaRioInterceptor", arrayOf<Any?>("getActAction"))
        return actActionRef
    }

    /**
     * Default behaviour is to decline: for a chain A -> B -> null where neither claims, A forwards
     * to B, and B, having no next link, logs the notice.
     */
    open fun handle(){
        LogInjectManager.info("Inject_ActivitySolsaRioInterceptor", arrayOf<Any?>("handle"))
        Logger.d(TAG,"handle")
        if(nextInterceptor != null){
            nextInterceptor.handle()
        }else{
            Logger.d(TAG,"notice:no interceptor accept the request")
        }
    }

    companion object{
        private const val TAG = "ActivitySolsaRioInterceptor"
    }

    /**
     * Values are read from the holder at call time, so the wrapper reflects the latest propsId,
     * giftCount and receiveUid; config is whatever the model returns for that id.
     */
    private fun buildDataWrapper(): ActivityGiftPropsJsonConfigWrapper {
        LogInjectManager.info("Inject_ActivitySolsaRioInterceptor", arrayOf<Any?>("getDataWrapper"))
        val config = LovePluginGiftActivityModel.getInstance().getActivityGiftPropConfigByGiftId (actActionRef.propsId)
        val activityGiftPropsJsonConfigWrapper = ActivityGiftPropsJsonConfigWrapper()
        activityGiftPropsJsonConfigWrapper.num = actActionRef.giftCount
        activityGiftPropsJsonConfigWrapper.receiverUid = actActionRef.receiveUid
        activityGiftPropsJsonConfigWrapper.config = config
        return activityGiftPropsJsonConfigWrapper
    }

    /**
     * Config lookup goes through the model singleton, but delivery goes through LoveModelManager;
     * if getModel returns null the safe call skips buildDataWrapper entirely and nothing is
     * delivered.
     */
    fun notifyObserver(){
        LogInjectManager.info("Inject_ActivitySolsaRioInterceptor", arrayOf<Any?>("notifyObserver"))
        val gEM=LoveModelManager.getModel(LovePluginGiftActivityModel::class.java)
        gEM?.acceptResultConfig (buildDataWrapper())
    }
}
