/*
 * Holds a protobuf nano message with three repeated nested-message fields and three scalar fields,
 * and converts it to and from the protobuf wire format. parseFrom wraps the bytes,
 * MessageNano.mergeFrom calls mergeFrom, and mergeFrom hands the stream to parseFields.
 * parseFields appends repeated entries to whatever the arrays already hold, so parsing into an
 * instance that was not cleared accumulates entries. writeTo and computeSerializedSize walk the
 * fields in the same order and skip the same things (null elements, zero numbers, false). They
 * must stay in step, because the size becomes the length prefix written for this message when it
 * is nested.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ContainerMessage extends MessageNano {
    /**
     * Field 1, read under tag 10 (field 1, length-delimited). clear sets it to an empty array
     * rather than null, but every reader here also accepts null.
     */
    public Detail[] items;
    /**
     * Field 2, a uint32 kept in an int, so wire values above Integer.MAX_VALUE appear negative.
     * Zero is never written, so an explicit zero on the wire cannot be told apart from an absent
     * field after a round trip.
     */
    public int count;
    /**
     * Field 3 (tag 26). It shares its element type with extras, field 6 (tag 50), but the two are
     * separate fields on the wire.
     */
    public DistinguishedGuest[] sections;
    /**
     * Field 4, a uint32 under tag 32, with the same zero-skipping rule as count.
     */
    public int limit;
    /**
     * Field 5, a bool under tag 40; only true is written.
     */
    public boolean enabled;
    public DistinguishedGuest[] extras;

    public ContainerMessage() {
        clear();
    }

    /**
     * MessageNano.mergeFrom fills the fresh instance through mergeFrom and reports malformed bytes
     * as InvalidProtocolBufferNanoException.
     */
    public static ContainerMessage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ContainerMessage(), data);
    }

    public ContainerMessage clear() {
        this.items = Detail.emptyArray();
        this.count = 0;
        this.sections = DistinguishedGuest.emptyArray();
        this.limit = 0;
        this.enabled = false;
        this.extras = DistinguishedGuest.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    public ContainerMessage parseFields(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        while (true) {
            // A tag of 0 means the input or the current limit is exhausted, which ends this
            // message.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    // getRepeatedFieldArrayLength counts how many tag-10 entries follow back to
                    // back, starting with the one just read, and leaves the stream where it was.
                    // Example: items of length 2 plus three consecutive tag-10 entries give a new
                    // array of 5. Indices 2 and 3 are read in the loop and index 4 after it.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    Detail[] detailArr = this.items;
                    int length = detailArr == null ? 0 : detailArr.length;
                    Detail[] detailArr2 = new Detail[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(detailArr, 0, detailArr2, 0, length);
                    }
                    // Between elements the next tag is consumed, because the count already showed
                    // it is another tag 10. The last element is read outside the loop without
                    // consuming a tag, so the outer readTag sees the following field.
                    while (length < detailArr2.length - 1) {
                        detailArr2[length] = new Detail();
                        codedInputByteBufferNano.readMessage(detailArr2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    detailArr2[length] = new Detail();
                    codedInputByteBufferNano.readMessage(detailArr2[length]);
                    this.items = detailArr2;
                } else if (readTag == 16) {
                    this.count = codedInputByteBufferNano.readUInt32();
                } else if (readTag == 26) {
                    // Same grow-and-append scheme as items, here for field 3.
                    int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    DistinguishedGuest[] distinguishedGuestArr = this.sections;
                    int length2 = distinguishedGuestArr == null ? 0 : distinguishedGuestArr.length;
                    DistinguishedGuest[] distinguishedGuestArr2 = new DistinguishedGuest[(repeatedFieldArrayLength2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(distinguishedGuestArr, 0, distinguishedGuestArr2, 0, length2);
                    }
                    while (length2 < distinguishedGuestArr2.length - 1) {
                        distinguishedGuestArr2[length2] = new DistinguishedGuest();
                        codedInputByteBufferNano.readMessage(distinguishedGuestArr2[length2]);
                        codedInputByteBufferNano.readTag();
                        length2++;
                    }
                    distinguishedGuestArr2[length2] = new DistinguishedGuest();
                    codedInputByteBufferNano.readMessage(distinguishedGuestArr2[length2]);
                    this.sections = distinguishedGuestArr2;
                } else if (readTag == 32) {
                    this.limit = codedInputByteBufferNano.readUInt32();
                } else if (readTag == 40) {
                    this.enabled = codedInputByteBufferNano.readBool();
                } else if (readTag != 50) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Tag 50 (field 6) reaches this else branch and is appended like the other
                    // repeated fields.
                    int repeatedFieldArrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 50);
                    DistinguishedGuest[] distinguishedGuestArr3 = this.extras;
                    int length3 = distinguishedGuestArr3 == null ? 0 : distinguishedGuestArr3.length;
                    DistinguishedGuest[] distinguishedGuestArr4 = new DistinguishedGuest[(repeatedFieldArrayLength3 + length3)];
                    if (length3 != 0) {
                        System.arraycopy(distinguishedGuestArr3, 0, distinguishedGuestArr4, 0, length3);
                    }
                    while (length3 < distinguishedGuestArr4.length - 1) {
                        distinguishedGuestArr4[length3] = new DistinguishedGuest();
                        codedInputByteBufferNano.readMessage(distinguishedGuestArr4[length3]);
                        codedInputByteBufferNano.readTag();
                        length3++;
                    }
                    distinguishedGuestArr4[length3] = new DistinguishedGuest();
                    codedInputByteBufferNano.readMessage(distinguishedGuestArr4[length3]);
                    this.extras = distinguishedGuestArr4;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Fields are added in field-number order and under the same conditions as in writeTo. Any
        // mismatch would make the length prefix disagree with the bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        Detail[] detailArr = this.items;
        if (detailArr != null && detailArr.length > 0) {
            int i = 0;
            while (true) {
                Detail[] detailArr2 = this.items;
                if (i >= detailArr2.length) {
                    break;
                }
                Detail detail = detailArr2[i];
                // Null array slots are skipped here and in writeTo, so they disappear on a round
                // trip.
                if (detail != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, detail);
                }
                i++;
            }
        }
        int i2 = this.count;
        if (i2 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, i2);
        }
        DistinguishedGuest[] distinguishedGuestArr = this.sections;
        if (distinguishedGuestArr != null && distinguishedGuestArr.length > 0) {
            int i3 = 0;
            while (true) {
                DistinguishedGuest[] distinguishedGuestArr2 = this.sections;
                if (i3 >= distinguishedGuestArr2.length) {
                    break;
                }
                DistinguishedGuest distinguishedGuest = distinguishedGuestArr2[i3];
                if (distinguishedGuest != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, distinguishedGuest);
                }
                i3++;
            }
        }
        int i4 = this.limit;
        if (i4 != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, i4);
        }
        boolean z = this.enabled;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(5, z);
        }
        DistinguishedGuest[] distinguishedGuestArr3 = this.extras;
        // With no extras the sum is returned at once; otherwise the loop below returns once every
        // element has been counted.
        if (distinguishedGuestArr3 == null || distinguishedGuestArr3.length <= 0) {
            return computeSerializedSize;
        }
        int i5 = 0;
        while (true) {
            DistinguishedGuest[] distinguishedGuestArr4 = this.extras;
            if (i5 >= distinguishedGuestArr4.length) {
                return computeSerializedSize;
            }
            DistinguishedGuest distinguishedGuest2 = distinguishedGuestArr4[i5];
            if (distinguishedGuest2 != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, distinguishedGuest2);
            }
            i5++;
        }
    }

    /**
     * This is the entry point MessageNano.mergeFrom calls; it only forwards to parseFields.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws java.io.IOException {
        return parseFields(codedInputByteBufferNano);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws java.io.IOException {
        // Each nested element is written as its tag, a length prefix and its own bytes, in array
        // order.
        Detail[] detailArr = this.items;
        if (detailArr != null && detailArr.length > 0) {
            int i = 0;
            while (true) {
                Detail[] detailArr2 = this.items;
                if (i >= detailArr2.length) {
                    break;
                }
                Detail detail = detailArr2[i];
                if (detail != null) {
                    codedOutputByteBufferNano.writeMessage(1, detail);
                }
                i++;
            }
        }
        int i2 = this.count;
        if (i2 != 0) {
            codedOutputByteBufferNano.writeUInt32(2, i2);
        }
        DistinguishedGuest[] distinguishedGuestArr = this.sections;
        if (distinguishedGuestArr != null && distinguishedGuestArr.length > 0) {
            int i3 = 0;
            while (true) {
                DistinguishedGuest[] distinguishedGuestArr2 = this.sections;
                if (i3 >= distinguishedGuestArr2.length) {
                    break;
                }
                DistinguishedGuest distinguishedGuest = distinguishedGuestArr2[i3];
                if (distinguishedGuest != null) {
                    codedOutputByteBufferNano.writeMessage(3, distinguishedGuest);
                }
                i3++;
            }
        }
        int i4 = this.limit;
        if (i4 != 0) {
            codedOutputByteBufferNano.writeUInt32(4, i4);
        }
        boolean z = this.enabled;
        if (z) {
            codedOutputByteBufferNano.writeBool(5, z);
        }
        DistinguishedGuest[] distinguishedGuestArr3 = this.extras;
        if (distinguishedGuestArr3 != null && distinguishedGuestArr3.length > 0) {
            int i5 = 0;
            while (true) {
                DistinguishedGuest[] distinguishedGuestArr4 = this.extras;
                if (i5 >= distinguishedGuestArr4.length) {
                    break;
                }
                DistinguishedGuest distinguishedGuest2 = distinguishedGuestArr4[i5];
                if (distinguishedGuest2 != null) {
                    codedOutputByteBufferNano.writeMessage(6, distinguishedGuest2);
                }
                i5++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
