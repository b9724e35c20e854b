/*
 * Base for services that send gift commands as a command number plus a JSON body. send wraps the
 * pair in a GiftSvcData and passes it to the inherited sendData. packData2 casts the object back,
 * and pack turns it into bytes through ValneRelPacker. Lifetime comes from the CHANNEL lifecycle
 * provider, and the event hooks only log.
 */
package intercept

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import lifecycle.LifeCycleProviderFactory
import valnerel.ValneRelPacker
import app.svc.SvcModel

abstract class GiftSvcModel : SvcModel() {

    /**
     * Open so subclasses can change the byte layout; packData2 routes through this override.
     */
    open fun pack(data: GiftSvcData): ByteArray {
        LogInjectManager.info("Inject_GiftSvcModel", arrayOf("packData", data))
        return ValneRelPacker().packGiftData(data.cmd, data.json)
    }

    override fun packData2(o: Any?): ByteArray {
        LogInjectManager.info("Inject_GiftSvcModel", arrayOf("packData", o))
        // The cast throws for null or for any object that is not a GiftSvcData, so it expects the
        // objects that send builds.
        return pack(o as GiftSvcData)
    }

    protected fun send(appId: Int, cmd: Int, json: String) {
        LogInjectManager.info("Inject_GiftSvcModel", arrayOf("send", appId, cmd, json))
        sendData(appId, cmd, GiftSvcData(cmd, json))
    }

    /**
     * Immutable pair whose getters log each read; toString, hashCode and equals read the backing
     * fields directly, so they add no log lines.
     */
    class GiftSvcData(private val cmdValue: Int, private val jsonValue: String) {
        val cmd: Int
            get() {
                LogInjectManager.info("Inject_GiftSvcModel\$GiftSvcData", arrayOf("getCmd"))
                return cmdValue
            }

        val json: String
            get() {
                LogInjectManager.info("Inject_GiftSvcModel\$GiftSvcData", arrayOf("getJson"))
                return jsonValue
            }

        override fun toString(): String {
            return "GiftSvcData(cmd=" + cmdValue + ", json=" + jsonValue + ")"
        }

        override fun hashCode(): Int {
            // Mixes the same two fields that equals compares, so equal instances share a hash.
            return (cmdValue.hashCode() * 31) + (jsonValue.hashCode())
        }

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is GiftSvcData) {
                return false
            }
            if (this.cmdValue != obj.cmdValue) {
                return false
            }
            if (this.jsonValue != obj.jsonValue) {
                return false
            }
            return true
        }
    }

    override fun getLifeCycleProvider(): LifeCycleProvider {
        LogInjectManager.info("Inject_GiftSvcModel", arrayOf("getLifeCycleProvider"))
        // Binds this model's lifetime to the channel-scoped provider.
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL)
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_GiftSvcModel", arrayOf("onEventBind"))
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_GiftSvcModel", arrayOf("onEventUnBind"))
    }
}
