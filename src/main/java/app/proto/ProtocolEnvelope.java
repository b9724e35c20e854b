/*
 * Holds one message in the protobuf nano wire format: two 32-bit unsigned values, two 64-bit
 * unsigned values and a long run of optional sub-message slots, each tied to a fixed field number.
 * The write pass and the size pass walk the fields in ascending number and use the same presence
 * tests, so the byte count from computeSerializedSize matches what writeTo emits. The library's
 * toByteArray runs the size pass before writing. That pass also refreshes the cached sizes that
 * writeMessage writes as length prefixes, which is why sizing has to come first after any change.
 * Parsing runs through mergeFrom into readFrom. readFrom loops over keys, routes each known key to
 * its field and skips the rest. reset clears every field and the size cache, and the constructor
 * calls it so a new instance starts empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// Message with two always-written uint32 fields, two uint64 fields written only when
// non-zero, and optional sub-messages written only when set.
public final class ProtocolEnvelope extends MessageNano {

    /**
     * Encoded as an unsigned 32-bit varint but held in a Java int, so wire values of 2^31 and
     * above read back as negative numbers. For example, 4294967295 arrives as -1. Neither writeTo
     * nor computeSerializedSize applies a zero test to this field, so it is emitted on every
     * write. That costs its one-byte key 8 plus at least one value byte, even when the value is 0.
     */
    public int uint32Field1;
    /**
     * The second field written without a presence test. With both uint32 fields at 0 and nothing
     * else set, the envelope encodes to the four bytes 0x08 0x00 0x10 0x00. That is the smallest
     * output writeTo can produce, because the base class adds no bytes.
     */
    public int uint32Field2;
    /**
     * Held in a signed long. A value with the top bit set looks negative here, but it is still
     * non-zero, so it is written, and its varint takes ten bytes. Zero doubles as absent: a zero
     * is never written, and after a read, an envelope that omitted field 3 looks the same as one
     * that sent it as 0.
     */
    public long uint64Field3;
    /**
     * Null is the absent state. readFrom creates the Event on the first key 34 and passes that
     * same object to every later key 34, so repeated occurrences merge into one object rather than
     * replace it.
     */
    public Event messageField4;
    /**
     * Follows the same zero-means-absent rule as field 3, under key 40 (5 * 8 + 0). A value of 1
     * costs two bytes: the key and a single varint byte. A value above 127 needs a second value
     * byte, and the size pass counts that too.
     */
    public long uint64Field5;
    /** The activity service's privilege request (uri 7093), field 6. */
    public proto.PrivilegeReq privilegeReq;
    /**
     * Numbers 7 to 9 have no field. 37, 42 and 101 to 110 are skipped the same way further down,
     * and tags for them are discarded on read.
     */
    public Message10 messageField10;
    /**
     * As with every sub-message field that follows, null means absent. The write and size passes
     * both skip a null field, and readFrom allocates a new instance only when the field's key
     * first appears in the input.
     */
    public Response2 messageField11;
    public EmptyMessage13 messageField12;
    public ContainerMessage5 messageField13;
    public Message14 messageField14;
    public Message15 messageField15;
    /**
     * Field 16 is the first whose key no longer fits in one varint byte: 16 * 8 + 2 = 130, written
     * as 0x82 0x01. Fields up to 15 therefore carry one byte less framing each, and
     * computeMessageSize accounts for that difference.
     */
    public Message16 messageField16;
    public Message17 messageField17;
    public EmptyRequest2 messageField18;
    public CounterSet messageField19;
    public Message20 messageField20;
    public Message21 messageField21;
    public Message22 messageField22;
    public Message23 messageField23;
    /**
     * Presence depends on the reference alone. A non-null value whose body encodes to zero bytes
     * is still written: here that is a two-byte key 194 and a length byte 0, three bytes in all. A
     * null value writes nothing, so an empty object and null differ on the wire.
     */
    public EmptyAck messageField24;
    public CompositeRecord messageField25;
    public EmptyNotice messageField26;
    public EntryList3 messageField27;
    public UInt32Message messageField28;
    public Message29 messageField29;
    public Message30 messageField30;
    public Message31 messageField31;
    public Message32 messageField32;
    public Message33 messageField33;
    public Message34 messageField34;
    public RecordHeader messageField35;
    public Message36 messageField36;
    public Message38 messageField38;
    public Message39 messageField39;
    public Message40 messageField40;
    public TypedCodeMessage messageField41;
    public LongValue2 messageField43;
    public Message44 messageField44;
    public Message45 messageField45;
    public Message46 messageField46;
    public Message47 messageField47;
    public Message48 messageField48;
    public EmptyResponse4 messageField49;
    public NamedInfo messageField50;
    public EmptyMessage17 messageField51;
    public Message52 messageField52;
    public Message53 messageField53;
    public Message54 messageField54;
    public Message55 messageField55;
    public Message56 messageField56;
    public Message57 messageField57;
    public Bundle5 messageField58;
    public Message59 messageField59;
    public Message60 messageField60;
    public Message61 messageField61;
    public Message62 messageField62;
    public Message63 messageField63;
    public Message64 messageField64;
    public Message65 messageField65;
    public Message66 messageField66;
    public Message67 messageField67;
    public Message68 messageField68;
    public Message69 messageField69;
    public Message70 messageField70;
    public Message71 messageField71;
    public Message72 messageField72;
    public Message73 messageField73;
    public MessageWithInt64s messageField74;
    public EmptyEvent messageField75;
    public ItemList2 messageField76;
    public Message77 messageField77;
    public Message78 messageField78;
    public Message79 messageField79;
    public Int64Array messageField80;
    public MessageList messageField81;
    public Message82 messageField82;
    public Range5 messageField83;
    public Message84 messageField84;
    public Message85 messageField85;
    public Message86 messageField86;
    public Status3 messageField87;
    public Message88 messageField88;
    public Message89 messageField89;
    public Message90 messageField90;
    public Message91 messageField91;
    public Message92 messageField92;
    public Message93 messageField93;
    public LabelCode messageField94;
    public LabeledRecord messageField95;
    public Message96 messageField96;
    public Message97 messageField97;
    public Message98 messageField98;
    public Message99 messageField99;
    public Message100 messageField100;
    public Message111 messageField111;
    public Message112 messageField112;
    public Count4 messageField113;
    public Message114 messageField114;
    public Message115 messageField115;
    public Message116 messageField116;
    public Message117 messageField117;
    public Counter4 messageField118;
    public Message119 messageField119;
    public Message120 messageField120;
    public Message121 messageField121;
    public Message122 messageField122;
    public Message123 messageField123;
    public Message124 messageField124;
    public Message125 messageField125;
    public Message126 messageField126;
    public Message127 messageField127;
    public EmptyResponse2 messageField128;
    public ScoreRecord messageField129;
    public Message130 messageField130;
    public Message131 messageField131;
    public IndexMessage messageField132;
    public ExtendedRecordMessage messageField133;
    public TimestampMessage messageField134;
    public ContainerMessage4 messageField135;
    public TimestampedNameMessage messageField136;
    /**
     * The highest field number. Its key, 137 * 8 + 2 = 1098, still fits in two varint bytes, as
     * does every key below 16384.
     */
    public TimestampedLabelMessage messageField137;

    /**
     * Goes through reset so a new envelope starts with zeroed scalars, null sub-messages and no
     * cached size. This holds only as long as reset clears every declared field, so a field added
     * to the class has to be added to reset as well.
     */
    public ProtocolEnvelope() {
        reset();
    }

    /**
     * Returns this so calls can be chained, for example reset().mergeFrom(input) to parse into a
     * reused envelope. Calling readFrom without resetting first would keep values from the
     * previous parse for any field the new input leaves out.
     */
    public ProtocolEnvelope reset() {
        // Setting the uint32 fields to zero does not make them absent. writeTo still emits them,
        // now with the value 0.
        uint32Field1 = 0;
        uint32Field2 = 0;
        // For the uint64 fields, 0 is the absent state, so after this line they drop out of the
        // size count and the output.
        uint64Field3 = 0L;
        // Sub-messages are detached here, not cleared in place. An object still referenced
        // elsewhere keeps its contents, and the next readFrom builds a fresh instance instead of
        // merging into the old one.
        messageField4 = null;
        uint64Field5 = 0L;
        privilegeReq = null;
        messageField10 = null;
        messageField11 = null;
        messageField12 = null;
        messageField13 = null;
        messageField14 = null;
        messageField15 = null;
        messageField16 = null;
        messageField17 = null;
        messageField18 = null;
        messageField19 = null;
        messageField20 = null;
        messageField21 = null;
        messageField22 = null;
        messageField23 = null;
        messageField24 = null;
        messageField25 = null;
        messageField26 = null;
        messageField27 = null;
        messageField28 = null;
        messageField29 = null;
        messageField30 = null;
        messageField31 = null;
        messageField32 = null;
        messageField33 = null;
        messageField34 = null;
        messageField35 = null;
        messageField36 = null;
        messageField38 = null;
        messageField39 = null;
        messageField40 = null;
        messageField41 = null;
        messageField43 = null;
        messageField44 = null;
        messageField45 = null;
        messageField46 = null;
        messageField47 = null;
        messageField48 = null;
        messageField49 = null;
        messageField50 = null;
        messageField51 = null;
        messageField52 = null;
        messageField53 = null;
        messageField54 = null;
        messageField55 = null;
        messageField56 = null;
        messageField57 = null;
        messageField58 = null;
        messageField59 = null;
        messageField60 = null;
        messageField61 = null;
        messageField62 = null;
        messageField63 = null;
        messageField64 = null;
        messageField65 = null;
        messageField66 = null;
        messageField67 = null;
        messageField68 = null;
        messageField69 = null;
        messageField70 = null;
        messageField71 = null;
        messageField72 = null;
        messageField73 = null;
        messageField74 = null;
        messageField75 = null;
        messageField76 = null;
        messageField77 = null;
        messageField78 = null;
        messageField79 = null;
        messageField80 = null;
        messageField81 = null;
        messageField82 = null;
        messageField83 = null;
        messageField84 = null;
        messageField85 = null;
        messageField86 = null;
        messageField87 = null;
        messageField88 = null;
        messageField89 = null;
        messageField90 = null;
        messageField91 = null;
        messageField92 = null;
        messageField93 = null;
        messageField94 = null;
        messageField95 = null;
        messageField96 = null;
        messageField97 = null;
        messageField98 = null;
        messageField99 = null;
        messageField100 = null;
        messageField111 = null;
        messageField112 = null;
        messageField113 = null;
        messageField114 = null;
        messageField115 = null;
        messageField116 = null;
        messageField117 = null;
        messageField118 = null;
        messageField119 = null;
        messageField120 = null;
        messageField121 = null;
        messageField122 = null;
        messageField123 = null;
        messageField124 = null;
        messageField125 = null;
        messageField126 = null;
        messageField127 = null;
        messageField128 = null;
        messageField129 = null;
        messageField130 = null;
        messageField131 = null;
        messageField132 = null;
        messageField133 = null;
        messageField134 = null;
        messageField135 = null;
        messageField136 = null;
        // The last field cleared. reset has to cover the same fields the write pass tests;
        // otherwise an envelope that looks cleared could still emit a sub-message left from
        // earlier use.
        messageField137 = null;
        // -1 means no size is cached, so the next getCachedSize recomputes the size instead of
        // returning one from the old contents. Without this, a length prefix written while this
        // envelope is nested in another message could describe the old contents and disagree with
        // the bytes writeTo then emits.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits fields in ascending number. Each field's presence test must match the one in
     * computeSerializedSize exactly. If one side counts a field the other skips, an enclosing
     * message's length prefix disagrees with the emitted bytes, and the reader misframes
     * everything that follows in the stream.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // No zero test here: a 0 is written as key 8 followed by byte 0x00. A negative int stands
        // for an unsigned value at or above 2^31 and is written as five varint bytes.
        output.writeUInt32(1, uint32Field1);
        output.writeUInt32(2, uint32Field2);
        // Presence is decided by the value, not by a separate flag. With uint64Field3 = 300 the
        // output is 0x18 0xAC 0x02, three bytes in all. With 0, nothing is written for field 3.
        if (uint64Field3 != 0) output.writeUInt64(3, uint64Field3);
        // writeMessage emits the key 34, then the sub-message's cached size as a varint, then the
        // body. Because the prefix comes from the cache, the size pass must have run since the
        // Event last changed. toByteArray ensures this by sizing before writing; a direct call to
        // writeTo after an edit does not.
        if (messageField4 != null) output.writeMessage(4, messageField4);
        if (uint64Field5 != 0) output.writeUInt64(5, uint64Field5);
        // Framed the same way as field 4, under key 50. Its body and its cached size come from the
        // class in package proto, so the prefix written here is only as accurate as that class's
        // own size pass.
        if (privilegeReq != null) output.writeMessage(6, privilegeReq);
        if (messageField10 != null) output.writeMessage(10, messageField10);
        if (messageField11 != null) output.writeMessage(11, messageField11);
        if (messageField12 != null) output.writeMessage(12, messageField12);
        if (messageField13 != null) output.writeMessage(13, messageField13);
        if (messageField14 != null) output.writeMessage(14, messageField14);
        if (messageField15 != null) output.writeMessage(15, messageField15);
        if (messageField16 != null) output.writeMessage(16, messageField16);
        if (messageField17 != null) output.writeMessage(17, messageField17);
        if (messageField18 != null) output.writeMessage(18, messageField18);
        if (messageField19 != null) output.writeMessage(19, messageField19);
        if (messageField20 != null) output.writeMessage(20, messageField20);
        if (messageField21 != null) output.writeMessage(21, messageField21);
        if (messageField22 != null) output.writeMessage(22, messageField22);
        if (messageField23 != null) output.writeMessage(23, messageField23);
        if (messageField24 != null) output.writeMessage(24, messageField24);
        if (messageField25 != null) output.writeMessage(25, messageField25);
        if (messageField26 != null) output.writeMessage(26, messageField26);
        if (messageField27 != null) output.writeMessage(27, messageField27);
        if (messageField28 != null) output.writeMessage(28, messageField28);
        if (messageField29 != null) output.writeMessage(29, messageField29);
        if (messageField30 != null) output.writeMessage(30, messageField30);
        if (messageField31 != null) output.writeMessage(31, messageField31);
        if (messageField32 != null) output.writeMessage(32, messageField32);
        if (messageField33 != null) output.writeMessage(33, messageField33);
        if (messageField34 != null) output.writeMessage(34, messageField34);
        if (messageField35 != null) output.writeMessage(35, messageField35);
        if (messageField36 != null) output.writeMessage(36, messageField36);
        if (messageField38 != null) output.writeMessage(38, messageField38);
        if (messageField39 != null) output.writeMessage(39, messageField39);
        if (messageField40 != null) output.writeMessage(40, messageField40);
        if (messageField41 != null) output.writeMessage(41, messageField41);
        if (messageField43 != null) output.writeMessage(43, messageField43);
        if (messageField44 != null) output.writeMessage(44, messageField44);
        if (messageField45 != null) output.writeMessage(45, messageField45);
        if (messageField46 != null) output.writeMessage(46, messageField46);
        if (messageField47 != null) output.writeMessage(47, messageField47);
        if (messageField48 != null) output.writeMessage(48, messageField48);
        if (messageField49 != null) output.writeMessage(49, messageField49);
        if (messageField50 != null) output.writeMessage(50, messageField50);
        if (messageField51 != null) output.writeMessage(51, messageField51);
        if (messageField52 != null) output.writeMessage(52, messageField52);
        if (messageField53 != null) output.writeMessage(53, messageField53);
        if (messageField54 != null) output.writeMessage(54, messageField54);
        if (messageField55 != null) output.writeMessage(55, messageField55);
        if (messageField56 != null) output.writeMessage(56, messageField56);
        if (messageField57 != null) output.writeMessage(57, messageField57);
        if (messageField58 != null) output.writeMessage(58, messageField58);
        if (messageField59 != null) output.writeMessage(59, messageField59);
        if (messageField60 != null) output.writeMessage(60, messageField60);
        if (messageField61 != null) output.writeMessage(61, messageField61);
        if (messageField62 != null) output.writeMessage(62, messageField62);
        if (messageField63 != null) output.writeMessage(63, messageField63);
        if (messageField64 != null) output.writeMessage(64, messageField64);
        if (messageField65 != null) output.writeMessage(65, messageField65);
        if (messageField66 != null) output.writeMessage(66, messageField66);
        if (messageField67 != null) output.writeMessage(67, messageField67);
        if (messageField68 != null) output.writeMessage(68, messageField68);
        if (messageField69 != null) output.writeMessage(69, messageField69);
        if (messageField70 != null) output.writeMessage(70, messageField70);
        if (messageField71 != null) output.writeMessage(71, messageField71);
        if (messageField72 != null) output.writeMessage(72, messageField72);
        if (messageField73 != null) output.writeMessage(73, messageField73);
        if (messageField74 != null) output.writeMessage(74, messageField74);
        if (messageField75 != null) output.writeMessage(75, messageField75);
        if (messageField76 != null) output.writeMessage(76, messageField76);
        if (messageField77 != null) output.writeMessage(77, messageField77);
        if (messageField78 != null) output.writeMessage(78, messageField78);
        if (messageField79 != null) output.writeMessage(79, messageField79);
        if (messageField80 != null) output.writeMessage(80, messageField80);
        if (messageField81 != null) output.writeMessage(81, messageField81);
        if (messageField82 != null) output.writeMessage(82, messageField82);
        if (messageField83 != null) output.writeMessage(83, messageField83);
        if (messageField84 != null) output.writeMessage(84, messageField84);
        if (messageField85 != null) output.writeMessage(85, messageField85);
        if (messageField86 != null) output.writeMessage(86, messageField86);
        if (messageField87 != null) output.writeMessage(87, messageField87);
        if (messageField88 != null) output.writeMessage(88, messageField88);
        if (messageField89 != null) output.writeMessage(89, messageField89);
        if (messageField90 != null) output.writeMessage(90, messageField90);
        if (messageField91 != null) output.writeMessage(91, messageField91);
        if (messageField92 != null) output.writeMessage(92, messageField92);
        if (messageField93 != null) output.writeMessage(93, messageField93);
        if (messageField94 != null) output.writeMessage(94, messageField94);
        if (messageField95 != null) output.writeMessage(95, messageField95);
        if (messageField96 != null) output.writeMessage(96, messageField96);
        if (messageField97 != null) output.writeMessage(97, messageField97);
        if (messageField98 != null) output.writeMessage(98, messageField98);
        if (messageField99 != null) output.writeMessage(99, messageField99);
        if (messageField100 != null) output.writeMessage(100, messageField100);
        if (messageField111 != null) output.writeMessage(111, messageField111);
        if (messageField112 != null) output.writeMessage(112, messageField112);
        if (messageField113 != null) output.writeMessage(113, messageField113);
        if (messageField114 != null) output.writeMessage(114, messageField114);
        if (messageField115 != null) output.writeMessage(115, messageField115);
        if (messageField116 != null) output.writeMessage(116, messageField116);
        if (messageField117 != null) output.writeMessage(117, messageField117);
        if (messageField118 != null) output.writeMessage(118, messageField118);
        if (messageField119 != null) output.writeMessage(119, messageField119);
        if (messageField120 != null) output.writeMessage(120, messageField120);
        if (messageField121 != null) output.writeMessage(121, messageField121);
        if (messageField122 != null) output.writeMessage(122, messageField122);
        if (messageField123 != null) output.writeMessage(123, messageField123);
        if (messageField124 != null) output.writeMessage(124, messageField124);
        if (messageField125 != null) output.writeMessage(125, messageField125);
        if (messageField126 != null) output.writeMessage(126, messageField126);
        if (messageField127 != null) output.writeMessage(127, messageField127);
        if (messageField128 != null) output.writeMessage(128, messageField128);
        if (messageField129 != null) output.writeMessage(129, messageField129);
        if (messageField130 != null) output.writeMessage(130, messageField130);
        if (messageField131 != null) output.writeMessage(131, messageField131);
        if (messageField132 != null) output.writeMessage(132, messageField132);
        if (messageField133 != null) output.writeMessage(133, messageField133);
        if (messageField134 != null) output.writeMessage(134, messageField134);
        if (messageField135 != null) output.writeMessage(135, messageField135);
        if (messageField136 != null) output.writeMessage(136, messageField136);
        // Field 137 is written last, so the ascending order holds to the end. readFrom does not
        // depend on this order, but computeSerializedSize lists the same fields in the same
        // sequence, which makes the two passes easy to compare line by line.
        if (messageField137 != null) output.writeMessage(137, messageField137);
        // The base MessageNano.writeTo writes nothing, so this call adds no bytes. It pairs with
        // the super call that starts computeSerializedSize, which keeps the two passes symmetric.
        super.writeTo(output);
    }

    /**
     * Called through the base getSerializedSize, which stores the result in cachedSize. Each
     * computeMessageSize call below runs getSerializedSize on its sub-message. So one size pass on
     * the top message refreshes the cached sizes through the whole tree before writeTo reads them
     * as prefixes.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base contribution, which is 0 for MessageNano.
        int size = super.computeSerializedSize();
        // computeUInt32Size is the key bytes plus the value's varint bytes: 1 + 1 = 2 for 0, 1 + 2
        // = 3 for 300, and 1 + 5 = 6 for a negative int.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, uint32Field1);
        size += CodedOutputByteBufferNano.computeUInt32Size(2, uint32Field2);
        // Counted under the same non-zero test writeTo uses. A value of 300 gives 1 + 2 = 3,
        // matching the three bytes written, and a negative long gives 1 + 10 = 11.
        if (uint64Field3 != 0) size += CodedOutputByteBufferNano.computeUInt64Size(3, uint64Field3);
        // computeMessageSize adds the key bytes, the varint length of the body size, and the body
        // itself. A 5-byte Event body costs 1 + 1 + 5 = 7. A 200-byte body needs a two-byte length
        // varint, so it costs 1 + 2 + 200 = 203.
        if (messageField4 != null) size += CodedOutputByteBufferNano.computeMessageSize(4, messageField4);
        if (uint64Field5 != 0) size += CodedOutputByteBufferNano.computeUInt64Size(5, uint64Field5);
        // The body size comes from the class in package proto; whatever it reports becomes the
        // length prefix that writeTo later emits at key 50.
        if (privilegeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(6, privilegeReq);
        if (messageField10 != null) size += CodedOutputByteBufferNano.computeMessageSize(10, messageField10);
        if (messageField11 != null) size += CodedOutputByteBufferNano.computeMessageSize(11, messageField11);
        if (messageField12 != null) size += CodedOutputByteBufferNano.computeMessageSize(12, messageField12);
        if (messageField13 != null) size += CodedOutputByteBufferNano.computeMessageSize(13, messageField13);
        if (messageField14 != null) size += CodedOutputByteBufferNano.computeMessageSize(14, messageField14);
        if (messageField15 != null) size += CodedOutputByteBufferNano.computeMessageSize(15, messageField15);
        // From field 16 on, the key takes two bytes, so the same 5-byte body costs 2 + 1 + 5 = 8
        // here.
        if (messageField16 != null) size += CodedOutputByteBufferNano.computeMessageSize(16, messageField16);
        if (messageField17 != null) size += CodedOutputByteBufferNano.computeMessageSize(17, messageField17);
        if (messageField18 != null) size += CodedOutputByteBufferNano.computeMessageSize(18, messageField18);
        if (messageField19 != null) size += CodedOutputByteBufferNano.computeMessageSize(19, messageField19);
        if (messageField20 != null) size += CodedOutputByteBufferNano.computeMessageSize(20, messageField20);
        if (messageField21 != null) size += CodedOutputByteBufferNano.computeMessageSize(21, messageField21);
        if (messageField22 != null) size += CodedOutputByteBufferNano.computeMessageSize(22, messageField22);
        if (messageField23 != null) size += CodedOutputByteBufferNano.computeMessageSize(23, messageField23);
        if (messageField24 != null) size += CodedOutputByteBufferNano.computeMessageSize(24, messageField24);
        if (messageField25 != null) size += CodedOutputByteBufferNano.computeMessageSize(25, messageField25);
        if (messageField26 != null) size += CodedOutputByteBufferNano.computeMessageSize(26, messageField26);
        if (messageField27 != null) size += CodedOutputByteBufferNano.computeMessageSize(27, messageField27);
        if (messageField28 != null) size += CodedOutputByteBufferNano.computeMessageSize(28, messageField28);
        if (messageField29 != null) size += CodedOutputByteBufferNano.computeMessageSize(29, messageField29);
        if (messageField30 != null) size += CodedOutputByteBufferNano.computeMessageSize(30, messageField30);
        if (messageField31 != null) size += CodedOutputByteBufferNano.computeMessageSize(31, messageField31);
        if (messageField32 != null) size += CodedOutputByteBufferNano.computeMessageSize(32, messageField32);
        if (messageField33 != null) size += CodedOutputByteBufferNano.computeMessageSize(33, messageField33);
        if (messageField34 != null) size += CodedOutputByteBufferNano.computeMessageSize(34, messageField34);
        if (messageField35 != null) size += CodedOutputByteBufferNano.computeMessageSize(35, messageField35);
        if (messageField36 != null) size += CodedOutputByteBufferNano.computeMessageSize(36, messageField36);
        if (messageField38 != null) size += CodedOutputByteBufferNano.computeMessageSize(38, messageField38);
        if (messageField39 != null) size += CodedOutputByteBufferNano.computeMessageSize(39, messageField39);
        if (messageField40 != null) size += CodedOutputByteBufferNano.computeMessageSize(40, messageField40);
        if (messageField41 != null) size += CodedOutputByteBufferNano.computeMessageSize(41, messageField41);
        if (messageField43 != null) size += CodedOutputByteBufferNano.computeMessageSize(43, messageField43);
        if (messageField44 != null) size += CodedOutputByteBufferNano.computeMessageSize(44, messageField44);
        if (messageField45 != null) size += CodedOutputByteBufferNano.computeMessageSize(45, messageField45);
        if (messageField46 != null) size += CodedOutputByteBufferNano.computeMessageSize(46, messageField46);
        if (messageField47 != null) size += CodedOutputByteBufferNano.computeMessageSize(47, messageField47);
        if (messageField48 != null) size += CodedOutputByteBufferNano.computeMessageSize(48, messageField48);
        if (messageField49 != null) size += CodedOutputByteBufferNano.computeMessageSize(49, messageField49);
        if (messageField50 != null) size += CodedOutputByteBufferNano.computeMessageSize(50, messageField50);
        if (messageField51 != null) size += CodedOutputByteBufferNano.computeMessageSize(51, messageField51);
        if (messageField52 != null) size += CodedOutputByteBufferNano.computeMessageSize(52, messageField52);
        if (messageField53 != null) size += CodedOutputByteBufferNano.computeMessageSize(53, messageField53);
        if (messageField54 != null) size += CodedOutputByteBufferNano.computeMessageSize(54, messageField54);
        if (messageField55 != null) size += CodedOutputByteBufferNano.computeMessageSize(55, messageField55);
        if (messageField56 != null) size += CodedOutputByteBufferNano.computeMessageSize(56, messageField56);
        if (messageField57 != null) size += CodedOutputByteBufferNano.computeMessageSize(57, messageField57);
        if (messageField58 != null) size += CodedOutputByteBufferNano.computeMessageSize(58, messageField58);
        if (messageField59 != null) size += CodedOutputByteBufferNano.computeMessageSize(59, messageField59);
        if (messageField60 != null) size += CodedOutputByteBufferNano.computeMessageSize(60, messageField60);
        if (messageField61 != null) size += CodedOutputByteBufferNano.computeMessageSize(61, messageField61);
        if (messageField62 != null) size += CodedOutputByteBufferNano.computeMessageSize(62, messageField62);
        if (messageField63 != null) size += CodedOutputByteBufferNano.computeMessageSize(63, messageField63);
        if (messageField64 != null) size += CodedOutputByteBufferNano.computeMessageSize(64, messageField64);
        if (messageField65 != null) size += CodedOutputByteBufferNano.computeMessageSize(65, messageField65);
        if (messageField66 != null) size += CodedOutputByteBufferNano.computeMessageSize(66, messageField66);
        if (messageField67 != null) size += CodedOutputByteBufferNano.computeMessageSize(67, messageField67);
        if (messageField68 != null) size += CodedOutputByteBufferNano.computeMessageSize(68, messageField68);
        if (messageField69 != null) size += CodedOutputByteBufferNano.computeMessageSize(69, messageField69);
        if (messageField70 != null) size += CodedOutputByteBufferNano.computeMessageSize(70, messageField70);
        if (messageField71 != null) size += CodedOutputByteBufferNano.computeMessageSize(71, messageField71);
        if (messageField72 != null) size += CodedOutputByteBufferNano.computeMessageSize(72, messageField72);
        if (messageField73 != null) size += CodedOutputByteBufferNano.computeMessageSize(73, messageField73);
        if (messageField74 != null) size += CodedOutputByteBufferNano.computeMessageSize(74, messageField74);
        if (messageField75 != null) size += CodedOutputByteBufferNano.computeMessageSize(75, messageField75);
        if (messageField76 != null) size += CodedOutputByteBufferNano.computeMessageSize(76, messageField76);
        if (messageField77 != null) size += CodedOutputByteBufferNano.computeMessageSize(77, messageField77);
        if (messageField78 != null) size += CodedOutputByteBufferNano.computeMessageSize(78, messageField78);
        if (messageField79 != null) size += CodedOutputByteBufferNano.computeMessageSize(79, messageField79);
        if (messageField80 != null) size += CodedOutputByteBufferNano.computeMessageSize(80, messageField80);
        if (messageField81 != null) size += CodedOutputByteBufferNano.computeMessageSize(81, messageField81);
        if (messageField82 != null) size += CodedOutputByteBufferNano.computeMessageSize(82, messageField82);
        if (messageField83 != null) size += CodedOutputByteBufferNano.computeMessageSize(83, messageField83);
        if (messageField84 != null) size += CodedOutputByteBufferNano.computeMessageSize(84, messageField84);
        if (messageField85 != null) size += CodedOutputByteBufferNano.computeMessageSize(85, messageField85);
        if (messageField86 != null) size += CodedOutputByteBufferNano.computeMessageSize(86, messageField86);
        if (messageField87 != null) size += CodedOutputByteBufferNano.computeMessageSize(87, messageField87);
        if (messageField88 != null) size += CodedOutputByteBufferNano.computeMessageSize(88, messageField88);
        if (messageField89 != null) size += CodedOutputByteBufferNano.computeMessageSize(89, messageField89);
        if (messageField90 != null) size += CodedOutputByteBufferNano.computeMessageSize(90, messageField90);
        if (messageField91 != null) size += CodedOutputByteBufferNano.computeMessageSize(91, messageField91);
        if (messageField92 != null) size += CodedOutputByteBufferNano.computeMessageSize(92, messageField92);
        if (messageField93 != null) size += CodedOutputByteBufferNano.computeMessageSize(93, messageField93);
        if (messageField94 != null) size += CodedOutputByteBufferNano.computeMessageSize(94, messageField94);
        if (messageField95 != null) size += CodedOutputByteBufferNano.computeMessageSize(95, messageField95);
        if (messageField96 != null) size += CodedOutputByteBufferNano.computeMessageSize(96, messageField96);
        if (messageField97 != null) size += CodedOutputByteBufferNano.computeMessageSize(97, messageField97);
        if (messageField98 != null) size += CodedOutputByteBufferNano.computeMessageSize(98, messageField98);
        if (messageField99 != null) size += CodedOutputByteBufferNano.computeMessageSize(99, messageField99);
        if (messageField100 != null) size += CodedOutputByteBufferNano.computeMessageSize(100, messageField100);
        if (messageField111 != null) size += CodedOutputByteBufferNano.computeMessageSize(111, messageField111);
        if (messageField112 != null) size += CodedOutputByteBufferNano.computeMessageSize(112, messageField112);
        if (messageField113 != null) size += CodedOutputByteBufferNano.computeMessageSize(113, messageField113);
        if (messageField114 != null) size += CodedOutputByteBufferNano.computeMessageSize(114, messageField114);
        if (messageField115 != null) size += CodedOutputByteBufferNano.computeMessageSize(115, messageField115);
        if (messageField116 != null) size += CodedOutputByteBufferNano.computeMessageSize(116, messageField116);
        if (messageField117 != null) size += CodedOutputByteBufferNano.computeMessageSize(117, messageField117);
        if (messageField118 != null) size += CodedOutputByteBufferNano.computeMessageSize(118, messageField118);
        if (messageField119 != null) size += CodedOutputByteBufferNano.computeMessageSize(119, messageField119);
        if (messageField120 != null) size += CodedOutputByteBufferNano.computeMessageSize(120, messageField120);
        if (messageField121 != null) size += CodedOutputByteBufferNano.computeMessageSize(121, messageField121);
        if (messageField122 != null) size += CodedOutputByteBufferNano.computeMessageSize(122, messageField122);
        if (messageField123 != null) size += CodedOutputByteBufferNano.computeMessageSize(123, messageField123);
        if (messageField124 != null) size += CodedOutputByteBufferNano.computeMessageSize(124, messageField124);
        if (messageField125 != null) size += CodedOutputByteBufferNano.computeMessageSize(125, messageField125);
        if (messageField126 != null) size += CodedOutputByteBufferNano.computeMessageSize(126, messageField126);
        if (messageField127 != null) size += CodedOutputByteBufferNano.computeMessageSize(127, messageField127);
        if (messageField128 != null) size += CodedOutputByteBufferNano.computeMessageSize(128, messageField128);
        if (messageField129 != null) size += CodedOutputByteBufferNano.computeMessageSize(129, messageField129);
        if (messageField130 != null) size += CodedOutputByteBufferNano.computeMessageSize(130, messageField130);
        if (messageField131 != null) size += CodedOutputByteBufferNano.computeMessageSize(131, messageField131);
        if (messageField132 != null) size += CodedOutputByteBufferNano.computeMessageSize(132, messageField132);
        if (messageField133 != null) size += CodedOutputByteBufferNano.computeMessageSize(133, messageField133);
        if (messageField134 != null) size += CodedOutputByteBufferNano.computeMessageSize(134, messageField134);
        if (messageField135 != null) size += CodedOutputByteBufferNano.computeMessageSize(135, messageField135);
        if (messageField136 != null) size += CodedOutputByteBufferNano.computeMessageSize(136, messageField136);
        // The last term. A field numbered above 137 needs a line here, a matching line in writeTo,
        // a case in readFrom and a clear in reset, or the passes fall out of step.
        if (messageField137 != null) size += CodedOutputByteBufferNano.computeMessageSize(137, messageField137);
        // The caller, getSerializedSize, caches this value; this method does not set cachedSize
        // itself.
        return size;
    }

    /**
     * Merges the input into the current state and never clears first, so fields the input leaves
     * out keep their earlier values. Scalar keys overwrite: two key-8 entries leave the later
     * value. Fields may arrive in any order, because each loop pass handles one key on its own.
     */
    public ProtocolEnvelope readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        for (;;) {
            // The key is the field number shifted left three bits plus the wire type, so each case
            // checks both at once. For example, 34 = 4 * 8 + 2 is field 4 with the
            // length-delimited type.
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of the data. That includes the end of the length
                // limit set when this envelope is read as a sub-message, so parsing stops at the
                // envelope's own last byte.
                case 0:
                    return this;
                // 8 = 1 * 8 + 0 is field 1 as a varint. Field 1 sent under another wire type, such
                // as key 10, matches no case, so the default branch skips it and uint32Field1
                // keeps its value.
                case 8:
                    // A received 0 is stored and written back on the next writeTo, since this
                    // field has no zero test.
                    uint32Field1 = input.readUInt32();
                    continue;
                case 16:
                    uint32Field2 = input.readUInt32();
                    continue;
                case 24:
                    // A received 0 is stored but left out of the next write, so a round trip can
                    // shrink the output: key 24 with value 0 takes two bytes in and none out.
                    uint64Field3 = input.readUInt64();
                    continue;
                case 34:
                    // Allocated on first sight only. A later key 34 finds the object already
                    // present and merges into it instead of replacing it.
                    if (messageField4 == null) messageField4 = new Event();
                    // readMessage reads the length varint, limits input to that many bytes, calls
                    // the Event's mergeFrom and then restores the limit. The library throws if the
                    // length runs past the available bytes, if nesting goes too deep, or if the
                    // sub-message ends on an end-group key.
                    input.readMessage(messageField4);
                    continue;
                case 40:
                    uint64Field5 = input.readUInt64();
                    continue;
                case 50:
                    // The type is named with its package, proto, which differs from this class's
                    // package app.proto. The key is 50 = 6 * 8 + 2.
                    if (privilegeReq == null) privilegeReq = new proto.PrivilegeReq();
                    input.readMessage(privilegeReq);
                    continue;
                case 82:
                    // The next case after 50 is 82 = 10 * 8 + 2. A key in between, such as 58 for
                    // field 7 as length-delimited, falls to the default branch.
                    if (messageField10 == null) messageField10 = new Message10();
                    input.readMessage(messageField10);
                    continue;
                case 90:
                    if (messageField11 == null) messageField11 = new Response2();
                    input.readMessage(messageField11);
                    continue;
                case 98:
                    if (messageField12 == null) messageField12 = new EmptyMessage13();
                    input.readMessage(messageField12);
                    continue;
                case 106:
                    if (messageField13 == null) messageField13 = new ContainerMessage5();
                    input.readMessage(messageField13);
                    continue;
                case 114:
                    if (messageField14 == null) messageField14 = new Message14();
                    input.readMessage(messageField14);
                    continue;
                case 122:
                    if (messageField15 == null) messageField15 = new Message15();
                    input.readMessage(messageField15);
                    continue;
                // 130 is the first key that needs two varint bytes, 0x82 0x01. readTag decodes
                // them into one int, so the cases compare decoded values rather than raw bytes.
                case 130:
                    if (messageField16 == null) messageField16 = new Message16();
                    input.readMessage(messageField16);
                    continue;
                case 138:
                    if (messageField17 == null) messageField17 = new Message17();
                    input.readMessage(messageField17);
                    continue;
                case 146:
                    if (messageField18 == null) messageField18 = new EmptyRequest2();
                    input.readMessage(messageField18);
                    continue;
                case 154:
                    if (messageField19 == null) messageField19 = new CounterSet();
                    input.readMessage(messageField19);
                    continue;
                case 162:
                    if (messageField20 == null) messageField20 = new Message20();
                    input.readMessage(messageField20);
                    continue;
                case 170:
                    if (messageField21 == null) messageField21 = new Message21();
                    input.readMessage(messageField21);
                    continue;
                case 178:
                    if (messageField22 == null) messageField22 = new Message22();
                    input.readMessage(messageField22);
                    continue;
                case 186:
                    if (messageField23 == null) messageField23 = new Message23();
                    input.readMessage(messageField23);
                    continue;
                case 194:
                    if (messageField24 == null) messageField24 = new EmptyAck();
                    input.readMessage(messageField24);
                    continue;
                case 202:
                    if (messageField25 == null) messageField25 = new CompositeRecord();
                    input.readMessage(messageField25);
                    continue;
                case 210:
                    if (messageField26 == null) messageField26 = new EmptyNotice();
                    input.readMessage(messageField26);
                    continue;
                case 218:
                    if (messageField27 == null) messageField27 = new EntryList3();
                    input.readMessage(messageField27);
                    continue;
                case 226:
                    if (messageField28 == null) messageField28 = new UInt32Message();
                    input.readMessage(messageField28);
                    continue;
                case 234:
                    if (messageField29 == null) messageField29 = new Message29();
                    input.readMessage(messageField29);
                    continue;
                case 242:
                    if (messageField30 == null) messageField30 = new Message30();
                    input.readMessage(messageField30);
                    continue;
                case 250:
                    if (messageField31 == null) messageField31 = new Message31();
                    input.readMessage(messageField31);
                    continue;
                case 258:
                    if (messageField32 == null) messageField32 = new Message32();
                    input.readMessage(messageField32);
                    continue;
                case 266:
                    if (messageField33 == null) messageField33 = new Message33();
                    input.readMessage(messageField33);
                    continue;
                case 274:
                    if (messageField34 == null) messageField34 = new Message34();
                    input.readMessage(messageField34);
                    continue;
                case 282:
                    if (messageField35 == null) messageField35 = new RecordHeader();
                    input.readMessage(messageField35);
                    continue;
                case 290:
                    if (messageField36 == null) messageField36 = new Message36();
                    input.readMessage(messageField36);
                    continue;
                case 306:
                    if (messageField38 == null) messageField38 = new Message38();
                    input.readMessage(messageField38);
                    continue;
                case 314:
                    if (messageField39 == null) messageField39 = new Message39();
                    input.readMessage(messageField39);
                    continue;
                case 322:
                    if (messageField40 == null) messageField40 = new Message40();
                    input.readMessage(messageField40);
                    continue;
                case 330:
                    if (messageField41 == null) messageField41 = new TypedCodeMessage();
                    input.readMessage(messageField41);
                    continue;
                case 346:
                    if (messageField43 == null) messageField43 = new LongValue2();
                    input.readMessage(messageField43);
                    continue;
                case 354:
                    if (messageField44 == null) messageField44 = new Message44();
                    input.readMessage(messageField44);
                    continue;
                case 362:
                    if (messageField45 == null) messageField45 = new Message45();
                    input.readMessage(messageField45);
                    continue;
                case 370:
                    if (messageField46 == null) messageField46 = new Message46();
                    input.readMessage(messageField46);
                    continue;
                case 378:
                    if (messageField47 == null) messageField47 = new Message47();
                    input.readMessage(messageField47);
                    continue;
                case 386:
                    if (messageField48 == null) messageField48 = new Message48();
                    input.readMessage(messageField48);
                    continue;
                case 394:
                    if (messageField49 == null) messageField49 = new EmptyResponse4();
                    input.readMessage(messageField49);
                    continue;
                case 402:
                    if (messageField50 == null) messageField50 = new NamedInfo();
                    input.readMessage(messageField50);
                    continue;
                case 410:
                    if (messageField51 == null) messageField51 = new EmptyMessage17();
                    input.readMessage(messageField51);
                    continue;
                case 418:
                    if (messageField52 == null) messageField52 = new Message52();
                    input.readMessage(messageField52);
                    continue;
                case 426:
                    if (messageField53 == null) messageField53 = new Message53();
                    input.readMessage(messageField53);
                    continue;
                case 434:
                    if (messageField54 == null) messageField54 = new Message54();
                    input.readMessage(messageField54);
                    continue;
                case 442:
                    if (messageField55 == null) messageField55 = new Message55();
                    input.readMessage(messageField55);
                    continue;
                case 450:
                    if (messageField56 == null) messageField56 = new Message56();
                    input.readMessage(messageField56);
                    continue;
                case 458:
                    if (messageField57 == null) messageField57 = new Message57();
                    input.readMessage(messageField57);
                    continue;
                case 466:
                    if (messageField58 == null) messageField58 = new Bundle5();
                    input.readMessage(messageField58);
                    continue;
                case 474:
                    if (messageField59 == null) messageField59 = new Message59();
                    input.readMessage(messageField59);
                    continue;
                case 482:
                    if (messageField60 == null) messageField60 = new Message60();
                    input.readMessage(messageField60);
                    continue;
                case 490:
                    if (messageField61 == null) messageField61 = new Message61();
                    input.readMessage(messageField61);
                    continue;
                case 498:
                    if (messageField62 == null) messageField62 = new Message62();
                    input.readMessage(messageField62);
                    continue;
                case 506:
                    if (messageField63 == null) messageField63 = new Message63();
                    input.readMessage(messageField63);
                    continue;
                case 514:
                    if (messageField64 == null) messageField64 = new Message64();
                    input.readMessage(messageField64);
                    continue;
                case 522:
                    if (messageField65 == null) messageField65 = new Message65();
                    input.readMessage(messageField65);
                    continue;
                case 530:
                    if (messageField66 == null) messageField66 = new Message66();
                    input.readMessage(messageField66);
                    continue;
                case 538:
                    if (messageField67 == null) messageField67 = new Message67();
                    input.readMessage(messageField67);
                    continue;
                case 546:
                    if (messageField68 == null) messageField68 = new Message68();
                    input.readMessage(messageField68);
                    continue;
                case 554:
                    if (messageField69 == null) messageField69 = new Message69();
                    input.readMessage(messageField69);
                    continue;
                case 562:
                    if (messageField70 == null) messageField70 = new Message70();
                    input.readMessage(messageField70);
                    continue;
                case 570:
                    if (messageField71 == null) messageField71 = new Message71();
                    input.readMessage(messageField71);
                    continue;
                case 578:
                    if (messageField72 == null) messageField72 = new Message72();
                    input.readMessage(messageField72);
                    continue;
                case 586:
                    if (messageField73 == null) messageField73 = new Message73();
                    input.readMessage(messageField73);
                    continue;
                case 594:
                    if (messageField74 == null) messageField74 = new MessageWithInt64s();
                    input.readMessage(messageField74);
                    continue;
                case 602:
                    if (messageField75 == null) messageField75 = new EmptyEvent();
                    input.readMessage(messageField75);
                    continue;
                case 610:
                    if (messageField76 == null) messageField76 = new ItemList2();
                    input.readMessage(messageField76);
                    continue;
                case 618:
                    if (messageField77 == null) messageField77 = new Message77();
                    input.readMessage(messageField77);
                    continue;
                case 626:
                    if (messageField78 == null) messageField78 = new Message78();
                    input.readMessage(messageField78);
                    continue;
                case 634:
                    if (messageField79 == null) messageField79 = new Message79();
                    input.readMessage(messageField79);
                    continue;
                case 642:
                    if (messageField80 == null) messageField80 = new Int64Array();
                    input.readMessage(messageField80);
                    continue;
                case 650:
                    if (messageField81 == null) messageField81 = new MessageList();
                    input.readMessage(messageField81);
                    continue;
                case 658:
                    if (messageField82 == null) messageField82 = new Message82();
                    input.readMessage(messageField82);
                    continue;
                case 666:
                    if (messageField83 == null) messageField83 = new Range5();
                    input.readMessage(messageField83);
                    continue;
                case 674:
                    if (messageField84 == null) messageField84 = new Message84();
                    input.readMessage(messageField84);
                    continue;
                case 682:
                    if (messageField85 == null) messageField85 = new Message85();
                    input.readMessage(messageField85);
                    continue;
                case 690:
                    if (messageField86 == null) messageField86 = new Message86();
                    input.readMessage(messageField86);
                    continue;
                case 698:
                    if (messageField87 == null) messageField87 = new Status3();
                    input.readMessage(messageField87);
                    continue;
                case 706:
                    if (messageField88 == null) messageField88 = new Message88();
                    input.readMessage(messageField88);
                    continue;
                case 714:
                    if (messageField89 == null) messageField89 = new Message89();
                    input.readMessage(messageField89);
                    continue;
                case 722:
                    if (messageField90 == null) messageField90 = new Message90();
                    input.readMessage(messageField90);
                    continue;
                case 730:
                    if (messageField91 == null) messageField91 = new Message91();
                    input.readMessage(messageField91);
                    continue;
                case 738:
                    if (messageField92 == null) messageField92 = new Message92();
                    input.readMessage(messageField92);
                    continue;
                case 746:
                    if (messageField93 == null) messageField93 = new Message93();
                    input.readMessage(messageField93);
                    continue;
                case 754:
                    if (messageField94 == null) messageField94 = new LabelCode();
                    input.readMessage(messageField94);
                    continue;
                case 762:
                    if (messageField95 == null) messageField95 = new LabeledRecord();
                    input.readMessage(messageField95);
                    continue;
                case 770:
                    if (messageField96 == null) messageField96 = new Message96();
                    input.readMessage(messageField96);
                    continue;
                case 778:
                    if (messageField97 == null) messageField97 = new Message97();
                    input.readMessage(messageField97);
                    continue;
                case 786:
                    if (messageField98 == null) messageField98 = new Message98();
                    input.readMessage(messageField98);
                    continue;
                case 794:
                    if (messageField99 == null) messageField99 = new Message99();
                    input.readMessage(messageField99);
                    continue;
                case 802:
                    if (messageField100 == null) messageField100 = new Message100();
                    input.readMessage(messageField100);
                    continue;
                case 890:
                    if (messageField111 == null) messageField111 = new Message111();
                    input.readMessage(messageField111);
                    continue;
                case 898:
                    if (messageField112 == null) messageField112 = new Message112();
                    input.readMessage(messageField112);
                    continue;
                case 906:
                    if (messageField113 == null) messageField113 = new Count4();
                    input.readMessage(messageField113);
                    continue;
                case 914:
                    if (messageField114 == null) messageField114 = new Message114();
                    input.readMessage(messageField114);
                    continue;
                case 922:
                    if (messageField115 == null) messageField115 = new Message115();
                    input.readMessage(messageField115);
                    continue;
                case 930:
                    if (messageField116 == null) messageField116 = new Message116();
                    input.readMessage(messageField116);
                    continue;
                case 938:
                    if (messageField117 == null) messageField117 = new Message117();
                    input.readMessage(messageField117);
                    continue;
                case 946:
                    if (messageField118 == null) messageField118 = new Counter4();
                    input.readMessage(messageField118);
                    continue;
                case 954:
                    if (messageField119 == null) messageField119 = new Message119();
                    input.readMessage(messageField119);
                    continue;
                case 962:
                    if (messageField120 == null) messageField120 = new Message120();
                    input.readMessage(messageField120);
                    continue;
                case 970:
                    if (messageField121 == null) messageField121 = new Message121();
                    input.readMessage(messageField121);
                    continue;
                case 978:
                    if (messageField122 == null) messageField122 = new Message122();
                    input.readMessage(messageField122);
                    continue;
                case 986:
                    if (messageField123 == null) messageField123 = new Message123();
                    input.readMessage(messageField123);
                    continue;
                case 994:
                    if (messageField124 == null) messageField124 = new Message124();
                    input.readMessage(messageField124);
                    continue;
                case 1002:
                    if (messageField125 == null) messageField125 = new Message125();
                    input.readMessage(messageField125);
                    continue;
                case 1010:
                    if (messageField126 == null) messageField126 = new Message126();
                    input.readMessage(messageField126);
                    continue;
                case 1018:
                    if (messageField127 == null) messageField127 = new Message127();
                    input.readMessage(messageField127);
                    continue;
                case 1026:
                    if (messageField128 == null) messageField128 = new EmptyResponse2();
                    input.readMessage(messageField128);
                    continue;
                case 1034:
                    if (messageField129 == null) messageField129 = new ScoreRecord();
                    input.readMessage(messageField129);
                    continue;
                case 1042:
                    if (messageField130 == null) messageField130 = new Message130();
                    input.readMessage(messageField130);
                    continue;
                case 1050:
                    if (messageField131 == null) messageField131 = new Message131();
                    input.readMessage(messageField131);
                    continue;
                case 1058:
                    if (messageField132 == null) messageField132 = new IndexMessage();
                    input.readMessage(messageField132);
                    continue;
                case 1066:
                    if (messageField133 == null) messageField133 = new ExtendedRecordMessage();
                    input.readMessage(messageField133);
                    continue;
                case 1074:
                    if (messageField134 == null) messageField134 = new TimestampMessage();
                    input.readMessage(messageField134);
                    continue;
                case 1082:
                    if (messageField135 == null) messageField135 = new ContainerMessage4();
                    input.readMessage(messageField135);
                    continue;
                case 1090:
                    if (messageField136 == null) messageField136 = new TimestampedNameMessage();
                    input.readMessage(messageField136);
                    continue;
                case 1098:
                    // 1098 = 137 * 8 + 2, the highest key handled. A larger key goes to the
                    // default branch.
                    if (messageField137 == null) messageField137 = new TimestampedLabelMessage();
                    input.readMessage(messageField137);
                    continue;
                // parseUnknownField skips the field's value according to the wire type in tag and
                // returns true, so the loop continues. Nothing skipped is kept, so a later write
                // leaves it out. A known field number under the wrong wire type, such as key 32
                // for field 4, is skipped the same way.
                default:
                    // For an end-group key (wire type 4), parseUnknownField returns false and
                    // readFrom returns without consuming more input. When this envelope is nested,
                    // the library's readMessage then throws, because the last key it saw was not
                    // 0.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue;
            }
        }
    }

    /**
     * The library's entry point for parsing. The static MessageNano.mergeFrom helper uses it, and
     * so does readMessage when this envelope is nested in another message. It hands off to
     * readFrom, so it shares readFrom's merge behaviour: nothing is reset first.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Returns the same object that readFrom filled. The MessageNano return type serves callers
        // of the base interface, while readFrom keeps the ProtocolEnvelope type for callers that
        // use it directly.
        return readFrom(input);
    }

}
