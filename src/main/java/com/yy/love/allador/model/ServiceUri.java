/*
 * Request payloads of the fight service, written as protobuf nano messages. Each class keeps its
 * data in plain public fields, writes them with writeTo, sizes them with computeSerializedSize and
 * reads them back with mergeFrom or the static parseFrom. The two confirm payloads share one
 * layout: a bool at field 1 and an unsigned 64-bit time at field 2. The accept payload carries
 * three unsigned 64-bit values at fields 1 to 3 and a bool at field 4. A field that holds zero or
 * false is left off the wire, so it reads back as its default.
 */
package com.yy.love.allador.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The request payloads of the fight service that the fight model builds by name.
 */
public final class ServiceUri {

    /**
     * The private constructor keeps this holder of the nested payload classes from being
     * instantiated.
     */
    private ServiceUri() {
    }

    /**
     * The answer to the opponent's once-more request (uri 323).
     */
    public static final class PayloadConfirmStartNewAllaDorReq extends MessageNano {
        /**
         * Field 1 is written only when true, so a reader cannot tell false from an absent field.
         */
        public boolean confirm;
        /**
         * Field 2 is an unsigned 64-bit value held in a signed long. Values above Long.MAX_VALUE
         * read back negative, and a negative long is written as a ten-byte varint.
         */
        public long timestamp;

        public PayloadConfirmStartNewAllaDorReq() {
            // Starts from the defaults with a cachedSize of -1, so the first size request computes
            // the size afresh.
            clear();
        }

        public static PayloadConfirmStartNewAllaDorReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a fresh instance; malformed input throws
            // InvalidProtocolBufferNanoException instead of returning a partial message.
            return MessageNano.mergeFrom(new PayloadConfirmStartNewAllaDorReq(), data);
        }

        public PayloadConfirmStartNewAllaDorReq clear() {
            confirm = false;
            timestamp = 0L;
            // -1 marks the cached serialized size as stale, so after a reset the size is computed
            // again instead of reusing the old message's size.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each guard here must match the one in computeSerializedSize, or the declared size
            // and the bytes actually written disagree.
            if (confirm) {
                output.writeBool(1, confirm);
            }
            if (timestamp != 0L) {
                output.writeUInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: confirm true and timestamp 0 gives 2 bytes (tag 0x08, then value 1).
            // Setting timestamp to 1 adds 2 more (tag 0x10, one varint byte), 4 bytes in all.
            if (confirm) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, confirm);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
            }
            return size;
        }

        @Override
        public PayloadConfirmStartNewAllaDorReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits plus the wire type. Here 8 is
                // field 1 and 16 is field 2, both varints, and 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        confirm = input.readBool();
                        break;
                    case 16:
                        timestamp = input.readUInt64();
                        break;
                    default:
                        // Unknown fields are skipped, so messages with extra fields still parse.
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * The answer to the opponent's disconnect request (uri 371).
     */
    public static final class PayloadConfirmDisconnectAllaDorReq extends MessageNano {
        /**
         * Same layout as the once-more confirmation: a bool at field 1 and an unsigned 64-bit time
         * at field 2, each omitted when zero or false.
         */
        public boolean confirm;
        public long timestamp;

        public PayloadConfirmDisconnectAllaDorReq() {
            clear();
        }

        public static PayloadConfirmDisconnectAllaDorReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadConfirmDisconnectAllaDorReq(), data);
        }

        public PayloadConfirmDisconnectAllaDorReq clear() {
            confirm = false;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (confirm) {
                output.writeBool(1, confirm);
            }
            if (timestamp != 0L) {
                output.writeUInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (confirm) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, confirm);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
            }
            return size;
        }

        @Override
        public PayloadConfirmDisconnectAllaDorReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags 8 and 16 are fields 1 and 2 as varints; the default branch skips any other
                // tag.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        confirm = input.readBool();
                        break;
                    case 16:
                        timestamp = input.readUInt64();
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

    /**
     * Accepting or refusing a host's fight invite (uri 355).
     */
    public static final class PayloadAcceptYYComperePlayInviteReq extends MessageNano {
        /**
         * Field 1, omitted when 0 like fields 2 and 3, so a reader cannot tell zero from absent.
         */
        public long compereSession;
        public long compereUid;
        public long timeout;
        public boolean accepted;

        public PayloadAcceptYYComperePlayInviteReq() {
            clear();
        }

        public static PayloadAcceptYYComperePlayInviteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayloadAcceptYYComperePlayInviteReq(), data);
        }

        public PayloadAcceptYYComperePlayInviteReq clear() {
            compereSession = 0L;
            compereUid = 0L;
            timeout = 0L;
            accepted = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in number order 1 to 4. The parser accepts any order, but writeTo and
            // computeSerializedSize must skip the same zero fields.
            if (compereSession != 0L) {
                output.writeUInt64(1, compereSession);
            }
            if (compereUid != 0L) {
                output.writeUInt64(2, compereUid);
            }
            if (timeout != 0L) {
                output.writeUInt64(3, timeout);
            }
            if (accepted) {
                output.writeBool(4, accepted);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (compereSession != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, compereSession);
            }
            if (compereUid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, compereUid);
            }
            if (timeout != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, timeout);
            }
            // Worked size: compereUid 1 and accepted true, with the rest zero, gives 2 + 2 = 4
            // bytes.
            if (accepted) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, accepted);
            }
            return size;
        }

        @Override
        public PayloadAcceptYYComperePlayInviteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags 8, 16, 24 and 32 are fields 1 to 4 (number << 3, wire type 0). A field that
                // repeats in the input overwrites the earlier value.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        compereSession = input.readUInt64();
                        break;
                    case 16:
                        compereUid = input.readUInt64();
                        break;
                    case 24:
                        timeout = input.readUInt64();
                        break;
                    case 32:
                        accepted = input.readBool();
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
}
