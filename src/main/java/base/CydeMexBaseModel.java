package base;

import app.plugin2.ChannelModel;

/** Base of the plugin's channel-level service models: adds the payload unpacking they call. */
public abstract class CydeMexBaseModel extends ChannelModel {

    /** The payload of a packet received from the service. */
    protected byte[] unpackData(byte[] data) {
        return unpackData2(data);
    }

    /** The channel page was hidden: the plugin models drop what they hold for the room they showed. */
    protected void onUIHidden() {
    }

    /** The channel page is shown again. */
    protected void onUIShown() {
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        onUIShown();
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        onUIHidden();
    }

    /** Sends a protobuf request to the service appid under uri. */
    protected void dispatchSend(int appid, int uri, com.google.protobuf.nano.MessageNano msg) {
        sendPb(appid, uri, msg);
    }
}
