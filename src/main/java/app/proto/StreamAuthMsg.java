/*
 * Represents a protobuf-nano message with two unsigned ints, two unsigned longs and thirteen
 * nested messages, numbered 1 to 5 and 11 to 22, plus a static parseFrom for whole byte arrays.
 * Parsing loops over tags, creating each nested message the first time it appears and merging
 * later copies into it. Writing emits fields in ascending number order. computeSerializedSize
 * mirrors writeTo condition by condition, so a field added to one must be added to the other or
 * enclosing length prefixes will be wrong. Version and flags are always written; every other field
 * is skipped when zero or null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StreamAuthMsg extends
        MessageNano {
    /**
     * Declared first but numbered 20 and 21 on the wire; declaration order has no effect on
     * encoding, which follows the field numbers used in writeTo.
     */
    public ChannelIds range;
    public AgreeSoundInfo sound;
    public int version;
    public int flags;
    public long startTime;
    public long endTime;
    public Event meta;
    public VideoHeartBeatReq header;
    public Footer footer;
    public Config3 config;
    public Marker extras;
    public TaggedValue2 options;
    public Extras2 limits;
    public Options2 details;
    public TurnOffAudioReq offset;
    public AgreeSoundSetResult link;
    public Info info;

    public StreamAuthMsg() {
        clear();
    }

    /**
     * Wraps the whole array in one input and parses into a fresh instance; malformed or truncated
     * bytes surface as InvalidProtocolBufferNanoException rather than a partly filled result.
     */
    public static StreamAuthMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StreamAuthMsg(), data);
    }

    /**
     * Resets every field; nested-message references are dropped rather than cleared, so objects
     * the caller still holds keep their contents.
     */
    public StreamAuthMsg clear() {
        version = 0;
        flags = 0;
        startTime = 0L;
        endTime = 0L;
        meta = null;
        header = null;
        footer = null;
        config = null;
        extras = null;
        options = null;
        limits = null;
        details = null;
        offset = null;
        link = null;
        range = null;
        sound = null;
        info = null;
        cachedSize = -1;
        return this;
    }

    public StreamAuthMsg mergeFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tags whose low three bits are 0 are varints (8, 16, 24, 32 for fields 1 to 4); those
            // ending in 2 are length-delimited messages, e.g. 42 is field 5 and 170 is field 21,
            // since 21 × 8 + 2 = 170.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Field numbers 6 to 10, or any other not listed, fall through to here and are
                    // skipped; only an end-group tag, which makes this return false, ends the loop
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // readUInt32 stores the raw 32 bits, so a version above Integer.MAX_VALUE
                    // reads back as a negative int.
                    version = input.readUInt32();
                    break;
                }
                case 16: {
                    flags = input.readUInt32();
                    break;
                }
                case 24: {
                    // readUInt64 keeps all 64 bits, so wire values above Long.MAX_VALUE arrive as
                    // negative longs.
                    startTime = input.readUInt64();
                    break;
                }
                case 32: {
                    endTime = input.readUInt64();
                    break;
                }
                case 42: {
                    // Creating the nested object only when it is null means a second field 5 in
                    // the same input is merged into the first instead of replacing it.
                    if (meta == null) {
                        meta = new Event();
                    }
                    input.readMessage(meta);
                    break;
                }
                case 90: {
                    if (header == null) {
                        header = new VideoHeartBeatReq();
                    }
                    input.readMessage(header);
                    break;
                }
                case 98: {
                    if (footer == null) {
                        footer = new Footer();
                    }
                    input.readMessage(footer);
                    break;
                }
                case 106: {
                    if (config == null) {
                        config = new Config3();
                    }
                    input.readMessage(config);
                    break;
                }
                case 114: {
                    if (extras == null) {
                        extras = new Marker();
                    }
                    input.readMessage(extras);
                    break;
                }
                case 122: {
                    if (options == null) {
                        options = new TaggedValue2();
                    }
                    input.readMessage(options);
                    break;
                }
                // Tag 130 is field 16; from here on the tag is at least 128 and so takes two bytes
                // as a varint, which computeMessageSize counts.
                case 130: {
                    if (limits == null) {
                        limits = new Extras2();
                    }
                    input.readMessage(limits);
                    break;
                }
                case 138: {
                    if (details == null) {
                        details = new Options2();
                    }
                    input.readMessage(details);
                    break;
                }
                case 146: {
                    if (offset == null) {
                        offset = new TurnOffAudioReq();
                    }
                    input.readMessage(offset);
                    break;
                }
                case 154: {
                    if (link == null) {
                        link = new AgreeSoundSetResult();
                    }
                    input.readMessage(link);
                    break;
                }
                case 162: {
                    if (range == null) {
                        range = new ChannelIds();
                    }
                    input.readMessage(range);
                    break;
                }
                case 170: {
                    if (sound == null) {
                        sound = new AgreeSoundInfo();
                    }
                    input.readMessage(sound);
                    break;
                }
                // Tag 178 is field 22 (22 × 8 + 2), the highest number this message reads.
                case 178: {
                    if (info == null) {
                        info = new Info();
                    }
                    input.readMessage(info);
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Version and flags are counted unconditionally, so even a cleared message is 4 bytes:
        // tags 8 and 16, each followed by a one-byte zero.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
        size += CodedOutputByteBufferNano.computeUInt32Size(2, flags);
        // Unlike version and flags, the two 64-bit fields are left out when 0, so a start time of
        // 0 cannot be told apart from an unset one.
        if (startTime != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(3, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano
                    .computeUInt64Size(4, endTime);
        }
        // computeMessageSize asks the nested message for its serialized size, which that message
        // caches, and adds the tag and a length prefix.
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5,
                    meta);
        }
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11,
                    header);
        }
        if (footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12,
                    footer);
        }
        if (config != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13,
                    config);
        }
        if (extras != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14,
                    extras);
        }
        if (options != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15,
                    options);
        }
        if (limits != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16,
                    limits);
        }
        if (details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17,
                    details);
        }
        if (offset != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18,
                    offset);
        }
        if (link != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19,
                    link);
        }
        if (range != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20,
                    range);
        }
        if (sound != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21,
                    sound);
        }
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22,
                    info);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in ascending number order to match the size count; parsing does not depend
        // on this order.
        output.writeUInt32(1, version);
        output.writeUInt32(2, flags);
        if (startTime != 0L) {
            output.writeUInt64(3, startTime);
        }
        if (endTime != 0L) {
            output.writeUInt64(4, endTime);
        }
        if (meta != null) {
            output.writeMessage(5, meta);
        }
        if (header != null) {
            output.writeMessage(11, header);
        }
        if (footer != null) {
            output.writeMessage(12, footer);
        }
        if (config != null) {
            output.writeMessage(13, config);
        }
        if (extras != null) {
            output.writeMessage(14, extras);
        }
        if (options != null) {
            output.writeMessage(15, options);
        }
        if (limits != null) {
            output.writeMessage(16, limits);
        }
        if (details != null) {
            output.writeMessage(17, details);
        }
        if (offset != null) {
            output.writeMessage(18, offset);
        }
        if (link != null) {
            output.writeMessage(19, link);
        }
        if (range != null) {
            output.writeMessage(20, range);
        }
        if (sound != null) {
            output.writeMessage(21, sound);
        }
        if (info != null) {
            output.writeMessage(22, info);
        }
        super.writeTo(output);
    }
}
