package base;

import app.svc.ProtoSvcModel;

/** Base of the plugin's service models: sends nano messages and unpacks the packets it receives. */
public abstract class CydeMexBaseModel extends ProtoSvcModel {

    /** The payload of a packet received from the service. */
    protected byte[] unpackData(byte[] data) {
        return unpackData2(data);
    }
}
