/*
 * Holds the three display strings of a prop's cell and encodes them as protobuf string fields 1 to
 * 3, with the empty string standing for unset. PropsItem embeds it as field 6, measuring and
 * writing it through computeSerializedSize and writeTo and filling it through mergeFrom, which
 * stops on tag 0 or on an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The texts a prop shows on its cell: the first and second line and the tip.
 */
public final class PropsTextInfo extends MessageNano {
    public String firstText;
    public String secondText;
    public String tipText;

    public PropsTextInfo() {
        clear();
    }

    public PropsTextInfo clear() {
        firstText = "";
        secondText = "";
        tipText = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings are skipped, so a text set to "" and one never set produce the same bytes
        // and both read back as "".
        if (!firstText.equals("")) {
            output.writeString(1, firstText);
        }
        if (!secondText.equals("")) {
            output.writeString(2, secondText);
        }
        if (!tipText.equals("")) {
            output.writeString(3, tipText);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!firstText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, firstText);
        }
        if (!secondText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, secondText);
        }
        if (!tipText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, tipText);
        }
        return size;
    }

    @Override
    public PropsTextInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; a string that appears
                // twice keeps the last value read.
                case 10:
                    firstText = input.readString();
                    break;
                case 18:
                    secondText = input.readString();
                    break;
                case 26:
                    tipText = input.readString();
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
