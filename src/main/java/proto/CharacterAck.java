/*
 * Answers the character query as a nano protobuf message: a nested result header and four int32
 * values. writeTo writes the header only when it is non-null and each int only when it is
 * non-zero. computeSerializedSize counts exactly those fields, because the runtime sizes the
 * buffer from it before writing. mergeFrom reads tags until the input ends, and a header that
 * appears twice is merged into the object already held.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to the character query: the gender and role the server knows and the character.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 result (ResultHeader)
 *   2 gender (int32)
 *   3 role (int32)
 *   4 character (int32)
 *   5 third (int32)
 * Fields at their defaults are not written.
 */
public final class CharacterAck extends MessageNano {
    /**
     * Lazily built shared zero-length array, guarded by the runtime's lock and published through
     * the volatile field.
     */
    private static volatile CharacterAck[] _emptyArray;

    public static CharacterAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CharacterAck[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader result;
    public int gender;
    public int role;
    public int character;
    public int third;

    public CharacterAck() {
        clear();
    }

    public CharacterAck clear() {
        // A null header means none is sent, so readers must test for null before using it.
        result = null;
        gender = 0;
        role = 0;
        character = 0;
        third = 0;
        // -1 tells the runtime that no size has been computed for the current values.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // writeMessage puts the header's byte length before its bytes, so the receiver can read it
        // as one length-delimited field.
        if (result != null) output.writeMessage(1, result);
        if (gender != 0) output.writeInt32(2, gender);
        if (role != 0) output.writeInt32(3, role);
        if (character != 0) output.writeInt32(4, character);
        if (third != 0) output.writeInt32(5, third);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        if (gender != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, gender);
        if (role != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, role);
        if (character != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, character);
        if (third != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, third);
        return size;
    }

    @Override
    public CharacterAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A second header in the same bytes is merged into the first rather than
                    // replacing it, which follows protobuf's rule for repeated message fields.
                    if (result == null) result = new ResultHeader();
                    input.readMessage(result);
                    break;
                }
                case 16: {
                    gender = input.readInt32();
                    break;
                }
                case 24: {
                    role = input.readInt32();
                    break;
                }
                // Tags 32 and 40 are fields 4 and 5 as varints, each field number times 8; a zero
                // value never appears and reads back as 0.
                case 32: {
                    character = input.readInt32();
                    break;
                }
                case 40: {
                    third = input.readInt32();
                    break;
                }
                default:
                    // Any other field is skipped and dropped; false comes only from an end-group
                    // tag and stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
