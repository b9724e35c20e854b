/*
 * Holds four optional nested messages, a Summary2 at field 1 and a Triple2 at each of fields 2 to
 * 4, and moves them to and from the protobuf nano wire format. readFrom fills the fields from a
 * stream. computeSerializedSize predicts the byte count, and writeTo emits the same fields in
 * ascending field order. Both output methods must test the same null conditions, or a length
 * prefix written by an enclosing message would not match the bytes. A null field means absent and
 * is neither counted nor written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Bundle42 extends MessageNano {
    public Summary2 item1;
    public Triple2 item2;
    public Triple2 item3;
    public Triple2 item4;

    public Bundle42() {
        this.clear();
    }

    public Bundle42 clear() {
        this.item1 = null;
        this.item2 = null;
        this.item3 = null;
        this.item4 = null;
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public Bundle42 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, a length-delimited nested message. An
                // existing instance is reused, so repeated occurrences merge into one object
                // rather than replace it.
                case 10:
                    if (this.item1 == null) {
                        this.item1 = new Summary2();
                    }

                    input.readMessage(this.item1);
                    break;
                case 18:
                    if (this.item2 == null) {
                        this.item2 = new Triple2();
                    }

                    input.readMessage(this.item2);
                    break;
                case 26:
                    if (this.item3 == null) {
                        this.item3 = new Triple2();
                    }

                    input.readMessage(this.item3);
                    break;
                case 34:
                    if (this.item4 == null) {
                        this.item4 = new Triple2();
                    }

                    input.readMessage(this.item4);
                    break;
                default:
                    // Fields this class does not know are skipped and dropped. Parsing stops early
                    // only when the library reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        int cs = super.computeSerializedSize();
        Summary2 s;
        if ((s = this.item1) != null) {
            // Each nested message costs one tag byte, a varint length and its own size, so a
            // Triple2 of 2 bytes adds 1 + 1 + 2 = 4.
            cs += CodedOutputByteBufferNano.computeMessageSize(1, s);
        }

        Triple2 t;
        if ((t = this.item2) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(2, t);
        }

        if ((t = this.item3) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(3, t);
        }

        if ((t = this.item4) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(4, t);
        }

        return cs;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        Summary2 s;
        if ((s = this.item1) != null) {
            output.writeMessage(1, s);
        }

        Triple2 t;
        if ((t = this.item2) != null) {
            output.writeMessage(2, t);
        }

        if ((t = this.item3) != null) {
            output.writeMessage(3, t);
        }

        if ((t = this.item4) != null) {
            output.writeMessage(4, t);
        }

        super.writeTo(output);
    }
}
