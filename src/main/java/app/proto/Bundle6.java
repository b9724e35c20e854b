/*
 * Carries six optional nested messages, a Header at fields 1 and 4 and a Triple2 at fields 2, 3, 5
 * and 6, and converts them to and from the protobuf nano wire format. The fields are declared out
 * of numeric order, but clear, readFrom, computeSerializedSize and writeTo all handle them by
 * field number, which keeps the output in ascending field order. computeSerializedSize and writeTo
 * test the same null conditions, so the predicted size matches the bytes written. A new field must
 * be added to both, as well as to clear and to readFrom's switch.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Bundle6 extends MessageNano {
    public Triple2 item2;
    public Triple2 item3;
    public Triple2 item5;
    public Triple2 item6;
    public Header item1;
    public Header item4;

    public Bundle6() {
        this.clear();
    }

    public Bundle6 clear() {
        this.item1 = null;
        this.item2 = null;
        this.item3 = null;
        this.item4 = null;
        this.item5 = null;
        this.item6 = null;
        // Resetting the cached size to -1 forces a recompute, since the cleared message no longer
        // serializes any of its fields.
        this.cachedSize = -1;
        return this;
    }

    public Bundle6 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            // Each tag is the field number times eight plus wire type 2 for messages, so 10, 18,
            // 26, 34, 42 and 50 are fields 1 to 6. Tag 0 means the input is exhausted.
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    if (this.item1 == null) {
                        this.item1 = new Header();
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
                        // Field 4 holds a Header like field 1, not a Triple2, so the type here
                        // must match the one used in writeTo and computeSerializedSize.
                        this.item4 = new Header();
                    }

                    input.readMessage(this.item4);
                    break;
                case 42:
                    if (this.item5 == null) {
                        this.item5 = new Triple2();
                    }

                    input.readMessage(this.item5);
                    break;
                case 50:
                    if (this.item6 == null) {
                        this.item6 = new Triple2();
                    }

                    input.readMessage(this.item6);
                    break;
                default:
                    // Unknown fields are skipped without being kept, so re-serializing drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        int cs = super.computeSerializedSize();
        Header h;
        if ((h = this.item1) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(1, h);
        }

        Triple2 t;
        if ((t = this.item2) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(2, t);
        }

        if ((t = this.item3) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(3, t);
        }

        if ((h = this.item4) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(4, h);
        }

        if ((t = this.item5) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(5, t);
        }

        if ((t = this.item6) != null) {
            cs += CodedOutputByteBufferNano.computeMessageSize(6, t);
        }

        return cs;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        Header h;
        if ((h = this.item1) != null) {
            output.writeMessage(1, h);
        }

        Triple2 t;
        if ((t = this.item2) != null) {
            output.writeMessage(2, t);
        }

        if ((t = this.item3) != null) {
            output.writeMessage(3, t);
        }

        if ((h = this.item4) != null) {
            output.writeMessage(4, h);
        }

        if ((t = this.item5) != null) {
            output.writeMessage(5, t);
        }

        if ((t = this.item6) != null) {
            output.writeMessage(6, t);
        }

        // The base class output comes after the known fields, matching the base size counted in
        // computeSerializedSize.
        super.writeTo(output);
    }
}
