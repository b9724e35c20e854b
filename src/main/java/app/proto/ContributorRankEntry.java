/*
 * Holds one ranking line of five scalar fields and converts it to and from the protobuf nano wire
 * format. writeTo and computeSerializedSize test the same defaults, 0 for numbers and the empty
 * string for text, so a defaulted field costs no bytes and parses back unchanged. mergeFrom on an
 * existing instance overwrites only the fields present in the input and leaves the rest as they
 * were.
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
 * One line of a guest's contributor ranking; nickname is the name some callers give to nick.
 */
public final class ContributorRankEntry extends MessageNano {
    private static volatile ContributorRankEntry[] _emptyArray;

    public int rank;
    public long uid;
    public int amount;
    public String avatar;
    public String nick;

    /**
     * The first call creates the zero-length array under the shared nano lock, and every later
     * call returns that same instance.
     */
    public static ContributorRankEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ContributorRankEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the whole byte array into a fresh instance. Malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ContributorRankEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ContributorRankEntry(), data);
    }

    public ContributorRankEntry() {
        clear();
    }

    /**
     * Resets every field to its wire default and sets cachedSize to -1 so the next size request
     * recomputes. It returns this for chaining.
     */
    public ContributorRankEntry clear() {
        rank = 0;
        uid = 0L;
        amount = 0;
        avatar = "";
        nick = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (rank != 0) {
            output.writeUInt32(1, rank);
        }
        if (uid != 0) {
            output.writeUInt64(2, uid);
        }
        if (amount != 0) {
            output.writeUInt32(3, amount);
        }
        if (!avatar.equals("")) {
            output.writeString(4, avatar);
        }
        if (!nick.equals("")) {
            output.writeString(5, nick);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (rank != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, rank);
        }
        // uid is sized as unsigned 64-bit. A value of 300 costs one tag byte plus two varint
        // bytes, 3 in all, while any negative long takes 10 varint bytes plus the tag.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
        }
        if (amount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, amount);
        }
        if (!avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, avatar);
        }
        if (!nick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, nick);
        }
        return size;
    }

    @Override
    public ContributorRankEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    rank = input.readUInt32();
                    break;
                // Tags are field number << 3 | wire type. 8, 16 and 24 are fields 1 to 3 as
                // varints, and 34 and 42 are fields 4 and 5, length-delimited. A repeated field
                // overwrites the earlier value.
                case 16:
                    uid = input.readUInt64();
                    break;
                case 24:
                    amount = input.readUInt32();
                    break;
                case 34:
                    avatar = input.readString();
                    break;
                case 42:
                    nick = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /** nick under the name its callers use. */
    public String getNickname() {
        return nick;
    }

}
