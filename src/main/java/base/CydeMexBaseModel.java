package base;

import app.plugin2.ChannelModel;

/** Base of the plugin's channel-level service models: adds the payload unpacking they call. */
public abstract class CydeMexBaseModel extends ChannelModel {

    /** The payload of a packet received from the service. */
    protected byte[] unpackData(byte[] data) {
        return unpackData2(data);
    }
}
