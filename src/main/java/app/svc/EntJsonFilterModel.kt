/*
 * Base for channel models that react to one kind of ent json: each incoming json is checked
 * against the subclass's appid, uri and subtype, and only an exact match of all three reaches
 * onEntJsonReceived.
 */
package app.svc

import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.BaseChannelModel

/**
 * 按 appid、uri、subtype 过滤 ent json，子类实现这三个值和 onEntJsonReceived
 */
abstract class EntJsonFilterModel : BaseChannelModel(),EventCompat {

    protected abstract fun getEntAppid(): Int
    protected abstract fun getEntUri(): Int
    protected abstract fun getEntSubtype(): Int

    abstract fun onEntJsonReceived(json:String);


    override fun onCreate() {
        super.onCreate()
        onEventBind()
    }

    override fun onDestroy() {
        onEventUnBind()
        super.onDestroy()
    }

    override fun onEventBind(){}
    override fun onEventUnBind(){}

    fun dispatchEntJson(
            appid: Int, uri: Int, subtype: Int, json: String
    ){
        // All three values must match; with expected 10, 3, 1, an input of 10, 3, 2 is dropped.
        if (appid == getEntAppid() && getEntUri() == uri && getEntSubtype() == subtype) {
            onEntJsonReceived(json)
        }
    }

    override fun onReceiveEntJson(appid: Int, uri: Int, subtype: Int, data: Any?) {
        // data must be a non-null String, or the cast throws.
        dispatchEntJson(appid, uri, subtype, data as String)
    }
}
