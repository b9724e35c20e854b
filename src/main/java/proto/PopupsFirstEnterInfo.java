/*
 * Encodes a first-entry flag and a version number as protobuf nano fields 1 and 2, leaving false
 * and zero off the wire.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The live-room popups query (uri 9006): whether the user enters the room for the first time (1) and the version (2). */
public final class PopupsFirstEnterInfo extends MessageNano {
    public boolean isFirstEnter;
    public int version;

    public PopupsFirstEnterInfo() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A false flag is never written, so a reader cannot tell false from absent. True costs 2
        // bytes: one for tag 8 and one for the value 1.
        if (isFirstEnter) output.writeBool(1, isFirstEnter);
        if (version != 0) output.writeUInt32(2, version);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (isFirstEnter) size += CodedOutputByteBufferNano.computeBoolSize(1, isFirstEnter);
        if (version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, version);
        return size;
    }

    @Override
    public PopupsFirstEnterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 8) {
                // Tag 8 is field 1 as a varint. readBool treats any nonzero varint as true.
                isFirstEnter = input.readBool();
            } else if (tag == 16) {
                version = input.readUInt32();
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
