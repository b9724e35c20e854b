/*
 * Holds one prop's fields and converts them to and from the protobuf wire format through the nano
 * runtime. The constructor runs clear to put every field at its default. writeTo and
 * computeSerializedSize emit or measure only fields that differ from those defaults. mergeFrom
 * reads tags until the input ends, filling the scalars and merging the nested PropsTextInfo in
 * place, and parseFrom hands it a fresh instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A prop the user holds: its id and unit price.
 */
public final class PropsItem extends MessageNano {
    /**
     * Written as int32 under field 1, like price under field 2; a negative value costs ten varint
     * bytes because int32 is sign-extended to 64 bits on the wire.
     */
    public int propId;
    public int price;
    /** The prop's shown name, its seat mode (0: the default seat type), kind and corner texts. */
    public String name;
    public int mode;
    public int type;
    public PropsTextInfo textInfo;

    public PropsItem() {
        clear();
    }

    public static PropsItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PropsItem(), data);
    }

    public PropsItem clear() {
        propId = 0;
        price = 0;
        // name must stay non-null, since writeTo and computeSerializedSize call equals on it; the
        // empty string is its unset value.
        name = "";
        mode = 0;
        type = 0;
        // Marks the cached size stale so the next size query recomputes it.
        textInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (propId != 0) {
            output.writeInt32(1, propId);
        }
        if (price != 0) {
            output.writeInt32(2, price);
        }
        if (!name.equals("")) {
            output.writeString(3, name);
        }
        if (mode != 0) {
            output.writeInt32(4, mode);
        }
        if (type != 0) {
            output.writeInt32(5, type);
        }
        if (textInfo != null) {
            output.writeMessage(6, textInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (propId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, propId);
        }
        if (price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, price);
        }
        // Must test the same conditions as writeTo so the length prefix an outer message writes
        // matches the bytes; for name "Rose" this adds 1 tag byte, 1 length byte and 4 UTF-8
        // bytes, 6 in all.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        if (mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, mode);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, type);
        }
        if (textInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, textInfo);
        }
        return size;
    }

    @Override
    public PropsItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    propId = input.readInt32();
                    break;
                case 16:
                    price = input.readInt32();
                    break;
                case 26:
                    name = input.readString();
                    break;
                case 32:
                    mode = input.readInt32();
                    break;
                case 40:
                    type = input.readInt32();
                    break;
                // Tag 50 is field 6 shifted left three bits (48) plus wire type 2 for
                // length-delimited; an existing textInfo is reused, so a repeated field 6 merges
                // into it rather than replacing it.
                case 50:
                    if (textInfo == null) {
                        textInfo = new PropsTextInfo();
                    }
                    input.readMessage(textInfo);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private static volatile PropsItem[] _emptyArray;

    public static PropsItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PropsItem[0];
                }
            }
        }
        return _emptyArray;
    }
}
