/*
 * Asks the server for the state of one named switch when the model is created, then caches the
 * latest on/off value and pushes changes to listeners. onCreate sends a ZalbeTroPacket with uri
 * 16001 that carries the switch name and a client header. onReceive parses packets for the same
 * app id, takes the key and value from either a reply (16002) or a broadcast (16003), and passes
 * them to updateOpenUnionTab. That method is the only writer of unionTabOpen and emits on the
 * relay only when the value flips. A PublishRelay keeps no last value, so late subscribers should
 * also call isOpenUnionTab.
 */
package fts.crossplay

import app.plugin2.ChannelModel
import app.proto.TaggedRecord
import app.proto.ZalbeTroPacket
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.jakewharton.rxrelay2.PublishRelay
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp

class FtsZalbeTroModel : ChannelModel() {

    private val logTag = "ZalbeTro"

    /**
     * Sent as the switch name in the request, and also the only key updateOpenUnionTab accepts, so
     * replies about other switch types are dropped.
     */
    private val switchKey = "DATING_YYF_GIFT_BOX"

    /**
     * Starts false, so a first reply of "off" changes nothing and emits nothing.
     */
    private var unionTabOpen = false

    private val relay = PublishRelay.create<Boolean>()


    override fun onCreate() {
        LogInjectManager.info("Inject_FtsZalbeTroModel", arrayOf<Any?>("onCreate"))
        super.onCreate()
        Logger.debug(logTag, "onCreate")
        val request = ZalbeTroPacket()
        val record = TaggedRecord()
        record.name = switchKey
        request.getSwitchReq = record
        request.uri = 16001
        request.header = ClientInfo.getInstance().buildHeader()
        sendPb(SvcApp.FtsZalbeTro.getAppid(), request.uri, request)
    }


    override fun onReceive(appId: Int, data: ByteArray?) {
        LogInjectManager.info("Inject_FtsZalbeTroModel", arrayOf<Any?>("onReceive", appId, data))
        if (appId == SvcApp.FtsZalbeTro.getAppid() && data != null) {
            Logger.info(logTag, "receive data")
            try {
                // Parse errors and bad field access fall to the catch, which only logs and leaves
                // unionTabOpen as it was.
                val response = ZalbeTroPacket.parseFrom(unpackData2(data))
                Logger.info(logTag, "receive uri=" + response.uri)
                var notifyKey: String? = null
                var notifyKeyValue = false
                // Any other uri returns here, before the update.
                when (response.uri) {
                    16002 -> {
                        notifyKey = response.getSwitchResp.switchType
                        notifyKeyValue = response.getSwitchResp.switchOn
                    }
                    16003 -> {
                        notifyKey = response.switchChangeBroadcast.switchType
                        notifyKeyValue = response.switchChangeBroadcast.switchOn
                    }
                    else -> return
                }
                updateOpenUnionTab(notifyKey, notifyKeyValue)
            } catch (e: Exception) {
                Logger.warn(logTag, "receive data error $e")
            }

        }
    }


    private fun updateOpenUnionTab(key: String?, value: Boolean) {
        LogInjectManager.info("Inject_FtsZalbeTroModel", arrayOf<Any?>("updateOpenUnionTab", key, value))
        // Example: with the flag false, a 16003 broadcast for this key with switchOn true sets it
        // to true and emits true once; a repeat of the same broadcast emits nothing.
        if (key == switchKey && unionTabOpen != value) {
            unionTabOpen = value
            relay?.accept(value)
            Logger.info(logTag, "更新互动ta开关状态=:$unionTabOpen")
        }
    }


    fun isOpenUnionTab(): Boolean {
        LogInjectManager.info("Inject_FtsZalbeTroModel", arrayOf<Any?>("isOpenUnionTab"))
        Logger.info(logTag, "互动ta开关状态=$unionTabOpen")
        return unionTabOpen
    }

    fun subscribeRelay(): PublishRelay<Boolean> {
        LogInjectManager.info("Inject_FtsZalbeTroModel", arrayOf<Any?>("subscribeRelay"))
        return relay
    }

}
