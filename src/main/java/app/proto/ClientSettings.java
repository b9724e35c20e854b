/*
 * Carries a kind and a flag, each limited to a fixed set of values, and moves them between Java
 * fields and the protobuf nano wire format. Construction goes through clear, so a new instance
 * starts at kind 1 and flag 0. readFields decodes tags until the stream ends, and writeTo encodes
 * the fields, leaving out any that still equal their defaults. computeSerializedSize must apply
 * the same skip conditions as writeTo, or the stored size will not match the output.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ClientSettings extends MessageNano {

    /** tag=1 */
    public int kind;

    /** tag=2 */
    public int flag;

    public ClientSettings() {
        clear();
    }

    public ClientSettings clear() {
        kind = 1;
        flag = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Merges onto the current values: a field missing from the input keeps its value, and a
     * repeated tag overwrites the earlier one. Tag 0 means the input is exhausted. Other tags are
     * skipped by the library helper, which ends the loop when it reports a group end.
     */
    public ClientSettings readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            kind = value;
                            break;
                    }
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0). Only 0 and 1 are stored; a value
                // such as 7 is read and ignored.
                case 16: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            flag = value;
                            break;
                    }
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Kind is omitted only when it is 1, its cleared default, so a message left at kind 1 and
        // flag 0 sizes to the base amount.
        if (kind != 1)
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        if (flag != 0)
            size += CodedOutputByteBufferNano.computeInt32Size(2, flag);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (kind != 1)
            output.writeInt32(1, kind);
        if (flag != 0)
            output.writeInt32(2, flag);
        super.writeTo(output);
    }
}
