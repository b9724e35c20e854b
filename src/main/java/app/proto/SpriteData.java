/*
 * Carries a string in field 1 and a repeated message in field 2. writeTo and computeSerializedSize
 * skip the same cases, an empty key and null frames, so the computed size matches the bytes
 * written. mergeFrom appends frames rather than replacing them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One sprite of an SVGA graffiti as the security-repair service takes it: its image key (1) and
 * its frames in order (2).
 */
public final class SpriteData extends MessageNano {
    public String imageKey = "";
    public Frame2[] frames = Frame2.emptyArray();

    public SpriteData() {
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // imageKey must not be null, or equals throws. An empty key is not written.
        if (!imageKey.equals("")) output.writeString(1, imageKey);
        for (Frame2 frame : frames) {
            if (frame != null) output.writeMessage(2, frame);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!imageKey.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, imageKey);
        for (Frame2 frame : frames) {
            if (frame != null) size += CodedOutputByteBufferNano.computeMessageSize(2, frame);
        }
        return size;
    }

    @Override
    public SpriteData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 10 is (1 << 3) | 2 and 18 is (2 << 3) | 2, both length-delimited.
            if (tag == 10) {
                imageKey = input.readString();
            } else if (tag == 18) {
                // Each tag-18 entry copies the array one longer. With two frames already present,
                // grown has length 3 and the new frame goes at index 2. Parsing into a used
                // instance keeps its old frames.
                Frame2[] grown = java.util.Arrays.copyOf(frames, frames.length + 1);
                grown[frames.length] = new Frame2();
                input.readMessage(grown[frames.length]);
                frames = grown;
            } else if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
