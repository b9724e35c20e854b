/*
 * Interceptor that claims a gift request when the gift activity model classifies its propsId as a
 * change-voice type, then notifies the model's observer; otherwise the request moves on down the
 * chain. The class and isIntercept are open so a subclass can change the claim test.
 */
package activitygift

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.yy.mobile.util.log.Logger

open class ChangeVoiceGiftInterceptor(actAction: ActivityGiftInterceptor.ActAction, nextInterceptor: ActivityGiftInterceptor?) : ActivityGiftInterceptor(actAction, nextInterceptor) {

    override fun handle(){
        LogInjectManager.info("Inject_ChangeVoiceGiftInterceptor", arrayOf<Any?>("handle"))
        Logger.d(TAG,"handle")
        // Claiming ends the chain here: the next interceptor is not called.
        if(isIntercept()){
            notifyObserver()
        }else{
            super.handle()
        }
    }

    /**
     * Reads propsId from the shared holder on each call, so the answer follows the current request
     * values.
     */
    open fun isIntercept(): Boolean {
        LogInjectManager.info("Inject_ChangeVoiceGiftInterceptor", arrayOf<Any?>("isIntercept"))
        Logger.d(TAG,"isIntercept")
        return LovePluginGiftActivityModel.getInstance().isChangeVoiceType (getActAction().propsId)
    }

    companion object{
        private const val TAG = "ChangeVoiceGiftInterceptor"
    }

}
