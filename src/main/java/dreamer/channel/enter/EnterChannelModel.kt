/*
 * Listens for channel service packets and reports the result of entering a channel. Packets for
 * the entry app id are unpacked, parsed as EnterChannelResponse and logged; only one uri triggers
 * result logging.
 */
package dreamer.channel.enter

import app.plugin2.ChannelModel

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.yy.mobile.nano.EnterChannelProto.EnterChannelResponse
import com.yy.mobile.plugin.fennero.ui.components.utils.SvcApp
import com.yy.mobile.util.log.Logger

class EnterChannelModel : ChannelModel() {
    companion object {
        private const val TAG = "EnterChannelModel"
    }

    override fun onReceive(appid: Int, data: ByteArray?) {
        // Packets for any other appid, or with a null payload, are ignored without logging.
        if (SvcApp.EntryType.appid == appid && data != null) {
            try {
                // A malformed payload throws InvalidProtocolBufferNanoException, which is caught
                // below and only logged, so onReceive never throws for bad protobuf data.
                val resp = EnterChannelResponse.parseFrom(unpackData2(data))
                Logger.debug(TAG, "EntryType, uri:${resp.uri}")
                // Any other uri is logged above and then dropped.
                when (resp.uri) {
                    // enter-channel response
                    24001 -> {
                        logEnterResponse(resp);
                    }
                }
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.error(TAG, "EntryType handler error", e)
            }
        }
    }


    /**
     * Each link of the chain is null-safe, so a missing resultInfo or status prints "null" instead
     * of failing.
     */
    private fun logEnterResponse(EnterChannelResponse: EnterChannelResponse?) {
        val respCode = EnterChannelResponse?.resultInfo?.status?.code
        val respMsg = EnterChannelResponse?.resultInfo?.status?.message
        Logger.info(TAG, "respCode :" + respCode + " , respMsg:" + respMsg)
    }
}
