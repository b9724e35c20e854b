package com.yy.pushsvc;

import java.util.Collection;
import java.util.Map;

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

    /** The element count, then each element (see pushElement). */
    public <T> void pushCollection(Collection<T> values, Class<T> elementClass) {
        pushInt(values == null ? 0 : values.size());
        if (values != null) {
            for (T value : values) {
                pushElement(value);
            }
        }
    }

    /** The entry count, then each key and its value (see pushElement). */
    public <K, V> void pushMap(Map<K, V> values, Class<V> valueClass) {
        pushInt(values == null ? 0 : values.size());
        if (values != null) {
            for (Map.Entry<K, V> entry : values.entrySet()) {
                pushElement(entry.getKey());
                pushElement(entry.getValue());
            }
        }
    }

    /**
     * Integer, Long, Short, Boolean and String as their push methods write them; a Marshallable
     * writes its fields into this buffer (and the buffer it grew to is kept).
     */
    private void pushElement(Object value) {
        if (value instanceof Integer) {
            pushInt((Integer) value);
        } else if (value instanceof Long) {
            pushInt64((Long) value);
        } else if (value instanceof Short) {
            pushShort((Short) value);
        } else if (value instanceof Boolean) {
            pushBool((Boolean) value);
        } else if (value instanceof String) {
            pushString16((String) value);
        } else if (value instanceof com.privonix.smartdns.util.Marshallable) {
            com.privonix.smartdns.util.Marshallable element = (com.privonix.smartdns.util.Marshallable) value;
            element.marshall(mBuffer);
            mBuffer = element.getBuffer();
        } else {
            throw new IllegalArgumentException("cannot marshall " + value);
        }
    }
}
