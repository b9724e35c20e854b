/*
 * Carries an optional header (field 1) and a list of DragonSkillInfo messages (field 2) in the
 * protobuf wire format. parseFields merges the header into any existing one and appends list
 * elements after those already held. computeSerializedSize and writeTo walk the fields in the same
 * order and skip a null header and null list entries. That keeps the computed size equal to what
 * writeTo emits.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ItemList6 extends MessageNano {
    public ResultHeader header;
    public DragonSkillInfo[] items;

    public ItemList6() {
        reset();
    }

    public ItemList6 reset() {
        this.header = null;
        // The list starts as an empty array rather than null, so parse and write can read its
        // length directly.
        this.items = DragonSkillInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public ItemList6 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (this.header == null) {
                    this.header = new ResultHeader();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                // Counts the consecutive field-2 elements ahead without consuming them. The count
                // includes the element for the tag just read.
                int arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                DragonSkillInfo[] values = this.items;
                int oldLength = values == null ? 0 : values.length;
                // For example, 1 held element plus a run of 2 gives a new array of 3, filling
                // indices 1 and 2.
                int newLength = arrayLimit + oldLength;
                DragonSkillInfo[] filledArray = new DragonSkillInfo[newLength];
                int index = oldLength;
                if (oldLength != 0) {
                    System.arraycopy(values, 0, filledArray, 0, oldLength);
                }
                // Each element except the last consumes the following repeated tag. The final
                // element leaves the next tag for the outer loop.
                for (; index < newLength - 1; index++) {
                    filledArray[index] = new DragonSkillInfo();
                    input.readMessage(filledArray[index]);
                    input.readTag(); // Consume the repeated tag before the next element.
                }
                filledArray[index] = new DragonSkillInfo();
                input.readMessage(filledArray[index]);
                this.items = filledArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, resultHeader);
        }
        DragonSkillInfo[] dragonSkillInfoArr = this.items;
        // The size loop and the write loop both ignore null entries, so the two stay in step.
        if (dragonSkillInfoArr != null && dragonSkillInfoArr.length > 0) {
            int i = 0;
            while (true) {
                DragonSkillInfo[] dragonSkillInfoArr2 = this.items;
                if (i >= dragonSkillInfoArr2.length) {
                    break;
                }
                DragonSkillInfo dragonSkillInfo = dragonSkillInfoArr2[i];
                if (dragonSkillInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, dragonSkillInfo);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        ResultHeader resultHeader = this.header;
        if (resultHeader != null) {
            output.writeMessage(1, resultHeader);
        }
        DragonSkillInfo[] dragonSkillInfoArr = this.items;
        if (dragonSkillInfoArr != null && dragonSkillInfoArr.length > 0) {
            int i = 0;
            while (true) {
                DragonSkillInfo[] dragonSkillInfoArr2 = this.items;
                if (i >= dragonSkillInfoArr2.length) {
                    break;
                }
                DragonSkillInfo dragonSkillInfo = dragonSkillInfoArr2[i];
                if (dragonSkillInfo != null) {
                    output.writeMessage(2, dragonSkillInfo);
                }
                i++;
            }
        }
        // Runs after field 2, so anything the base class writes follows the known fields.
        super.writeTo(output);
    }
}
