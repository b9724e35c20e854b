/*
 * Holds two independent repeated lists of LevelMessage: field 1 in firstItems and field 2 in
 * secondItems. Parsing appends newly created elements to the matching list and handles each run of
 * consecutive identical tags with a single array growth. writeTo and computeSerializedSize walk
 * both lists in the same order and both skip null entries, so the computed size matches the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PairedMessages extends MessageNano {

    public LevelMessage[] firstItems;
    public LevelMessage[] secondItems;

    public PairedMessages() {
        clear();
    }

    public PairedMessages clear() {
        // Both lists start from LevelMessage.emptyArray() rather than null, though every reader of
        // these fields still checks for null.
        firstItems = LevelMessage.emptyArray();
        secondItems = LevelMessage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public PairedMessages parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The count covers this tag and the same tags right after it, so it is at
                    // least 1. Old elements are copied first, so later runs of field 1 keep
                    // appending. Example: with 1 element held and a run of 2 tags, the result is a
                    // 3-slot array with new elements at slots 1 and 2.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    LevelMessage[] oldFirst = firstItems;
                    int oldLen = oldFirst == null ? 0 : oldFirst.length;
                    int newLen = length + oldLen;
                    LevelMessage[] newFirst = new LevelMessage[newLen];
                    if (oldLen != 0) {
                        System.arraycopy(oldFirst, 0, newFirst, 0, oldLen);
                    }
                    int i = oldLen;
                    // Each element but the last consumes the following tag, which the count showed
                    // is another 10. The last element leaves the next tag for the outer loop.
                    while (i < newLen - 1) {
                        // Each slot gets a fresh LevelMessage, and readMessage reads the length
                        // prefix and merges the nested bytes into it.
                        newFirst[i] = new LevelMessage();
                        input.readMessage(newFirst[i]);
                        input.readTag();
                        i++;
                    }
                    newFirst[i] = new LevelMessage();
                    input.readMessage(newFirst[i]);
                    firstItems = newFirst;
                    break;
                case 18:
                    // Tag 18 (field 2, length-delimited) gets the same run-and-append handling,
                    // into secondItems.
                    int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    LevelMessage[] oldSecond = secondItems;
                    int oldLen2 = oldSecond == null ? 0 : oldSecond.length;
                    int newLen2 = length2 + oldLen2;
                    LevelMessage[] newSecond = new LevelMessage[newLen2];
                    if (oldLen2 != 0) {
                        System.arraycopy(oldSecond, 0, newSecond, 0, oldLen2);
                    }
                    int i2 = oldLen2;
                    while (i2 < newLen2 - 1) {
                        newSecond[i2] = new LevelMessage();
                        input.readMessage(newSecond[i2]);
                        input.readTag();
                        i2++;
                    }
                    newSecond[i2] = new LevelMessage();
                    input.readMessage(newSecond[i2]);
                    secondItems = newSecond;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Declared here but used only as the secondItems index below, starting at 0.
        int i = 0;
        if (firstItems != null && firstItems.length > 0) {
            int i2 = 0;
            while (true) {
                LevelMessage[] levelMessageArr = firstItems;
                if (i2 >= levelMessageArr.length) {
                    break;
                }
                LevelMessage element = levelMessageArr[i2];
                // Null slots are skipped here and in computeSerializedSize alike, so a null
                // element neither writes bytes nor counts toward the size.
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i2++;
            }
        }
        if (secondItems != null && secondItems.length > 0) {
            while (true) {
                LevelMessage[] levelMessageArr2 = secondItems;
                if (i >= levelMessageArr2.length) {
                    break;
                }
                LevelMessage element2 = levelMessageArr2[i];
                if (element2 != null) {
                    output.writeMessage(2, element2);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (firstItems != null && firstItems.length > 0) {
            int i = 0;
            while (true) {
                LevelMessage[] levelMessageArr = firstItems;
                if (i >= levelMessageArr.length) {
                    break;
                }
                LevelMessage element = levelMessageArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if (secondItems != null && secondItems.length > 0) {
            int i2 = 0;
            while (true) {
                LevelMessage[] levelMessageArr2 = secondItems;
                if (i2 >= levelMessageArr2.length) {
                    break;
                }
                LevelMessage element2 = levelMessageArr2[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                }
                i2++;
            }
        }
        return size;
    }
}
