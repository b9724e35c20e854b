/*
 * Holds twenty fields (signed int32 and int64 scalars, two uint32 values kept in Java ints, two
 * booleans and three nested messages) and converts them to and from the protobuf wire format.
 * writeTo and computeSerializedSize test each field against its default in ascending field-number
 * order and must stay in step, since an enclosing message prefixes this one with the computed
 * size. mergeFrom reads tags until the input ends, setting scalars, merging nested messages into
 * any instance already present and skipping tags it does not know. The constructor runs clear to
 * set every default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One seat of the engagement key info (KeyInfo3): the guest's uid in timestamp, the seat index in
 * width, the gender-role in mode, the paired lover's uid in duration, the charm in errors (unsigned),
 * the seat kind in kind, the hat in geometry and the thunder group in groupId.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 timestamp (int64)
 *   2 width (int32)
 *   3 mode (int32)
 *   4 duration (int64)
 *   5 bitrate (int32)
 *   6 frameCount (int32)
 *   7 dropped (int32)
 *   8 quality (int32)
 *   9 retries (int32)
 *   10 errors (uint32)
 *   11 enabled (bool)
 *   12 geometry (ItemMessage3)
 *   13 level (int32)
 *   14 kind (int32)
 *   15 groupId (uint32)
 *   16 verified (bool)
 *   17 thumbnail (Thumbnail)
 *   18 offset (int32)
 *   19 limit (int32)
 *   20 extras (Extras)
 * Fields at their defaults are not written.
 */
public final class SessionReport extends MessageNano {
    private static volatile SessionReport[] _emptyArray;

