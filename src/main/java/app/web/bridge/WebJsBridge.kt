/*
 * Exposes two calls to web pages under the "data" module. getCompereUid returns the owner uid from
 * GameCenterModel. getCompereUidList returns that uid, followed by rightCompereUid when
 * isRightCompereSelf is true. registerJs creates fresh method objects and registers them with
 * JsBridge. unRegisterJs unregisters the objects held in the fields, so called before registerJs
 * it does nothing, since both are still null. Each invoke passes the JSON form of its result to
 * the callback, if one is given, and also returns the value as a string.
 */
package app.web.bridge

import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.common.javascript.JsBridge
import com.yy.common.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import jsapi.IMethod
import web.bridge.JsRegistrar

/**
 * WEB通信桥接类
 */
class WebJsBridge : JsRegistrar {
    // 自己的log标志
    private val logTag: String = "WebJsModelImpl"

    // 获取主持人的uid或者PK中两个主持人的uid列表
    private var compereUidMethod: GetCompereUidMethod? = null
    private var compereUidListMethod: GetCompereUidListMethod? = null

    override fun registerJs() {
        Logger.i(logTag, "---registerJs")
        // New instances are made on every call, and the fields keep only the latest pair for
        // unRegisterJs to use.
        compereUidMethod = GetCompereUidMethod()
        compereUidListMethod = GetCompereUidListMethod()

        compereUidMethod?.let {
            JsBridge.register(it)
        }
        compereUidListMethod?.let {
            JsBridge.register(it)
        }
    }

    override fun unRegisterJs() {
        Logger.i(logTag, "---unRegisterJs")
        // 反注册
        compereUidMethod?.let {
            JsBridge.unregister(it)
        }
        compereUidListMethod?.let {
            JsBridge.unregister(it)
        }
    }

    /**
     * 获取主持人的UID
     */
    class GetCompereUidMethod : IMethod {
        // 自己的log标志
        private val logTag: String = "GetCompereUidMethod"

        override fun getMethodName(): String {
            return "getCompereUid"
        }

        override fun getModuleName(): String {
            return "data"
        }

        override fun invoke(param: String?, callback: IApiModule.IJSCallback?): String {
            Logger.i(logTag, "---invoke getCompereUid")

            // If the model is missing, result is null and the returned string is "null".
            val result = LoveModelManager.getModel(GameCenterModel::class.java)?.ownerUid
            // 主持人的uid
            Logger.i(logTag, "---invoke getCompereUid :${result}")
            callback?.invokeCallback(JsonParser.toJson(result))
            return result.toString()
        }
    }

    /**
     *  获取PK中两个主持人的UID
     */
    class GetCompereUidListMethod : IMethod {
        // 自己的log标志
        private val logTag: String = "GetCompereUidListMethod"

        override fun getMethodName(): String {
            return "getCompereUidList"
        }

        override fun getModuleName(): String {
            return "data"
        }

        override fun invoke(param: String?, callback: IApiModule.IJSCallback?): String {
            Logger.i(logTag, "---invoke getCompereUidList")

            // 主持人的uid
            val tempUids = mutableListOf<Long>()
            // The !! throws a NullPointerException when GameCenterModel is not available, so this
            // call needs the model to be present.
            tempUids.add(LoveModelManager.getModel(GameCenterModel::class.java)?.ownerUid!!)

            // 是否有pk主播
            val rightPkCompereSelf =
                LoveModelManager.getModel(GameCenterModel::class.java)?.isRightCompereSelf
            // pk主播uid
            val rightPkUid = LoveModelManager.getModel(GameCenterModel::class.java)?.rightCompereUid

            // A null flag counts as false. For example, owner 100 with right uid 200 and the flag
            // set gives [100, 200]; with the flag unset or null it gives [100]. If the flag is
            // true but rightCompereUid is null, the !! throws.
            if (rightPkCompereSelf == true)
                tempUids.add(rightPkUid!!)

            Logger.i(logTag, "---invoke getCompereUidList :${tempUids}")
            callback?.invokeCallback(JsonParser.toJson(tempUids))
            // The return value is Kotlin's list toString, such as "[100, 200]", while the callback
            // gets the JSON form.
            return tempUids.toString()
        }
    }
}
