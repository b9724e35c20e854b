/*
 * Wraps an optional Payload3 submessage and two unsigned varint numbers as one protobuf nano
 * message. A null header means absent: it is neither counted nor written, and mergeFields creates
 * one only when field 1 appears. Numbers at zero are likewise left off the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Envelope13 extends MessageNano {
    public Payload3 header; //1
    public int level; //2
    public int flags; //3

    public Envelope13() {
        this.reset();
    }

    public Envelope13 reset() {
        // Clearing the header matters because mergeFields reuses any existing header, so without
        // it new input would merge into old header data.
        this.header = null;
        this.level = 0;
        this.flags = 0;
        this.cachedSize = -1;
        return this;
    }

    public Envelope13 mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 length-delimited; 16 and 24 are fields 2 and 3 as varints.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // Reusing an existing header means a second field-1 entry in the input merges
                    // into the first instead of replacing it.
                    if (this.header == null) {
                        this.header = new Payload3();
                    }
                    input.readMessage(this.header);
                    continue;
                }
                case 16: {
                    this.level = input.readUInt32();
                    continue;
                }
                case 24: {
                    this.flags = input.readUInt32();
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The header size already includes its length prefix and the tag byte, as
        // computeMessageSize adds both.
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.level);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.flags);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.level != 0) {
            output.writeUInt32(2, this.level);
        }
        if (this.flags != 0) {
            output.writeUInt32(3, this.flags);
        }
        super.writeTo(output);
    }
}
