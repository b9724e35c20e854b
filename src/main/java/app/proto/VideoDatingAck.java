/*
 * Holds a reply of one nested message and three int32 fields and converts it to and from protobuf
 * bytes. parseFrom fills a new instance through mergeFrom. writeTo and computeSerializedSize apply
 * the same null and zero tests, so the runtime's cached size matches what is written. emptyArray
 * lazily builds one shared zero-length array.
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
 * The answer to a join or quit (uri 504, 506): nested holds the result code and message, offset
 * the team and level the online type.
 */
public final class VideoDatingAck extends MessageNano {
    /**
     * Declared volatile so threads reading it outside the lock in emptyArray see the array stored
     * under the lock.
     */
    private static volatile VideoDatingAck[] _emptyArray;

    public NamedValue3 nested;
    public int offset;
    public int level;
    /** The place in the candidate line a join answer gives (field 4). */
    public int count;

    public static VideoDatingAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoDatingAck[0];
                }
            }
        }
        return _emptyArray;
    }

    public static VideoDatingAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoDatingAck(), data);
    }

    public VideoDatingAck() {
        clear();
    }

    public VideoDatingAck clear() {
        // nested starts as null rather than an empty NamedValue3, so after parsing a reply without
        // field 1 it stays null and must be checked before use.
        nested = null;
        offset = 0;
        level = 0;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and any field at its default (null or 0) is
        // left out, so an offset, level or count of 0 cannot be told apart from an absent one.
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        if (offset != 0) {
            output.writeInt32(2, offset);
        }
        if (level != 0) {
            output.writeInt32(3, level);
        }
        if (count != 0) {
            output.writeInt32(4, count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
        }
        if (offset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, offset);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, level);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, count);
        }
        return size;
    }

    @Override
    public VideoDatingAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-prefixed message; a NamedValue3 already present is
                // reused, so repeated field 1 entries merge into it.
                case 10:
                    if (nested == null) {
                        nested = new NamedValue3();
                    }
                    input.readMessage(nested);
                    break;
                case 16:
                    offset = input.readInt32();
                    break;
                case 24:
                    level = input.readInt32();
                    break;
                // Tag 32 is field 4 (4 << 3 | 0); input with no field 4 leaves count at the 0 from
                // clear.
                case 32:
                    count = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
