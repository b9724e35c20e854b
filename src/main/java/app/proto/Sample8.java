/*
 * Protocol buffer nano message carrying eight scalar fields: int64 values at numbers 1, 2, 6, 7
 * and 8, and strings at 3, 4 and 5. mergeFields maps each wire tag to its field through a switch.
 * computeSerializedSize sums the encoded length of every non-default field, and writeTo emits
 * those same fields in ascending number order. Because both encoders skip zero numbers and empty
 * strings, they agree on the size the base class caches once cachedSize is reset to -1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Sample8 extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray, created on first use under the library's
     * lazy-init lock.
     */
    private static volatile Sample8[] emptyCache;

    public long startTime;
    public long endTime;
    public String name;
    public String host;
    public String region;
    public long bytesIn;
    public long bytesOut;
    public long errors;

    public Sample8() {
        clear();
    }

    public static Sample8[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Sample8[0];
                }
            }
        }
        return emptyCache;
    }

    /**
     * Resets every field to the value the encoders treat as absent, so a reused instance
     * serializes as empty. Setting cachedSize to -1 forces the size to be recomputed.
     */
    public Sample8 clear() {
        startTime = 0;
        endTime = 0;
        name = "";
        host = "";
        region = "";
        bytesIn = 0;
        bytesOut = 0;
        errors = 0;
        cachedSize = -1;
        return this;
    }

    public Sample8 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int number = input.readTag();
            if (number == 0) {
                return this;
            }
            // Each case value is field number times eight plus wire type. 8, 16, 48, 56 and 64 are
            // varints for fields 1, 2, 6, 7 and 8, and 26, 34 and 42 are length-delimited strings
            // for fields 3 to 5. A repeated tag overwrites the earlier value.
            switch (number) {
                case 8:
                    startTime = input.readInt64();
                    break;
                case 16:
                    endTime = input.readInt64();
                    break;
                case 26:
                    name = input.readString();
                    break;
                case 34:
                    host = input.readString();
                    break;
                case 42:
                    region = input.readString();
                    break;
                case 48:
                    bytesIn = input.readInt64();
                    break;
                case 56:
                    bytesOut = input.readInt64();
                    break;
                case 64:
                    errors = input.readInt64();
                    break;
                default:
                    // Unrecognised tags are skipped with their payload, so fields this class does
                    // not know do not stop parsing; a false return ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, number)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
        }
        if (endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        if (!host.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, host);
        }
        if (!region.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, region);
        }
        // A negative int64 is not skipped and encodes as ten bytes plus the tag, since int64 uses
        // plain varints rather than zigzag encoding.
        if (bytesIn != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, bytesIn);
        }
        if (bytesOut != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, bytesOut);
        }
        if (errors != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, errors);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (startTime != 0) {
            output.writeInt64(1, startTime);
        }
        if (endTime != 0) {
            output.writeInt64(2, endTime);
        }
        if (!name.equals("")) {
            output.writeString(3, name);
        }
        if (!host.equals("")) {
            output.writeString(4, host);
        }
        if (!region.equals("")) {
            output.writeString(5, region);
        }
        if (bytesIn != 0) {
            output.writeInt64(6, bytesIn);
        }
        if (bytesOut != 0) {
            output.writeInt64(7, bytesOut);
        }
        if (errors != 0) {
            output.writeInt64(8, errors);
        }
        super.writeTo(output);
    }
}
