/*
 * Carries a nested Payload5 (field 1), a nested Detail (field 2), a repeated list of
 * RequestEnvelope entries (field 3) and an enabled flag (field 4). readFrom merges a stream into
 * the current state, and mergeFrom delegates to it. computeSerializedSize and writeTo share the
 * same field order and skip rules, so the size matches what writeTo emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ExtendedMessage extends MessageNano {
    public boolean enabled;
    public Detail metadata;
    /**
     * Empty, not null, after reset. Decoded entries are appended after any that are already
     * present.
     */
    public RequestEnvelope[] options;
    public Payload5 payload;

    public ExtendedMessage() {
        reset();
    }

    public ExtendedMessage reset() {
        this.payload = null;
        this.metadata = null;
        this.options = RequestEnvelope.emptyArray();
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    public ExtendedMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2 as length-delimited messages. An existing object
            // is reused, so a repeated record merges into it instead of replacing it.
            if (tag == 10) {
                if (this.payload == null) {
                    this.payload = new Payload5();
                }
                input.readMessage(this.payload);
            } else if (tag == 18) {
                if (this.metadata == null) {
                    this.metadata = new Detail();
                }
                input.readMessage(this.metadata);
            } else if (tag == 26) {
                // Counts the run of consecutive tag-26 records, so a single array of the old
                // length plus the run length is allocated.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                RequestEnvelope[] items = this.options;
                int index = items == null ? 0 : items.length;
                RequestEnvelope[] expanded = new RequestEnvelope[(index + length)];
                if (index != 0) {
                    System.arraycopy(items, 0, expanded, 0, index);
                }
                while (true) {
                    int itemCount = expanded.length;
                    // Stops one short of the end, because each record before the last is followed
                    // by its repeated tag, which readTag consumes. With 1 existing option and a
                    // run of 2, the array has 3 slots: this loop fills slot 1 and the last read
                    // fills slot 2.
                    if (index >= itemCount - 1) {
                        break;
                    }
                    expanded[index] = new RequestEnvelope();
                    input.readMessage(expanded[index]);
                    input.readTag();
                    index++;
                }
                expanded[index] = new RequestEnvelope();
                // The tag after the last record is left unread for the outer loop.
                input.readMessage(expanded[index]);
                this.options = expanded;
            } else if (tag != 32) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.enabled = input.readBool();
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
        Detail detail = this.metadata;
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
        }
        RequestEnvelope[] requestEnvelopeArr = this.options;
        if (requestEnvelopeArr != null && requestEnvelopeArr.length > 0) {
            int index = 0;
            while (true) {
                RequestEnvelope[] requestEnvelopeArr2 = this.options;
                if (index >= requestEnvelopeArr2.length) {
                    break;
                }
                RequestEnvelope element = requestEnvelopeArr2[index];
                // Null slots add nothing here and are not written either.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                index++;
            }
        }
        boolean z = this.enabled;
        // enabled is counted only when it is true, matching writeTo, so false decodes back to the
        // reset default.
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
        Detail detail = this.metadata;
        if (detail != null) {
            output.writeMessage(2, detail);
        }
        RequestEnvelope[] requestEnvelopeArr = this.options;
        if (requestEnvelopeArr != null && requestEnvelopeArr.length > 0) {
            int index = 0;
            while (true) {
                RequestEnvelope[] requestEnvelopeArr2 = this.options;
                if (index >= requestEnvelopeArr2.length) {
                    break;
                }
                RequestEnvelope element = requestEnvelopeArr2[index];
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
