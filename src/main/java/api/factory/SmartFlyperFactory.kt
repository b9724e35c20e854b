/*
 * Keeps one implementation instance per interface class in a map, filled once when the factory is
 * built, and hands it out or drops it on request.
 */
package api.factory

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.core.yyp.smart.ApiFactory
import com.cydemex.mobile.vote.VoteChannelMsgProvider
import com.cydemex.mobile.vote.VoteChannelMsgProviderImpl

/**
 * api的生成工厂，按接口类型保存对应的实现类实例。
 */
class SmartFlyperFactory: ApiFactory {

    private val apiMap = mutableMapOf<Class<out Any>, Any> ()

    init {
        initApi()
    }
    override fun <T> getApi(cls: Class<T>): T? {
        LogInjectManager.info("Inject_SmartFlyperFactory__love", "getApi", cls)
        // The cast is unchecked, and a class that was never registered or was already removed
        // returns null.
        return apiMap[cls] as T?
    }


    fun initApi(){
        LogInjectManager.info("Inject_SmartFlyperFactory__love", "initApi")
        apiMap[VoteChannelMsgProvider::class.java] = VoteChannelMsgProviderImpl()
    }



    override fun <T> removeApi(cls: Class<T>): Boolean {
        LogInjectManager.info("Inject_SmartFlyperFactory__love", "removeApi", cls)
        // Removing the same class twice returns true the first time and false the second.
        return if(apiMap.containsKey(cls)){
            apiMap.remove(cls)
            true
        }else{
            false
        }
    }
}
