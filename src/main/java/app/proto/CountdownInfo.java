/*
 * Holds a countdown value plus two uid/string pairs and converts them to and from the protobuf
 * nano wire format. writeTo and computeSerializedSize both skip zero numbers and empty strings, so
 * they stay in step, and defaulted fields cost no bytes and parse back unchanged. Fields are
 * written in number order 1 to 5. mergeFrom accepts them in any order and keeps the last value
 * seen for each.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The countdown broadcast (uri 518): seconds left, and who everybody and nobody loves with their
 * animations. seconds is the name some callers give to countdown.
 */
public final class CountdownInfo extends MessageNano {
    private static volatile CountdownInfo[] _emptyArray;

    public int countdown;
    public long winnerUid;
    public String winnerSvga;
    public long loserUid;
    public String loserSvga;

    /**
     * Double-checked lazy init under the shared nano lock gives one zero-length array, published
     * through the volatile field.
     */
    public static CountdownInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CountdownInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CountdownInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CountdownInfo(), data);
    }

    public CountdownInfo() {
        clear();
    }

    /**
     * The constructor relies on this to start from wire defaults. Setting cachedSize to -1 forces
     * the next size query to recompute.
     */
    public CountdownInfo clear() {
        countdown = 0;
        winnerUid = 0L;
        winnerSvga = "";
        loserUid = 0L;
        loserSvga = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (countdown != 0) {
            output.writeUInt32(1, countdown);
        }
        if (winnerUid != 0) {
            output.writeUInt64(2, winnerUid);
        }
        if (!winnerSvga.equals("")) {
            output.writeString(3, winnerSvga);
        }
        if (loserUid != 0) {
            output.writeUInt64(4, loserUid);
        }
        if (!loserSvga.equals("")) {
            output.writeString(5, loserSvga);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (countdown != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, countdown);
        }
        if (winnerUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, winnerUid);
        }
        if (!winnerSvga.equals("")) {
            // An empty string is omitted. A string such as "ab" costs one tag byte, one length
            // byte and two data bytes, 4 in all.
            size += CodedOutputByteBufferNano.computeStringSize(3, winnerSvga);
        }
        if (loserUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, loserUid);
        }
        if (!loserSvga.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, loserSvga);
        }
        return size;
    }

    @Override
    public CountdownInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readUInt32 keeps the raw 32 bits, so a wire value above 2147483647 becomes a
                    // negative int.
                    countdown = input.readUInt32();
                    break;
                case 16:
                    winnerUid = input.readUInt64();
                    break;
                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), and tag 32 is field 4 as a
                // varint. Strings decode as UTF-8.
                case 26:
                    winnerSvga = input.readString();
                    break;
                case 32:
                    loserUid = input.readUInt64();
                    break;
                case 42:
                    loserSvga = input.readString();
                    break;
                default:
                    // Any other tag is skipped. A false return, as at an end-group tag, ends
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /** countdown under the name its callers use. */
    public int getSeconds() {
        // A result of 0 may mean the field was absent or was sent as zero, since zero is never
        // written.
        return countdown;
    }

}
