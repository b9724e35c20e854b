/*
 * Carries a device record as a protobuf nano message: two unsigned codes, two strings and four
 * signed 64-bit bounds, numbered 1 to 8. readFrom loops over tags until the input ends and fills
 * the matching field. computeSerializedSize and writeTo walk the same fields in the same order and
 * leave out each field still at its default of 0 or the empty string. Fields 5 to 8 use the ZigZag
 * sint64 encoding, so small negative bounds stay short on the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeviceInfo3 extends MessageNano {

    public int code;       // 1
    public String name;    // 2
    public int level;      // 3
    public String model;   // 4
    public long minValue;  // 5 (sint64)
    public long maxValue;  // 6 (sint64)
    public long lowerBound;// 7 (sint64)
    public long upperBound;// 8 (sint64)

    public DeviceInfo3() {
        reset();
    }

    /**
     * Strings start as empty rather than null because the equals checks in computeSerializedSize
     * and writeTo depend on it. Setting name or model to null makes both methods throw.
     */
    public DeviceInfo3 reset() {
        code = 0;
        name = "";
        level = 0;
        model = "";
        minValue = 0L;
        maxValue = 0L;
        lowerBound = 0L;
        upperBound = 0L;
        cachedSize = -1;
        return this;
    }

    public DeviceInfo3 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:  code = input.readUInt32(); break;
                // Tag 18 is field 2 with wire type 2, a length-prefixed string.
                case 18: name = input.readString(); break;
                case 24: level = input.readUInt32(); break;
                case 34: model = input.readString(); break;
                // Tag 40 is field 5 with wire type 0. readSInt64 undoes ZigZag, so a stored varint
                // 1 becomes -1 and a stored 2 becomes 1.
                case 40: minValue  = input.readSInt64(); break; // sint64
                case 48: maxValue  = input.readSInt64(); break; // sint64
                case 56: lowerBound= input.readSInt64(); break; // sint64
                case 64: upperBound= input.readSInt64(); break; // sint64
                // Unknown tags are skipped and not stored on this object. Reading stops early only
                // when parseUnknownField returns false, which it does for an end-group tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code  != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, code);
        if (!name.equals(""))  size += CodedOutputByteBufferNano.computeStringSize(2, name);
        if (level != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
        if (!model.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, model);
        if (minValue   != 0L) size += CodedOutputByteBufferNano.computeSInt64Size(5, minValue);
        if (maxValue   != 0L) size += CodedOutputByteBufferNano.computeSInt64Size(6, maxValue);
        if (lowerBound != 0L) size += CodedOutputByteBufferNano.computeSInt64Size(7, lowerBound);
        if (upperBound != 0L) size += CodedOutputByteBufferNano.computeSInt64Size(8, upperBound);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code  != 0) output.writeUInt32(1, code);
        if (!name.equals(""))  output.writeString(2, name);
        if (level != 0) output.writeUInt32(3, level);
        if (!model.equals("")) output.writeString(4, model);
        if (minValue   != 0L) output.writeSInt64(5, minValue);   // sint64
        if (maxValue   != 0L) output.writeSInt64(6, maxValue);   // sint64
        if (lowerBound != 0L) output.writeSInt64(7, lowerBound); // sint64
        if (upperBound != 0L) output.writeSInt64(8, upperBound); // sint64
        super.writeTo(output);
    }
}
