/*
 * Holds one nested location message as field 1 and converts it to and from protobuf nano wire
 * bytes. Both computeSerializedSize and writeTo skip the field when it is null, so an empty
 * instance encodes to zero bytes.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** The body of the LBS report: the user's place (1). */
public final class LbsReportInfo extends MessageNano {
    public HatGuideEvent location;

    public LbsReportInfo() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (location != null) output.writeMessage(1, location);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (location != null) size += CodedOutputByteBufferNano.computeMessageSize(1, location);
        return size;
    }

    @Override
    public LbsReportInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 10) {
                // Tag 10 is field 1 with wire type 2 (length-delimited). The message is created
                // only when absent, so a second occurrence merges into the first instead of
                // replacing it.
                if (location == null) location = new HatGuideEvent();
                input.readMessage(location);
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
