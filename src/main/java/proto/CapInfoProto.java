/*
 * Carries a guest's capture settings as a nano protobuf message: two strings and an unsigned
 * 64-bit level. clear() sets every field to its default, and writeTo skips defaults.
 * computeSerializedSize counts the same fields under the same tests, and mergeFrom reads them back
 * by tag. parseFrom builds a fresh instance and merges the given bytes into it, so no earlier
 * state carries over.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A guest's camera capture: aspect ratio, level and resolution.
 */
public final class CapInfoProto extends MessageNano {
    /**
     * One shared zero-length array, built lazily under the runtime's lock; volatile makes the
     * double-checked read see it fully built.
     */
    private static volatile CapInfoProto[] _emptyArray;

    public String capAr;
    public long capLevel;
    public String capRc;

    public static CapInfoProto[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CapInfoProto[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CapInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are malformed or cut short.
        return MessageNano.mergeFrom(new CapInfoProto(), data);
    }

    public CapInfoProto() {
        clear();
    }

    public CapInfoProto clear() {
        // The strings must stay non-null, because writeTo and computeSerializedSize call equals on
        // them and would throw.
        capAr = "";
        capLevel = 0L;
        capRc = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!capAr.equals("")) {
            output.writeString(1, capAr);
        }
        if (capLevel != 0) {
            // capLevel goes out as an unsigned varint, so a negative long takes the full 10 bytes
            // and reads back to the same 64 bits.
            output.writeUInt64(2, capLevel);
        }
        if (!capRc.equals("")) {
            output.writeString(3, capRc);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!capAr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, capAr);
        }
        if (capLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, capLevel);
        }
        if (!capRc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, capRc);
        }
        return size;
    }

    @Override
    public CapInfoProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), 16 is field 2 as a
                // varint, and 26 is field 3 length-delimited.
                case 10:
                    capAr = input.readString();
                    break;
                case 16:
                    capLevel = input.readUInt64();
                    break;
                case 26:
                    capRc = input.readString();
                    break;
                default:
                    // An unrecognised field is skipped and not kept; false comes back only for an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
