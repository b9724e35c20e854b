/*
 * Holds a 64-bit duration (field 1), an optional nested Detail (field 2) and a label string (field
 * 3), and moves them to and from protobuf wire format. Fields equal to their defaults (0, null or
 * the empty string) are neither counted nor written, and readFrom merges into the current values
 * rather than resetting them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Entry extends MessageNano {

    private static volatile Entry[] _emptyArray;

    /**
     * Returns a shared zero-length array that is created once under the nano runtime's lazy-init
     * lock using double-checked locking; because the field is volatile, later calls see the
     * published array without taking the lock.
     */
    public static Entry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Entry[0];
                }
            }
        }
        return _emptyArray;
    }

    public long duration;
    public Detail detail;
    public String label;

    public Entry() {
        clear();
    }

    public Entry clear() {
        duration = 0L;
        detail = null;
        label = "";
        cachedSize = -1;
        return this;
    }

    public Entry readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.duration = input.readInt64();
            } else if (tag == 18) {
                // An existing Detail is merged into rather than replaced.
                if (this.detail == null) {
                    this.detail = new Detail();
                }
                input.readMessage(this.detail);
            } else if (tag == 26) {
                this.label = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.duration);
        }
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.detail);
        }
        // label must be non-null here and in writeTo, since equals is called on it; clear sets it
        // to the empty string.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.duration != 0L) {
            output.writeInt64(1, this.duration);
        }
        if (this.detail != null) {
            output.writeMessage(2, this.detail);
        }
        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }
        super.writeTo(output);
    }
}
