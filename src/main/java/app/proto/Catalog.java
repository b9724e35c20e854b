/*
 * Carries an optional Payload5 as field 1 and a repeated list of Payload4 messages as field 2,
 * with the nano read, size and write methods for both. Reading appends to whatever entries already
 * holds and merges into an existing info, so repeated mergeFrom calls accumulate. Writing emits
 * info first, then each non-null entry in array order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Catalog extends MessageNano {
    public Payload5 info;
    public Payload4[] entries;

    public Catalog() {
        this.clear();
    }

    public Catalog clear() {
        this.info = null;
        this.entries = Payload4.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public Catalog mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the merge normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                case 10:
                    if (this.info == null) {
                        this.info = new Payload5();
                    }
                    input.readMessage(this.info);
                    break;
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // A caller may have set entries to null, so a null array counts as zero
                    // existing elements.
                    int length = this.entries == null ? 0 : this.entries.length;
                    Payload4[] newArray = new Payload4[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = new Payload4();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        ++length;
                    }
                    newArray[length] = new Payload4();
                    input.readMessage(newArray[length]);
                    this.entries = newArray;
                    break;
                }
                default: {
                    // parseUnknownField skips an unrecognized field and returns false only for an
                    // end-group tag, which ends this message. Skipped fields are not kept, so
                    // writeTo never emits them again.
                    if (WireFormatNano.parseUnknownField(input, tag)) break;
                    return this;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.info != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; ++i) {
                Payload4 element = this.entries[i];
                // A null slot adds nothing here, and writeTo skips the same slots, so the computed
                // size matches the bytes written.
                if (element == null) continue;
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return serializedSize;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
            output.writeMessage(1, this.info);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; ++i) {
                Payload4 element = this.entries[i];
                if (element == null) continue;
                output.writeMessage(2, element);
            }
        }
        super.writeTo(output);
    }
}
