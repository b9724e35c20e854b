/*
 * Holds a seat's tag, two user ids, a kind and an optional nested emoticon, and moves them to and
 * from the protobuf nano wire format. clear sets every field to its default and marks the size
 * uncomputed; writeTo and computeSerializedSize test the same defaults, so the cached size matches
 * what is written; mergeFrom reads tags until the input ends and overwrites each scalar it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * What a seat carries besides its guest: a tag, the gift's sender and receiver, its kind and the
 * emoticon the guest shows.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 tag (int32)
 *   2 fromUid (int64)
 *   3 toUid (int64)
 *   4 kind (int32)
 *   5 emoticon (UserProfile): the animated emoticon shown on the seat
 * Fields at their defaults are not written.
 */
public final class Extras extends MessageNano {
    private static volatile Extras[] _emptyArray;

    public static Extras[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new Extras[0];
            }
        }
        return _emptyArray;
    }

    public int tag;
    public long fromUid;
    public long toUid;
    public int kind;
    public UserProfile emoticon;

    public Extras() {
        clear();
    }

    public Extras clear() {
        tag = 0;
        fromUid = 0L;
        toUid = 0L;
        kind = 0;
        emoticon = null;
        // -1 tells the base class the serialized size has not been computed yet.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (tag != 0) output.writeInt32(1, tag);
        if (fromUid != 0L) output.writeInt64(2, fromUid);
        if (toUid != 0L) output.writeInt64(3, toUid);
        if (kind != 0) output.writeInt32(4, kind);
        if (emoticon != null) output.writeMessage(5, emoticon);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each test must mirror writeTo exactly, or the cached size will disagree with the bytes
        // written.
        int size = super.computeSerializedSize();
        // A negative tag or kind is written as a ten-byte varint, since int32 values are
        // sign-extended to 64 bits.
        if (tag != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, tag);
        if (fromUid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, fromUid);
        if (toUid != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, toUid);
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, kind);
        if (emoticon != null) size += CodedOutputByteBufferNano.computeMessageSize(5, emoticon);
        return size;
    }

    @Override
    public Extras mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // This local tag hides the field of the same name, which is why field 1 is stored
            // through this.tag.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 42 is
                // field 5 (5*8+2) as length-delimited.
                case 8: {
                    this.tag = input.readInt32();
                    break;
                }
                case 16: {
                    fromUid = input.readInt64();
                    break;
                }
                case 24: {
                    toUid = input.readInt64();
                    break;
                }
                case 32: {
                    kind = input.readInt32();
                    break;
                }
                case 42: {
                    // A repeated emoticon on the wire merges into the existing UserProfile rather
                    // than replacing it.
                    if (emoticon == null) emoticon = new UserProfile();
                    input.readMessage(emoticon);
                    break;
                }
                default:
                    // Unknown fields are skipped; false means an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
