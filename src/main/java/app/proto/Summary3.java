/*
 * Summary message serialized with protobuf nano over fields 1 to 9, mixing scalar fields, a string
 * and two nested NestedMessage values. Scalars and the string are left out at their defaults, and
 * the nested messages are left out when null. writeTo and computeSerializedSize follow the same
 * order and conditions. mergeFrom overwrites the scalars but merges into any nested instance
 * already present, so reading twice into one object combines the nested content rather than
 * replacing it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Summary3 extends MessageNano {

    public int mode;
    public long startTime;
    public long endTime;
    public int sequence;
    public int code;
    public NestedMessage begin;
    public NestedMessage end;
    public int weight;
    public String tag;

    public Summary3() {
        reset();
    }

    public Summary3 reset() {
        mode = 0;
        startTime = 0L;
        endTime = 0L;
        sequence = 0;
        code = 0;
        // Nested messages default to null rather than an empty instance. Null is what tells
        // writeTo and computeSerializedSize that the field is absent.
        begin = null;
        end = null;
        weight = 0;
        tag = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (mode != 0) {
            output.writeUInt32(1, mode);
        }
        if (startTime != 0L) {
            output.writeInt64(2, startTime);
        }
        if (endTime != 0L) {
            output.writeInt64(3, endTime);
        }
        if (sequence != 0) {
            output.writeUInt32(4, sequence);
        }
        if (code != 0) {
            output.writeUInt32(5, code);
        }
        if (begin != null) {
            // writeMessage writes the tag, then the nested message's size as a length prefix, then
            // the nested message's own bytes.
            output.writeMessage(6, begin);
        }
        if (end != null) {
            output.writeMessage(7, end);
        }
        if (weight != 0) {
            output.writeUInt32(8, weight);
        }
        if (!tag.equals("")) {
            output.writeString(9, tag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, mode);
        }
        if (startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, endTime);
        }
        if (sequence != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, sequence);
        }
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, code);
        }
        if (begin != null) {
            // The nested message is sized together with its tag and length prefix. For example, a
            // nested message of 3 bytes adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeMessageSize(6, begin);
        }
        if (end != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, end);
        }
        if (weight != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, weight);
        }
        if (!tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, tag);
        }
        return size;
    }

    @Override
    public Summary3 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // This local int named tag shadows the String field tag for the rest of the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    mode = input.readUInt32();
                    break;
                }
                case 16: {
                    startTime = input.readInt64();
                    break;
                }
                case 24: {
                    endTime = input.readInt64();
                    break;
                }
                case 32: {
                    sequence = input.readUInt32();
                    break;
                }
                case 40: {
                    code = input.readUInt32();
                    break;
                }
                case 50: {
                    // The nested message is created the first time field 6 appears. readMessage
                    // reads a length and merges that many bytes into the existing instance, so a
                    // second field-6 entry merges into the first instead of replacing it.
                    if (begin == null) {
                        begin = new NestedMessage();
                    }
                    input.readMessage(begin);
                    break;
                }
                case 58: {
                    if (end == null) {
                        end = new NestedMessage();
                    }
                    input.readMessage(end);
                    break;
                }
                case 64: {
                    weight = input.readUInt32();
                    break;
                }
                case 74: {
                    // this. is needed because the local int tag shadows the String field. Without
                    // it, the assignment would target the local variable and the code would not
                    // compile.
                    this.tag = input.readString();
                    break;
                }
            }
        }
    }

}
