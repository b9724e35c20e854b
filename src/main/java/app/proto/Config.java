/*
 * Config messages are read from and written to the protobuf wire format through the nano runtime,
 * with five scalar fields. writeTo and computeSerializedSize walk the fields in the same order and
 * skip each field that is still at its default (0, "" or false), so the size reported must match
 * the bytes written. mergeFrom reads tags until the input ends and overwrites the fields it
 * recognizes. reset restores the defaults and clears the cached size, and the constructor calls it
 * so a new instance starts empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Config extends MessageNano {

    public int kind;
    public String label;
    public String url;
    public int flags;
    public boolean enabled;

    public Config() {
        reset();
    }

    public Config reset() {
        kind = 0;
        label = "";
        url = "";
        flags = 0;
        enabled = false;
        // -1 marks the cached serialized size as unknown, so it is computed again after fields
        // change.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Default values are left off the wire, and a reader gets the same defaults from reset, so
        // leaving them out loses nothing.
        if (kind != 0) {
            output.writeUInt32(1, kind);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        if (!url.equals("")) {
            output.writeString(3, url);
        }
        if (flags != 0) {
            output.writeUInt32(4, flags);
        }
        if (enabled) {
            output.writeBool(5, enabled);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each present field adds its tag plus its payload. For example, a label of "ab" adds 1
        // tag byte, 1 length byte and 2 data bytes, 4 bytes in all. These checks must mirror
        // writeTo, or the declared size will not match the bytes written.
        int size = super.computeSerializedSize();
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, kind);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (!url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, url);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
        }
        return size;
    }

    @Override
    public Config mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // A tag is the field number shifted left 3 bits, ORed with the wire type: 8 is field 1
            // as a varint and 18 is field 2 as length-delimited. readTag returns 0 at the end of
            // input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized fields are skipped, not stored in this object. If
                    // parseUnknownField returns false, parsing stops early and returns what has
                    // been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    kind = input.readUInt32();
                    break;
                }
                case 18: {
                    label = input.readString();
                    break;
                }
                case 26: {
                    url = input.readString();
                    break;
                }
                case 32: {
                    flags = input.readUInt32();
                    break;
                }
                case 40: {
                    enabled = input.readBool();
                    break;
                }
            }
        }
    }

}