    /**
     * Returns one shared zero-length array built on first call under the library's lazy-init lock;
     * the volatile field and the second null check make racing threads see the same instance.
     */
    public static SessionReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new SessionReport[0];
            }
        }
        return _emptyArray;
    }

    public long timestamp;
    public int width;
    public int mode;
    public long duration;
    public int bitrate;
    public int frameCount;
    public int dropped;
    public int quality;
    public int retries;
    /**
     * Read and written as uint32 but kept in a Java int, so values above 2147483647 appear
     * negative here; 0xFFFFFFFF reads as -1 and is written back as the same five-byte varint.
     */
    public int errors;
    public boolean enabled;
    public ItemMessage3 geometry;
    public int level;
    public int kind;
    public int groupId;
    /**
     * Declared out of field-number order; its wire number is 20, so it is written last.
     */
    public Extras extras;
    public boolean verified;
    public Thumbnail thumbnail;
    public int offset;
    public int limit;

    public SessionReport() {
        clear();
    }

    /**
     * Resetting cachedSize to -1 makes the next size query recompute; without it a reused instance
     * could report the length of its earlier contents.
     */
    public SessionReport clear() {
        timestamp = 0L;
        width = 0;
        mode = 0;
        duration = 0L;
        bitrate = 0;
        frameCount = 0;
        dropped = 0;
        quality = 0;
        retries = 0;
        errors = 0;
        enabled = false;
        geometry = null;
        level = 0;
        kind = 0;
        groupId = 0;
        extras = null;
        verified = false;
        thumbnail = null;
        offset = 0;
        limit = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field set back to 0, false or null is absent on the wire and reads back as its
        // default, so an all-default report adds no bytes of its own.
        if (timestamp != 0L) output.writeInt64(1, timestamp);
        if (width != 0) output.writeInt32(2, width);
        if (mode != 0) output.writeInt32(3, mode);
        if (duration != 0L) output.writeInt64(4, duration);
        if (bitrate != 0) output.writeInt32(5, bitrate);
        if (frameCount != 0) output.writeInt32(6, frameCount);
        if (dropped != 0) output.writeInt32(7, dropped);
        if (quality != 0) output.writeInt32(8, quality);
        if (retries != 0) output.writeInt32(9, retries);
        if (errors != 0) output.writeUInt32(10, errors);
        if (enabled != false) output.writeBool(11, enabled);
        if (geometry != null) output.writeMessage(12, geometry);
        if (level != 0) output.writeInt32(13, level);
        if (kind != 0) output.writeInt32(14, kind);
        if (groupId != 0) output.writeUInt32(15, groupId);
        // Field numbers from 16 up need a two-byte tag, so verified = true costs three bytes: tag
        // bytes 0x80 0x01 and the value 1.
        if (verified != false) output.writeBool(16, verified);
        if (thumbnail != null) output.writeMessage(17, thumbnail);
        if (offset != 0) output.writeInt32(18, offset);
        if (limit != 0) output.writeInt32(19, limit);
        if (extras != null) output.writeMessage(20, extras);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        // A negative int32 is sign-extended to a ten-byte varint, so width = -1 costs 11 bytes
        // with its one-byte tag, while width = 1 costs 2.
        if (width != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, width);
        if (mode != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
        if (duration != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
        if (bitrate != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, bitrate);
        if (frameCount != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, frameCount);
        if (dropped != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, dropped);
        if (quality != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, quality);
        if (retries != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, retries);
        // A negative int holding an unsigned value sizes as five bytes here, so errors = -1 costs
        // 6 bytes with its tag, against 11 for a signed int32 field of the same value.
        if (errors != 0) size += CodedOutputByteBufferNano.computeUInt32Size(10, errors);
        if (enabled != false) size += CodedOutputByteBufferNano.computeBoolSize(11, enabled);
        if (geometry != null) size += CodedOutputByteBufferNano.computeMessageSize(12, geometry);
        if (level != 0) size += CodedOutputByteBufferNano.computeInt32Size(13, level);
        if (kind != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, kind);
        if (groupId != 0) size += CodedOutputByteBufferNano.computeUInt32Size(15, groupId);
        if (verified != false) size += CodedOutputByteBufferNano.computeBoolSize(16, verified);
        if (thumbnail != null) size += CodedOutputByteBufferNano.computeMessageSize(17, thumbnail);
        if (offset != 0) size += CodedOutputByteBufferNano.computeInt32Size(18, offset);
        if (limit != 0) size += CodedOutputByteBufferNano.computeInt32Size(19, limit);
        if (extras != null) size += CodedOutputByteBufferNano.computeMessageSize(20, extras);
        return size;
    }

    @Override
    public SessionReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is the field number times eight plus the wire type: 8 is field 1 as a
            // varint, 98 is field 12 length-delimited (12*8+2), 128 is field 16 as a varint and
            // 162 is field 20 length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // A scalar field seen more than once is overwritten, so the last value in the
                    // input wins.
                    timestamp = input.readInt64();
                    break;
                }
                case 16: {
                    width = input.readInt32();
                    break;
                }
                case 24: {
                    mode = input.readInt32();
                    break;
                }
                case 32: {
                    duration = input.readInt64();
                    break;
                }
                case 40: {
                    bitrate = input.readInt32();
                    break;
                }
                case 48: {
                    frameCount = input.readInt32();
                    break;
                }
                case 56: {
                    dropped = input.readInt32();
                    break;
                }
                case 64: {
                    quality = input.readInt32();
                    break;
                }
                case 72: {
                    retries = input.readInt32();
                    break;
                }
                case 80: {
                    errors = input.readUInt32();
                    break;
                }
                case 88: {
                    enabled = input.readBool();
                    break;
                }
                case 98: {
                    // Merges into an existing geometry when one is set, so a second field 12, or a
                    // parse into an uncleared instance, combines nested fields instead of
                    // replacing them.
                    if (geometry == null) geometry = new ItemMessage3();
                    input.readMessage(geometry);
                    break;
                }
                case 104: {
                    level = input.readInt32();
                    break;
                }
                case 112: {
                    kind = input.readInt32();
                    break;
                }
                case 120: {
                    groupId = input.readUInt32();
                    break;
                }
                case 128: {
                    verified = input.readBool();
                    break;
                }
                case 138: {
                    if (thumbnail == null) thumbnail = new Thumbnail();
                    input.readMessage(thumbnail);
                    break;
                }
                case 144: {
                    offset = input.readInt32();
                    break;
                }
                case 152: {
                    limit = input.readInt32();
                    break;
                }
                case 162: {
                    if (extras == null) extras = new Extras();
                    input.readMessage(extras);
                    break;
                }
                default:
                    // parseUnknownField skips a field with an unrecognised tag and returns false
                    // on an end-group tag, which ends parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
