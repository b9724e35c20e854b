package com.yy.pushsvc;

/**
 * A push-service request: the message type first, then the fields its marshall() pushes
 * (little-endian, as the packer it extends writes them).
 */
public class Marshallable extends com.privonix.smartdns.util.Marshallable {

    private int mType;

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /** Starts a new packing of this message: clears what was pushed and writes the type. */
    public void marshallInit() {
        mBuffer.clear();
        pushInt(mType);
    }
}
