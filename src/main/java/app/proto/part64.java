/*
 * Pairs an optional Payload5 key with a 64-bit timestamp and a string label, and moves them to and
 * from protobuf wire form through the nano runtime. readFrom, also reached via mergeFrom, merges
 * into the current state. computeSerializedSize and writeTo emit only fields that differ from
 * their defaults, in field order 1 to 3.
 */
package app.proto;

public final class part64 extends
        com.google.protobuf.nano.MessageNano {

    public Payload5 key;
    public long timestamp;
    public String label;

    public part64() {
        clear();
    }

    public part64 clear() {
        key = null;
        timestamp = 0L;
        // label must stay non-null, because both the size computation and writeTo call equals on
        // it.
        label = "";
        cachedSize = -1;
        return this;
    }

    public part64 readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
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
            case 10: {
                // A repeated key tag merges into the existing Payload5 instead of replacing it.
                if (key == null) {
                    key = new Payload5();
                }
                input.readMessage(key);
                break;
            }
            case 16: {
                timestamp = input.readInt64();
                break;
            }
            case 26: {
                // Tag 26 is field 3, length-delimited; a later occurrence overwrites the earlier
                // label.
                label = input.readString();
                break;
            }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (key != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, key);
        }
        if (timestamp != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, timestamp);
        }
        // An empty label is the default and is left off the wire, so empty and absent decode
        // alike.
        if (!label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, label);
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
        if (key != null) {
            output.writeMessage(1, key);
        }
        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        super.writeTo(output);
    }
}
