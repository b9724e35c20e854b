/*
 * Groups seven optional nested messages, a Summary2 at fields 1 and 5 and a Triple2 at fields 2,
 * 3, 4, 6 and 7, and reads and writes them in the protobuf nano wire format. readFrom loops over
 * tags until the input ends, creating each sub-message on first sight and merging later
 * occurrences into it. computeSerializedSize sums the tag, length prefix and body of every
 * non-null field. writeTo emits those same fields in ascending field number, so the two must stay
 * in step. Null means absent, and there is no separate presence flag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Bundle7 extends MessageNano {
    public Summary2 item1;
    public Summary2 item5;
    public Triple2 item2;
    public Triple2 item3;
    public Triple2 item4;
    public Triple2 item6;
    public Triple2 item7;

    public Bundle7() {
        this.clear();
    }

    public Bundle7 clear() {
        this.item1 = null;
        this.item2 = null;
        this.item3 = null;
        this.item4 = null;
        this.item5 = null;
        this.item6 = null;
        this.item7 = null;
        // -1 invalidates any size computed before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Calling this on a message that already holds sub-messages merges into them instead of
     * replacing them, so call clear first for a fresh parse.
     */
    public Bundle7 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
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
                // Tag 42 is field 5 (5 * 8 + 2), which holds a Summary2 even though its
                // neighbouring fields hold a Triple2.
                case 42:
                    if (this.item5 == null) {
                        this.item5 = new Summary2();
                    }

                    input.readMessage(this.item5);
                    break;
                case 50:
                    if (this.item6 == null) {
                        this.item6 = new Triple2();
                    }

                    input.readMessage(this.item6);
                    break;
                // Tag 58 is field 7 (7 * 8 + 2), the highest field this class knows. Anything
                // above it goes to the default branch.
                case 58:
                    if (this.item7 == null) {
                        this.item7 = new Triple2();
                    }

                    input.readMessage(this.item7);
                    break;
                default:
                    // A false result comes from an end-group tag, which ends this message. Other
                    // unknown fields are skipped and discarded.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        // The base size is added first. The known fields below add to it only when present, so a
        // fully cleared message measures just that base size.
        int cs = super.computeSerializedSize();
        Summary2 s;
        if ((s = this.item1) != null) {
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

        if ((s = this.item5) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(5, s);
        }

        if ((t = this.item6) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(6, t);
        }

        if ((t = this.item7) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(7, t);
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

        if ((s = this.item5) != null) {
            // The write order follows field number, so item5 comes between item4 and item6 despite
            // the declaration order.
            output.writeMessage(5, s);
        }

        if ((t = this.item6) != null) {
            output.writeMessage(6, t);
        }

        if ((t = this.item7) != null) {
            output.writeMessage(7, t);
        }

        super.writeTo(output);
    }
}
