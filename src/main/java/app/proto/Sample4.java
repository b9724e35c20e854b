/*
 * Holds one sample under fields 1 to 7: an unsigned code, a label, a double weight, an unsigned
 * size, a kind restricted to 1 through 4 with 1 as default, an enabled flag and an optional nested
 * Payload. writeTo omits each field that equals its default, and computeSerializedSize uses the
 * same tests so the two agree. mergeFrom overwrites scalars with the last value read and merges
 * into an existing detail. emptyArray supplies one shared zero-length array, which Document uses
 * as the default for its item list.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Sample4 extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so the double-checked initialisation in
     * emptyArray publishes it correctly across threads.
     */
    private static volatile Sample4[] _emptyArray;
    public int code;
    public String label;
    public double weight;
    public int size;
    public int kind;
    public boolean enabled;
    public Payload detail;

    public static Sample4[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Sample4[0];
                }
            }
        }
        return _emptyArray;
    }

    public Sample4() {
        clear();
    }

    public Sample4 clear() {
        this.code = 0;
        this.label = "";
        this.weight = 0.0D;
        this.size = 0;
        // kind defaults to 1, not 0, so writeTo compares against 1 when deciding whether to emit
        // it.
        this.kind = 1;
        this.enabled = false;
        this.detail = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeUInt32(1, this.code);
        }
        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }
        // Comparing raw bits rather than values means -0.0 differs from 0.0 and is written, while
        // 0.0 is skipped; NaN is written as well.
        if (Double.doubleToLongBits(this.weight) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(3, this.weight);
        }
        if (this.size != 0) {
            output.writeUInt32(4, this.size);
        }
        if (this.kind != 1) {
            output.writeInt32(5, this.kind);
        }
        if (this.enabled) {
            output.writeBool(6, this.enabled);
        }
        if (this.detail != null) {
            output.writeMessage(7, this.detail);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        if (Double.doubleToLongBits(this.weight) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(3, this.weight);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.size);
        }
        if (this.kind != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.kind);
        }
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.enabled);
        }
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.detail);
        }
        return size;
    }

    @Override
    public Sample4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            int value;
            switch (tag) {
                case 0: return this;
                case 8: {
                    this.code = input.readUInt32();
                    break;
                }
                case 18: {
                    this.label = input.readString();
                    break;
                }
                // Tag 25 is field 3 with the fixed 64-bit wire type ((3 << 3) | 1), matching
                // readDouble's eight bytes.
                case 25: {
                    this.weight = input.readDouble();
                    break;
                }
                case 32: {
                    this.size = input.readUInt32();
                    break;
                }
                case 40: {
                    value = input.readInt32();
                    // Only 1 through 4 are accepted; any other number, such as 7, is read and
                    // dropped, leaving kind at its previous value.
                    switch (value) {
                        case 1: case 2: case 3: case 4: {
                            this.kind = value;
                            break;
                        }
                    }
                    break;
                }
                case 48: {
                    this.enabled = input.readBool();
                    break;
                }
                case 58: {
                    if (this.detail == null) {
                        this.detail = new Payload();
                    }
                    input.readMessage(this.detail);
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
