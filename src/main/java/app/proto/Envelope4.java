/*
 * Defines a nano-protobuf message that carries an enum-like mode, at most one of three payload
 * messages, and two optional sub-messages, together with the nested message types it uses. Each
 * class follows the same cycle. clearFields resets defaults and the cached size. readFrom loops
 * over wire tags and fills or merges fields. computeSerializedSize and writeTo walk the same
 * fields in field-number order under identical presence tests. The payload is a oneof: payloadCase
 * names the member that is set and payload holds its instance, and setters or parsing replace both
 * together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Envelope4 extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray(); volatile so the double-checked
     * initialization publishes a fully built array to other threads.
     */
    private static volatile Envelope4[] emptyArray;
    /**
     * Set only to a Text, Vec5 or Text5 by the setters and readFrom, always matching payloadCase;
     * it is cast to MessageNano when sized or written.
     */
    private Object payload;
    /**
     * Field number of the payload member that is set: 2 for Text, 3 for Vec5, 4 for Text5, 0 when
     * none is; it changes together with payload.
     */
    private int payloadCase = 0;
    /**
     * Field 1, an int32 that readFrom accepts only in 0..3; 0 is the default and is not written.
     */
    public int mode;
    /**
     * Field 10; null means absent, and a repeated field 10 in the input merges into the existing
     * instance.
     */
    public Text5Position text;
    /**
     * Field 11, handled like text: created on first read, merged on later reads, omitted from
     * output when null.
     */
    public Motion extra;

    /**
     * Runs clearFields so a new message starts at defaults with no cached size.
     */
    public Envelope4() {
        this.clearFields();
    }

    /**
     * The first null check avoids locking on later calls; the second, under the lock, stops two
     * threads that both saw null from each creating an array.
     */
    public static Envelope4[] emptyArray() {
        if (emptyArray == null) {
            // Locks on the library's shared lazy-init monitor rather than on this class.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new Envelope4[0];
                }
            }
        }
        return emptyArray;
    }

    /**
     * Returns this so an instance can be reset before a fresh readFrom; without clearing, readFrom
     * merges into the old values instead of replacing them.
     */
    public Envelope4 clearFields() {
        this.mode = 0;
        this.text = null;
        this.extra = null;
        // The oneof is reset through clearPayload so payloadCase and payload stay consistent.
        this.clearPayload();
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // after the fields changed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * After this, neither writeTo nor computeSerializedSize emits fields 2 to 4.
     */
    public Envelope4 clearPayload() {
        this.payloadCase = 0;
        this.payload = null;
        return this;
    }

    /**
     * A protobuf tag is field number times 8 plus wire type, so 8 is field 1 as a varint, and 18,
     * 26, 34, 82 and 90 are fields 2, 3, 4, 10 and 11 as length-delimited messages.
     */
    public Envelope4 readFrom(CodedInputByteBufferNano nano) throws IOException {
        while (true) {
            int tag = nano.readTag();
            // readTag yields 0 at the end of the buffer or of the enclosing message's limit, which
            // ends this parse.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 82) {
                                if (tag != 90) {
                                    // Any other tag is skipped and nothing here stores it, so
                                    // re-serializing leaves it out; a false result from the skip
                                    // ends parsing and returns this.
                                    if (!WireFormatNano.parseUnknownField(nano, tag)) {
                                        return this;
                                    }
                                    continue;
                                }
                                // Field 11 merges into an existing extra instead of replacing it,
                                // so two occurrences in one input combine.
                                if (this.extra == null) {
                                    this.extra = new Motion();
                                }
                                nano.readMessage(this.extra);
                                continue;
                            }
                            if (this.text == null) {
                                this.text = new Text5Position();
                            }
                            nano.readMessage(this.text);
                            continue;
                        }
                        // A new Text5 is created only when the current payload is another member
                        // or none; if field 4 was already set, the new bytes merge into it.
                        if (this.payloadCase != 4) {
                            this.payload = new Text5();
                        }
                        nano.readMessage((MessageNano)this.payload);
                        // payloadCase is set after the read, so a field 4 that follows field 2 or
                        // 3 discards that earlier member: the last payload on the wire wins.
                        this.payloadCase = 4;
                        continue;
                    }
                    if (this.payloadCase != 3) {
                        this.payload = new Vec5();
                    }
                    nano.readMessage((MessageNano)this.payload);
                    this.payloadCase = 3;
                    continue;
                }
                if (this.payloadCase != 2) {
                    this.payload = new Text();
                }
                nano.readMessage((MessageNano)this.payload);
                this.payloadCase = 2;
                continue;
            }
            // A value outside 0..3 is consumed and then ignored, leaving mode at its previous
            // value; for example, an input of 7 keeps an earlier 2.
            int value = nano.readInt32();
            if (value != 0 && value != 1 && value != 2 && value != 3) continue;
            this.mode = value;
        }
    }

    /**
     * Each setter makes its message the only payload member, replacing any other, and throws
     * NullPointerException on null before touching state.
     */
    public Envelope4 setText5(Text5 value) {
        if (value == null) throw new NullPointerException();
        this.payloadCase = 4;
        this.payload = value;
        return this;
    }

    /**
     * payloadCase 3 is the value computeSerializedSize and writeTo test to emit field 3.
     */
    public Envelope4 setVec5(Vec5 value) {
        if (value == null) throw new NullPointerException();
        this.payloadCase = 3;
        this.payload = value;
        return this;
    }

    public Envelope4 setText(Text value) {
        if (value == null) throw new NullPointerException();
        this.payloadCase = 2;
        this.payload = value;
        return this;
    }

    /**
     * Sums the sizes of exactly the fields writeTo emits. Example: mode 2 alone is 1 tag byte plus
     * 1 varint byte, so 2 bytes. A Text5 payload with only valueA set is 5 bytes inside, and as
     * field 4 it adds a tag byte and a length byte, for 7.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only zero is skipped, so a negative mode set directly would count as a 10-byte varint
        // plus its tag.
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
        }
        // At most one of these three tests can pass, because payloadCase holds a single value.
        if (this.payloadCase == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)this.payload);
        }
        if (this.payloadCase == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano)this.payload);
        }
        if (this.payloadCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)this.payload);
        }
        if (this.text != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.text);
        }
        if (this.extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.extra);
        }
        return size;
    }

    /**
     * Delegates to readFrom, which merges rather than clearing first; call clearFields beforehand
     * if old values must not survive.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    /**
     * Writes in ascending field number under the same tests as computeSerializedSize. The two must
     * agree, or the length prefix a parent writes from the computed size will not match the bytes.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mode != 0) {
            output.writeInt32(1, this.mode);
        }
        if (this.payloadCase == 2) {
            output.writeMessage(2, (MessageNano)this.payload);
        }
        if (this.payloadCase == 3) {
            output.writeMessage(3, (MessageNano)this.payload);
        }
        if (this.payloadCase == 4) {
            output.writeMessage(4, (MessageNano)this.payload);
        }
        if (this.text != null) {
            output.writeMessage(10, this.text);
        }
        if (this.extra != null) {
            output.writeMessage(11, this.extra);
        }
        super.writeTo(output);
    }

    /**
     * Message of four float fields numbered 1 to 4; each is fixed32 on the wire and omitted when
     * its bits equal those of +0.0f.
     */
    public static final class Text5
    extends MessageNano {
        public float valueA;
        public float valueB;
        public float valueC;
        public float valueD;

        public Text5() {
            this.clearFields();
        }

        public Text5 clearFields() {
            this.valueA = 0.0f;
            this.valueB = 0.0f;
            this.valueC = 0.0f;
            this.valueD = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tags 13, 21, 29 and 37 are fields 1 to 4 with wire type 5, the four-byte encoding
         * readFloat expects; a float sent under another wire type takes the unknown-field path and
         * is skipped.
         */
        public Text5 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 13) {
                    if (tag != 21) {
                        if (tag != 29) {
                            if (tag != 37) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                                continue;
                            }
                            this.valueD = input.readFloat();
                            continue;
                        }
                        this.valueC = input.readFloat();
                        continue;
                    }
                    this.valueB = input.readFloat();
                    continue;
                }
                this.valueA = input.readFloat();
            }
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Comparing raw bits rather than using == means -0.0f (sign bit set) and NaN count as
            // set and are written, and only +0.0f is omitted. Each set float costs 1 tag byte plus
            // 4, so all four set give 20 bytes.
            if (Float.floatToIntBits(this.valueA) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.valueA);
            }
            if (Float.floatToIntBits(this.valueB) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.valueB);
            }
            if (Float.floatToIntBits(this.valueC) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.valueC);
            }
            if (Float.floatToIntBits(this.valueD) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.valueD);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Uses the same bit tests as computeSerializedSize so the written length matches the
         * computed size.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(this.valueA) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.valueA);
            }
            if (Float.floatToIntBits(this.valueB) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.valueB);
            }
            if (Float.floatToIntBits(this.valueC) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.valueC);
            }
            if (Float.floatToIntBits(this.valueD) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.valueD);
            }
            super.writeTo(output);
        }
    }

    /**
     * Message with two optional Text5Orientation sub-messages at fields 1 and 2, a float at 3, two
     * enum-like ints at 4 and 5, and four floats at 6 to 9.
     */
    public static final class Text5Position
    extends MessageNano {
        /**
         * Field 1; position and orientation share the Text5Orientation type, and each is merged
         * into when its field appears again.
         */
        public Text5Orientation position;
        public Text5Orientation orientation;
        public float speed;
        /**
         * Field 4; readFrom stores only 0, 1 or 2.
         */
        public int axis;
        /**
         * Field 5; same 0..2 rule as axis.
         */
        public int type;
        public float minRange;
        public float maxRange;
        public float tolerance;
        public float threshold;

        public Text5Position() {
            this.clearFields();
        }

        public Text5Position clearFields() {
            this.position = null;
            this.orientation = null;
            this.speed = 0.0f;
            this.axis = 0;
            this.type = 0;
            this.minRange = 0.0f;
            this.maxRange = 0.0f;
            this.tolerance = 0.0f;
            this.threshold = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 as messages; 29 is field 3 as fixed32; 32 and 40 are
         * fields 4 and 5 as varints; 53, 61, 69 and 77 are fields 6 to 9 as fixed32.
         */
        public Text5Position readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 29) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 53) {
                                        if (tag != 61) {
                                            if (tag != 69) {
                                                if (tag != 77) {
                                                    // Leaving the loop through break returns this, the
                                                    // same outcome as the early return in the outer
                                                    // message.
                                                    if (WireFormatNano.parseUnknownField(input, tag)) continue;
                                                    break;
                                                }
                                                this.threshold = input.readFloat();
                                                continue;
                                            }
                                            this.tolerance = input.readFloat();
                                            continue;
                                        }
                                        this.maxRange = input.readFloat();
                                        continue;
                                    }
                                    this.minRange = input.readFloat();
                                    continue;
                                }
                                // Field 5; a value such as 3 or -1 is consumed but not stored, so
                                // type keeps what it had.
                                int value = input.readInt32();
                                if (value != 0 && value != 1 && value != 2) continue;
                                this.type = value;
                                continue;
                            }
                            // Field 4 uses the same accepted set as type.
                            int value = input.readInt32();
                            if (value != 0 && value != 1 && value != 2) continue;
                            this.axis = value;
                            continue;
                        }
                        this.speed = input.readFloat();
                        continue;
                    }
                    if (this.orientation == null) {
                        this.orientation = new Text5Orientation();
                    }
                    input.readMessage(this.orientation);
                    continue;
                }
                // Field 1 merges into an existing position, just as field 2 does with orientation.
                if (this.position == null) {
                    this.position = new Text5Orientation();
                }
                input.readMessage(this.position);
            }
            return this;
        }

        /**
         * Counts fields in the order writeTo emits them: each set float costs 5 bytes, and an axis
         * or type of 1 or 2 costs 2.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.position != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.position);
            }
            if (this.orientation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.orientation);
            }
            if (Float.floatToIntBits(this.speed) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.speed);
            }
            if (this.axis != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.axis);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            if (Float.floatToIntBits(this.minRange) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.minRange);
            }
            if (Float.floatToIntBits(this.maxRange) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.maxRange);
            }
            if (Float.floatToIntBits(this.tolerance) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.tolerance);
            }
            if (Float.floatToIntBits(this.threshold) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(9, this.threshold);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Emission order and presence tests mirror computeSerializedSize field for field.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.position != null) {
                output.writeMessage(1, this.position);
            }
            if (this.orientation != null) {
                output.writeMessage(2, this.orientation);
            }
            if (Float.floatToIntBits(this.speed) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.speed);
            }
            if (this.axis != 0) {
                output.writeInt32(4, this.axis);
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            if (Float.floatToIntBits(this.minRange) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(6, this.minRange);
            }
            if (Float.floatToIntBits(this.maxRange) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(7, this.maxRange);
            }
            if (Float.floatToIntBits(this.tolerance) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(8, this.tolerance);
            }
            if (Float.floatToIntBits(this.threshold) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(9, this.threshold);
            }
            super.writeTo(output);
        }

        /**
         * Same shape as Text5: four fixed32 floats at fields 1 to 4. A fully set copy costs 22
         * bytes as field 1 or 2 of its parent: a tag byte, a length byte and 20 bytes of floats.
         */
        public static final class Text5Orientation
        extends MessageNano {
            public float valueA;
            public float valueB;
            public float valueC;
            public float valueD;

            public Text5Orientation() {
                this.clearFields();
            }

            public Text5Orientation clearFields() {
                this.valueA = 0.0f;
                this.valueB = 0.0f;
                this.valueC = 0.0f;
                this.valueD = 0.0f;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Any tag other than 13, 21, 29 or 37 is skipped, and a false skip result ends the
             * loop.
             */
            public Text5Orientation readFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 13) {
                        if (tag != 21) {
                            if (tag != 29) {
                                if (tag != 37) {
                                    if (WireFormatNano.parseUnknownField(input, tag)) continue;
                                    break;
                                }
                                this.valueD = input.readFloat();
                                continue;
                            }
                            this.valueC = input.readFloat();
                            continue;
                        }
                        this.valueB = input.readFloat();
                        continue;
                    }
                    this.valueA = input.readFloat();
                }
                return this;
            }

            /**
             * Only floats whose bits differ from +0.0f add their 5 bytes.
             */
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (Float.floatToIntBits(this.valueA) != Float.floatToIntBits(0.0f)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(1, this.valueA);
                }
                if (Float.floatToIntBits(this.valueB) != Float.floatToIntBits(0.0f)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(2, this.valueB);
                }
                if (Float.floatToIntBits(this.valueC) != Float.floatToIntBits(0.0f)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(3, this.valueC);
                }
                if (Float.floatToIntBits(this.valueD) != Float.floatToIntBits(0.0f)) {
                    size += CodedOutputByteBufferNano.computeFloatSize(4, this.valueD);
                }
                return size;
            }

            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
                return this.readFrom(input);
            }

            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (Float.floatToIntBits(this.valueA) != Float.floatToIntBits(0.0f)) {
                    output.writeFloat(1, this.valueA);
                }
                if (Float.floatToIntBits(this.valueB) != Float.floatToIntBits(0.0f)) {
                    output.writeFloat(2, this.valueB);
                }
                if (Float.floatToIntBits(this.valueC) != Float.floatToIntBits(0.0f)) {
                    output.writeFloat(3, this.valueC);
                }
                if (Float.floatToIntBits(this.valueD) != Float.floatToIntBits(0.0f)) {
                    output.writeFloat(4, this.valueD);
                }
                super.writeTo(output);
            }
        }
    }

    /**
     * Message of five fixed32 floats at fields 1 to 5. Fully set, it encodes to 25 bytes, and as
     * payload field 3 of Envelope4 it adds a tag byte and a length byte, for 27.
     */
    public static final class Vec5
    extends MessageNano {
        public float valueA;
        public float valueB;
        public float valueC;
        public float valueD;
        public float valueE;

        public Vec5() {
            this.clearFields();
        }

        public Vec5 clearFields() {
            this.valueA = 0.0f;
            this.valueB = 0.0f;
            this.valueC = 0.0f;
            this.valueD = 0.0f;
            this.valueE = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        public Vec5 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 13) {
                    if (tag != 21) {
                        if (tag != 29) {
                            if (tag != 37) {
                                // Tag 45 is field 5 with wire type 5, the one field beyond those
                                // Text5 reads.
                                if (tag != 45) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                                    continue;
                                }
                                this.valueE = input.readFloat();
                                continue;
                            }
                            this.valueD = input.readFloat();
                            continue;
                        }
                        this.valueC = input.readFloat();
                        continue;
                    }
                    this.valueB = input.readFloat();
                    continue;
                }
                this.valueA = input.readFloat();
            }
        }

        /**
         * Each float whose bits differ from +0.0f adds 1 tag byte and 4 data bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.valueA) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.valueA);
            }
            if (Float.floatToIntBits(this.valueB) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.valueB);
            }
            if (Float.floatToIntBits(this.valueC) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.valueC);
            }
            if (Float.floatToIntBits(this.valueD) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.valueD);
            }
            if (Float.floatToIntBits(this.valueE) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.valueE);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Writes fields 1 to 5 in order under the same bit tests, so the output length equals
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(this.valueA) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.valueA);
            }
            if (Float.floatToIntBits(this.valueB) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.valueB);
            }
            if (Float.floatToIntBits(this.valueC) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.valueC);
            }
            if (Float.floatToIntBits(this.valueD) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.valueD);
            }
            if (Float.floatToIntBits(this.valueE) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, this.valueE);
            }
            super.writeTo(output);
        }
    }

    /**
     * Message wrapping a single string at field 1; it is the payload member for payloadCase 2.
     */
    public static final class Text
    extends MessageNano {
        public String text;

        public Text() {
            this.clearFields();
        }

        /**
         * The default is a non-null string, which the equals tests in computeSerializedSize and
         * writeTo need; a null text would make them throw NullPointerException.
         */
        public Text clearFields() {
            this.text = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 is field 1 as a length-delimited string; a later occurrence replaces an earlier
         * one rather than appending.
         */
        public Text readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (WireFormatNano.parseUnknownField(input, tag)) continue;
                    break;
                }
                this.text = input.readString();
            }
            return this;
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Its size is a tag byte, a length varint and the UTF-8 bytes, so "abc" gives 5.
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            super.writeTo(output);
        }
    }
}
