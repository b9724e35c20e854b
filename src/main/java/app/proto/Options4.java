/*
 * Holds a kind code and a start/end pair of 64-bit values and converts them to and from protobuf
 * wire form with the nano runtime. readFrom parses tags 8, 16 and 24 as varints for fields 1 to 3.
 * computeSerializedSize and writeTo skip any field still at zero.
 */
package app.proto;

public final class Options4 extends
        com.google.protobuf.nano.MessageNano {

    public int kind;
    public long start;
    public long end;

    public Options4() {
        clear();
    }

    public Options4 clear() {
        kind = 0;
        start = 0L;
        end = 0L;
        cachedSize = -1;
        return this;
    }

    public Options4 readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // A zero tag means end of input; unknown tags are skipped rather than rejected.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(
                        input, tag)) {
                    return this;
                }
                break;
            }
            case 8: {
                kind = input.readInt32();
                break;
            }
            case 16: {
                start = input.readInt64();
                break;
            }
            case 24: {
                end = input.readInt64();
                break;
            }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative kind is still written, and as an int32 varint it sign-extends to the full ten
        // bytes.
        if (kind != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, kind);
        }
        if (start != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, start);
        }
        if (end != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(3, end);
        }
        return size;
    }

    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (kind != 0) {
            output.writeInt32(1, kind);
        }
        // Because zero is never written, a start or end of 0 cannot be told apart from one left
        // unset.
        if (start != 0L) {
            output.writeInt64(2, start);
        }
        if (end != 0L) {
            output.writeInt64(3, end);
        }
        super.writeTo(output);
    }
}
