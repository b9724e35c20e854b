/*
 * Carries four fields: a nested Payload5 (field 1), a signed 32-bit limit (field 2), a repeated
 * list of Attribute entries (field 3) and an enabled flag (field 4). readFrom merges a stream into
 * the current instance, and mergeFrom delegates to it. computeSerializedSize and writeTo walk the
 * fields in the same order with the same skipping rules, so the computed size equals the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class DetailedMessage extends MessageNano {
    /**
     * Set to an empty array by reset and never null after it. Decoding appends to it.
     */
    public Attribute[] attributes;
    public boolean enabled;
    public int limit;
    public Payload5 payload;

    public DetailedMessage() {
        reset();
    }

    public DetailedMessage reset() {
        this.payload = null;
        this.limit = 0;
        this.attributes = Attribute.emptyArray();
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public DetailedMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 (field 1) is handled in the else branch at the bottom; the branches here
            // cover tags 16, 26, 32 and any unknown tag.
            if (tag != 10) {
                if (tag == 16) {
                    // limit is signed, so negative values survive the round trip through readInt32
                    // and writeInt32.
                    this.limit = input.readInt32();
                } else if (tag == 26) {
                    // Counts the run of consecutive tag-26 records so the array grows once, and
                    // existing attributes stay at the front.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Attribute[] items = this.attributes;
                    int index = items == null ? 0 : items.length;
                    Attribute[] expanded = new Attribute[(index + length)];
                    if (index != 0) {
                        System.arraycopy(items, 0, expanded, 0, index);
                    }
                    while (true) {
                        int itemCount = expanded.length;
                        // With no existing attributes and a run of 1, the array has 1 slot, this
                        // loop is skipped, and the single record goes to slot 0 below.
                        if (index >= itemCount - 1) {
                            break;
                        }
                        expanded[index] = new Attribute();
                        input.readMessage(expanded[index]);
                        input.readTag();
                        index++;
                    }
                    expanded[index] = new Attribute();
                    // Reads the last record of the run without consuming the tag that follows,
                    // leaving that tag for the outer loop.
                    input.readMessage(expanded[index]);
                    this.attributes = expanded;
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.enabled = input.readBool();
                }
            } else {
                // An existing payload is reused, so repeated field-1 records merge into one
                // object.
                if (this.payload == null) {
                    this.payload = new Payload5();
                }
                input.readMessage(this.payload);
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Payload5 payload5 = this.payload;
        if (payload5 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload5);
        }
        int i = this.limit;
        // A limit of 0, a false enabled flag, a null payload and null array slots are all omitted,
        // both here and in writeTo.
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        Attribute[] attributeArr = this.attributes;
        if (attributeArr != null && attributeArr.length > 0) {
            int index = 0;
            while (true) {
                Attribute[] attributeArr2 = this.attributes;
                if (index >= attributeArr2.length) {
                    break;
                }
                Attribute element = attributeArr2[index];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                index++;
            }
        }
        boolean z = this.enabled;
        return z ? size + CodedOutputByteBufferNano.computeBoolSize(4, z) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        Payload5 payload5 = this.payload;
        if (payload5 != null) {
            output.writeMessage(1, payload5);
        }
        int i = this.limit;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        Attribute[] attributeArr = this.attributes;
        if (attributeArr != null && attributeArr.length > 0) {
            int index = 0;
            while (true) {
                Attribute[] attributeArr2 = this.attributes;
                if (index >= attributeArr2.length) {
                    break;
                }
                Attribute element = attributeArr2[index];
                if (element != null) {
                    output.writeMessage(3, element);
                }
                index++;
            }
        }
        boolean z = this.enabled;
        if (z) {
            output.writeBool(4, z);
        }
        super.writeTo(output);
    }
}
