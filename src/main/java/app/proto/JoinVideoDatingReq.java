/*
 * Holds the three join fields as one request and converts it to and from protobuf bytes. clear()
 * sets the defaults, and writeTo and computeSerializedSize skip any field still at its default.
 * mergeFrom fills fields back in by tag and leaves absent ones at those defaults.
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
 * A candidate asks to join (uri 503): the snapshot url, the team and audioOnly (1 for audio only).
 */
public final class JoinVideoDatingReq extends MessageNano {
    private static volatile JoinVideoDatingReq[] _emptyArray;

    public String imgUrl;
    public int team;
    public int audioOnly;

    public static JoinVideoDatingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new JoinVideoDatingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses a whole byte array into a fresh instance, and malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static JoinVideoDatingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new JoinVideoDatingReq(), data);
    }

    public JoinVideoDatingReq() {
        clear();
    }

    public JoinVideoDatingReq clear() {
        imgUrl = "";
        team = 0;
        audioOnly = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields at their defaults produce no bytes. With imgUrl empty, team 2 and audioOnly 1,
        // the output is tag 16, value 2, tag 24, value 1: four bytes in all.
        if (!imgUrl.equals("")) {
            output.writeString(1, imgUrl);
        }
        if (team != 0) {
            output.writeInt32(2, team);
        }
        if (audioOnly != 0) {
            output.writeInt32(3, audioOnly);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Mirrors writeTo field by field. In the example above, each int32 costs one tag byte plus
        // one value byte, giving a size of 4.
        int size = super.computeSerializedSize();
        if (!imgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, imgUrl);
        }
        if (team != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, team);
        }
        if (audioOnly != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, audioOnly);
        }
        return size;
    }

    @Override
    public JoinVideoDatingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. So 10 is
                // field 1, length-delimited, and 16 and 24 are fields 2 and 3 as varints.
                case 10:
                    imgUrl = input.readString();
                    break;
                case 16:
                    team = input.readInt32();
                    break;
                case 24:
                    audioOnly = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped, so extra fields from a sender do not break
                    // parsing. A false return ends the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
