/*
 * Holds three scalar settings and converts them to and from protocol buffer wire format through
 * the nano runtime. clear sets the defaults, mergeFrom reads tagged varints into the matching
 * fields, and writeTo and computeSerializedSize emit only fields that differ from those defaults.
 * The writer and the size method test the same conditions, so the computed size matches the bytes
 * written. During parsing, out-of-range values for mode and enabled are dropped, and the field
 * keeps the value it had before.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigRecord extends MessageNano {
    public long delay;
    /**
     * The default is 1, not 0. A mode of 1 is never written, so a reader gets it back only because
     * the constructor runs clear.
     */
    public int mode;
    public int enabled;

    public ConfigRecord() {
        this.clear();
    }

    public ConfigRecord clear() {
        this.delay = 0L;
        this.mode = 1;
        this.enabled = 0;
        // A value of -1 marks the serialized size as not yet computed, so the next size query
        // calls computeSerializedSize again.
        this.cachedSize = -1;
        return this;
    }

    public ConfigRecord mergeFrom(CodedInputByteBufferNano in) throws IOException {
        int tag;
        // readTag returns 0 at end of input. Tags 8, 16 and 24 are fields 1, 2 and 3 with varint
        // wire type, because a tag is the field number shifted left by 3.
        while((tag = in.readTag()) != 0) {
            if(tag != 8) {
                if(tag != 16) {
                    if(tag != 24) {
                        if(!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                        continue;
                    }

                    int value = in.readInt32();
                    // Only 0 or 1 is accepted. A wire value of 7 is read and discarded, and
                    // enabled keeps what it held before the merge.
                    switch(value) {
                    case 0:
                    case 1:
                        this.enabled = value;
                    }

                    continue;
                }

                int value = in.readInt32();
                // Values 1 to 4 are stored. A 0 or a 5 falls through the switch and is lost.
                switch(value) {
                case 1:
                case 2:
                case 3:
                case 4:
                    this.mode = value;
                }

                continue;
            }

            // A later occurrence of field 1 overwrites an earlier one.
            this.delay = in.readInt64();
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if(this.delay != 0L) {
            out.writeInt64(1, this.delay);
        }

        if(this.mode != 1) {
            out.writeInt32(2, this.mode);
        }

        if(this.enabled != 0) {
            out.writeInt32(3, this.enabled);
        }

        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.delay != 0L) {
            // For a delay of 300 this adds 3 bytes: 1 tag byte plus a 2-byte varint.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.delay);
        }

        if(this.mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
        }

        if(this.enabled != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.enabled);
        }

        return size;
    }
}
