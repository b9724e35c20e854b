/*
 * Serializes a list of int32 codes as protobuf field 1 using the nano runtime. writeTo emits one
 * unpacked tag-and-varint pair per element, and readFrom accepts either the unpacked or the packed
 * form. Parsing keeps only codes 300 through 306 and drops every other value, while writeTo emits
 * whatever the array holds. readFrom appends to the current array rather than replacing it, so
 * parsing into an instance that already holds values concatenates them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CodeList extends MessageNano {
    /**
     * Non-null after clear; holds codes in wire order, duplicates included.
     */
    public int[] values;

    public CodeList() { clear(); }

    public CodeList clear() {
        values = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached size as stale so the next size request recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // Each element gets its own tag 8 (field 1, varint), so an empty array writes
                // nothing.
                out.writeInt32(1, values[i]);
            }
        }
        super.writeTo(out);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (values != null && values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32SizeNoTag(values[i]);
            }
            size += dataSize;
            // Adds one byte per element for tag 8, which fits in a single varint byte; e.g. [300,
            // 301] gives 2+2 data bytes plus 2 tag bytes, 6 in all.
            size += values.length * 1;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        return readFrom(in);
    }

    public CodeList readFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            // Tag 0 means end of input; tag 8 is the unpacked form and tag 10 the packed form of
            // field 1.
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // parseUnknownField skips fields this message does not know; a false result
                    // ends parsing here.
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    // Counts the run of consecutive tag-8 records starting at the current one, so
                    // the array is sized once for the whole run.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(in, 8);
                    int[] newValues = new int[count];
                    int written = 0;
                    for (int i = 0; i < count; i++) {
                        if (i != 0) {
                            // The first value's tag was already consumed by the outer readTag;
                            // each later value's tag must be skipped here.
                            in.readTag();
                        }
                        int value = in.readInt32();
                        switch (value) {
                            case 300:
                            case 301:
                            case 302:
                            case 303:
                            case 304:
                            case 305:
                            case 306:
                                newValues[written++] = value;
                                break;
                            default:
                                break;
                        }
                    }
                    if (written != 0) {
                        int existing = values == null ? 0 : values.length;
                        // A new array is needed when values already exist or some codes were
                        // dropped; e.g. existing [300] plus incoming 301, 999 gives written 1 and
                        // merged [300, 301].
                        if (existing != 0 || written != newValues.length) {
                            int[] merged = new int[existing + written];
                            if (existing != 0) {
                                System.arraycopy(values, 0, merged, 0, existing);
                            }
                            System.arraycopy(newValues, 0, merged, existing, written);
                            values = merged;
                            break;
                        }
                        // With nothing held and every code accepted, the freshly filled array is
                        // used as it stands.
                        values = newValues;
                        break;
                    }
                    break;
                }
                case 10: {
                    // The length prefix bounds the packed run; pushLimit makes getBytesUntilLimit
                    // reach zero at its end.
                    int limit = in.pushLimit(in.readRawVarint32());
                    int mark = in.getPosition();
                    int count = 0;
                    // This first pass only counts accepted codes, so the merged array can be sized
                    // exactly.
                    while (in.getBytesUntilLimit() > 0) {
                        int value = in.readInt32();
                        switch (value) {
                            case 300:
                            case 301:
                            case 302:
                            case 303:
                            case 304:
                            case 305:
                            case 306:
                                count++;
                                break;
                            default:
                                break;
                        }
                    }
                    if (count != 0) {
                        // Rewinds to the start of the packed bytes for a second pass that copies
                        // the accepted codes.
                        in.rewindToPosition(mark);
                        int existing = values == null ? 0 : values.length;
                        int[] merged = new int[count + existing];
                        if (existing != 0) {
                            System.arraycopy(values, 0, merged, 0, existing);
                        }
                        while (in.getBytesUntilLimit() > 0) {
                            int value = in.readInt32();
                            switch (value) {
                                case 300:
                                case 301:
                                case 302:
                                case 303:
                                case 304:
                                case 305:
                                case 306:
                                    merged[existing++] = value;
                                    break;
                                default:
                                    break;
                            }
                        }
                        values = merged;
                    }
                    // If no code was accepted, the first pass has already consumed the run, so the
                    // limit is popped without rewinding.
                    in.popLimit(limit);
                    break;
                }
            }
        }
    }
}
