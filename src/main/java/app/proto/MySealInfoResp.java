/*
 * Holds a SealResult, a list of PropsItem messages and one string as fields 1, 2 and 3, each
 * written only when set. Parsing takes them in wire order: a repeated field 1 merges into the same
 * SealResult, each field 2 appends one item, and a later field 3 replaces an earlier string.
 * writeTo and computeSerializedSize use the same skip rules, which keeps the cached size equal to
 * the bytes written.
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
 * The seal props the user can give, with the url prefix of their art as extra.
 */
public final class MySealInfoResp extends MessageNano {
    public SealResult result;
    public PropsItem[] items;
    public String extra;

    public MySealInfoResp() {
        clear();
    }

    public static MySealInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MySealInfoResp(), data);
    }

    public MySealInfoResp clear() {
        // result starts null, so field 1 is written only once a caller or the parser sets it.
        // items starts as an empty array, which mergeFrom needs because it reads items.length.
        result = null;
        items = new PropsItem[0];
        extra = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (result != null) {
            output.writeMessage(1, result);
        }
        if (items != null) {
            for (PropsItem m : items) {
                // Null entries in items are skipped here and in computeSerializedSize, so they
                // never reach the wire.
                if (m != null) {
                    output.writeMessage(2, m);
                }
            }
        }
        // extra is compared with equals, so it must not be null when serializing.
        if (!extra.equals("")) {
            output.writeString(3, extra);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (result != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, result);
        }
        if (items != null) {
            for (PropsItem m : items) {
                if (m != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, m);
                }
            }
        }
        if (!extra.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, extra);
        }
        return size;
    }

    @Override
    public MySealInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second field 1 merges into the SealResult already held instead of
                    // replacing it.
                    if (result == null) {
                        result = new SealResult();
                    }
                    input.readMessage(result);
                    break;
                case 18: {
                    PropsItem m = new PropsItem();
                    input.readMessage(m);
                    // Each item copies the array into a new one a slot longer, which keeps wire
                    // order. Three items give arrays of length 1, 2 and 3.
                    PropsItem[] grown = java.util.Arrays.copyOf(items, items.length + 1);
                    grown[items.length] = m;
                    items = grown;
                    break;
                }
                case 26:
                    extra = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
