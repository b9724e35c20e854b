/*
 * Holds one user's avatar frame and converts it to and from protobuf wire bytes. writeTo and
 * computeSerializedSize skip the same default values, so the size the library caches matches the
 * bytes written; mergeFrom reads tags until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user's avatar frame: uid (1), the static image url (2) and the animated SVGA url (3). Fields
 * at their defaults are not written.
 */
public final class AvatarFrameData extends MessageNano {
    private static volatile AvatarFrameData[] _emptyArray;

    /**
     * Double-checked under the library's shared lock; the volatile field lets every thread see the
     * single zero-length array once any thread has created it.
     */
    public static AvatarFrameData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AvatarFrameData[0];
                }
            }
        }
        return _emptyArray;
    }

    public long uid;
    public String url = "";
    public String urlSvga = "";

    public AvatarFrameData() {
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written as unsigned 64-bit, so a negative uid takes ten value bytes; uid 5 costs two
        // bytes, tag 8 then value 5.
        if (uid != 0L) output.writeUInt64(1, uid);
        if (!url.equals("")) output.writeString(2, url);
        if (!urlSvga.equals("")) output.writeString(3, urlSvga);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        if (!url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, url);
        if (!urlSvga.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, urlSvga);
        return size;
    }

    /**
     * Merges rather than resets: a field absent from the input keeps its value, and a repeated
     * field number overwrites the earlier one.
     */
    @Override
    public AvatarFrameData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: uid = input.readUInt64(); break;
                case 18: url = input.readString(); break;
                case 26: urlSvga = input.readString(); break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
