/*
 * Carries the channel, sub channel, user and audio status of an opposite-channel audio notice in
 * protobuf nano form. The constructor calls clear(), so all fields start at zero. writeTo and
 * computeSerializedSize skip the same zero fields, and mergeFrom reads the four tags back.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to closing the opposite channel's audio.
 */
public final class CloseOppositeAudioStatusResp extends MessageNano {
    private static volatile CloseOppositeAudioStatusResp[] _emptyArray;

    public static CloseOppositeAudioStatusResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new CloseOppositeAudioStatusResp[0];
            }
        }
        return _emptyArray;
    }

    /** The channel, sub channel and user the notice is for, and the status: 1 audio off, else on. */
    public long sid;
    public long ssid;
    public long uid;
    public int status;

    public CloseOppositeAudioStatusResp() {
        clear();
    }

    /**
     * Resets every field to zero and drops the cached size. It returns this, so a caller can chain
     * a mergeFrom after it.
     */
    public CloseOppositeAudioStatusResp clear() {
        sid = 0L;
        ssid = 0L;
        uid = 0L;
        status = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The three ids use uint64 on both the write and the read side. uint64 shares the varint
        // encoding of int64, so a negative long still round-trips, taking ten bytes.
        if (sid != 0L) output.writeUInt64(1, sid);
        if (ssid != 0L) output.writeUInt64(2, ssid);
        if (uid != 0L) output.writeUInt64(3, uid);
        if (status != 0) output.writeInt32(4, status);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(1, sid);
        if (ssid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(2, ssid);
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(3, uid);
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, status);
        return size;
    }

    @Override
    public CloseOppositeAudioStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is the field number times 8 plus wire type 0: sid (1) is 8, ssid 16,
                // uid 24 and status 32.
                case 8:
                    sid = input.readUInt64();
                    break;
                case 16:
                    ssid = input.readUInt64();
                    break;
                case 24:
                    uid = input.readUInt64();
                    break;
                case 32:
                    status = input.readInt32();
                    break;
                // Other tags are skipped instead of failing the parse, and an end-group tag stops
                // it.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
