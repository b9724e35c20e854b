/*
 * Pairs an optional IndexMessage2 (field 1) with an optional UserProfile (field 2) and converts
 * them to and from the protobuf nano wire format. readFrom picks the target message per tag and
 * then reads one length-delimited body into it, merging into any instance already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Wrapper10 extends MessageNano {
    public IndexMessage2 meta;
    public UserProfile detail;

    public Wrapper10() {
        clear();
    }

    public Wrapper10 clear() {
        meta = null;
        detail = null;
        cachedSize = -1;
        return this;
    }

    public Wrapper10 readFrom(CodedInputByteBufferNano input) throws IOException {
        loop:
        while (true) {
            int tag = input.readTag();
            // target is assigned only in the two message cases; every other path leaves the
            // iteration before it is used.
            MessageNano target;
            switch (tag) {
                case 0:
                    break loop;
                case 10:
                    if (meta == null) {
                        meta = new IndexMessage2();
                    }
                    target = meta;
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited; an existing detail is reused so that
                    // repeats merge.
                    if (detail == null) {
                        detail = new UserProfile();
                    }
                    target = detail;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop;
                    }
                    // continue skips the shared readMessage below, because parseUnknownField has
                    // already consumed the unknown field.
                    continue;
            }
            input.readMessage(target);
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Null fields are omitted here and in writeTo alike, so a wrapper with neither set
        // contributes no field bytes.
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (detail != null) {
            output.writeMessage(2, detail);
        }
        super.writeTo(output);
    }
}
