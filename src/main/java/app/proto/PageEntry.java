/*
 * Holds five scalar fields: two strings (fields 1 and 3) and three unsigned 32-bit numbers (fields
 * 2, 4 and 5). readFields assigns each field as its tag appears, and a later occurrence replaces
 * an earlier one. writeTo and computeSerializedSize both skip any field still at its default of
 * empty string or zero, so the size and the written bytes agree. emptyArray hands out one shared
 * zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageEntry extends MessageNano {
    private static volatile PageEntry[] _emptyArray;
    public String title;
    public int pageCount;
    public String label;
    public int width;
    public int height;

    /**
     * Double-checked lazy initialization: the volatile field lets readers see a fully built array
     * without locking, and the second null check inside the shared lock stops two threads from
     * each creating one.
     */
    public static PageEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PageEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public PageEntry() {
        clear();
    }

    public PageEntry clear() {
        title = "";
        pageCount = 0;
        label = "";
        width = 0;
        height = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public PageEntry readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags combine field number and wire type: 10 and 26 are length-delimited fields 1 and
            // 3, while 16, 32 and 40 are varint fields 2, 4 and 5.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    title = input.readString();
                    break;
                }
                case 16: {
                    pageCount = input.readUInt32();
                    break;
                }
                case 26: {
                    label = input.readString();
                    break;
                }
                case 32: {
                    width = input.readUInt32();
                    break;
                }
                case 40: {
                    height = input.readUInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Relies on title and label never being null; clear sets them to empty strings, and a null
        // assigned by a caller would make these equals calls throw.
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (pageCount != 0) {
            output.writeUInt32(2, pageCount);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (width != 0) {
            output.writeUInt32(4, width);
        }
        if (height != 0) {
            output.writeUInt32(5, height);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (pageCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, pageCount);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        if (width != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, width);
        }
        return height != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(5, height) : size;
    }
}
