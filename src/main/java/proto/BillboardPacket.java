/*
 * Wraps one billboard service packet as a protobuf-nano message: three scalar header fields, a
 * uid, a context, and up to 58 optional sub-messages under fields 12 to 69. parseFrom builds a
 * fresh instance and feeds the bytes through mergeFrom, which hands every tag to parseFields.
 * writeTo and computeSerializedSize walk the same fields in the same order under the same null and
 * zero tests. clear() marks the cached size stale. Several named fields sit at field numbers their
 * names do not show.
 */
package proto;

import app.proto.*;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Billboard service packet: uri, version and ssid (fields 1–3), an optional Event header (field
 * 4), the uid (field 5), a context number (field 10) and optional sub-messages numbered 12 to 69. Any number
 * of sections may be set at once. Each sectionN field is carried under field number N.
 */
public final class BillboardPacket extends MessageNano {
    /**
     * Read as uint32 into a Java int, so wire values above Integer.MAX_VALUE come back negative.
     * For example, 4294967295 reads as -1 and is written back as the same ten-byte varint.
     */
    public int uri;
    /**
     * Handled like uri: read and written as uint32 under field 2, and written even when zero.
     */
    public int version;
    /**
     * uint64 held in a signed long, so values with the top bit set appear negative here.
     */
    public long ssid;
    /**
     * Field 4, where null means absent. A non-null but empty Event still costs 2 bytes on the
     * wire: tag 34 and a length of 0.
     */
    public Event header;
    /**
     * Field 5, a uint64 in a signed long as with ssid. Unlike fields 1 to 3, it is written only
     * when non-zero.
     */
    public long uid;
    /**
     * Written only when non-zero, so after a round trip a zero context cannot be told apart from
     * an absent one.
     */
    public long context;
    /**
     * Named fields fill the numbered slots their names hide: resp is 13, hoursDiffReq 14,
     * hoursDiffResp 15, roomHeadlinesReq 16, headlinesInfo 17 and headlinesAck 18.
     */
    public OptionsMessage section12;
    public CharmBillboardResponse resp;
    public HoursDiffReq hoursDiffReq;
    public HoursDiffResp hoursDiffResp;
    public RoomHeadlinesReq roomHeadlinesReq;
    /**
     * headlinesInfo and headlinesAck share the RoomHeadlinesResp type but sit at fields 17 and 18.
     * Each is parsed into its own instance and never merged with the other.
     */
    public RoomHeadlinesResp headlinesInfo;
    public RoomHeadlinesResp headlinesAck;
    public HeartbeatRequest section19;
    public Batch10 section20;
    public CountRecord section21;
    public Bundle9 section22;
    public Toggle3 section23;
    public Section24Message section24;
    public EmptyResponse3 section25;
    public Document3 section26;
    public Metric section27;
    /**
     * Field 28, between section27 and section29.
     */
    public RoomContribution roomContribution;
    public Section29Message section29;
    public Section30Message section30;
    public ConfigBundle section31;
    public Section32Message section32;
    public ListResponse section33;
    public EmptyMessage35 section34;
    public Section35Message section35;
    public EmptyOptionsMessage section36;
    public ResultMessage section37;
    public ValueMessage2 section38;
    public Batch2 section39;
    public LongValue section40;
    public Section41Message section41;
    public Record19 section42;
    public ChunkInfo section43;
    public Section44Message section44;
    public SessionInfo section45;
    public Section46Message section46;
    public Section47Message section47;
    /**
     * Field 48. Further on, hoursRank is field 52, liveUserRank 56 and diffInfo 59.
     */
    public HoursUpdateBroadcast hoursUpdate;
    public Batch4 section49;
    public PortList section50;
    public EmptyPingMessage section51;
    public CountedMessage hoursRank;
    public Options3 section53;
    public EmptyMessage16 section54;
    public Status2 section55;
    public ItemRecord liveUserRank;
    public Section57Message section57;
    public ModeMessage section58;
    public DiffInfo diffInfo;
    public Section60Message section60;
    public Snapshot3 section61;
    public Counters4 section62;
    public Section63Message section63;
    public Section64Message section64;
    public EmptyMessage14 section65;
    public PairContainer section66;
    public Section67Message section67;
    /**
     * hourlyContribution is field 68 and last7DayContribution field 69, the highest number this
     * packet reads or writes.
     */
    public RoomHourlyContribution hourlyContribution;
    public RoomLast7DayContribution last7DayContribution;

    /**
     * Starts from clear() so every field holds its default and no stale serialized size is cached.
     */
    public BillboardPacket() { clear(); }

    /**
     * Merges into a fresh instance, so nothing from an earlier message leaks in. Truncated or
     * malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
     * envelope.
     */
    public static BillboardPacket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom wraps the array, runs mergeFrom, then requires the last tag read
        // to be 0. An end-group tag at the top level therefore also throws.
        return MessageNano.mergeFrom(new BillboardPacket(), data);
    }

    /**
     * Resets every field to its default and returns this for chaining. Any field added to the
     * class must also be reset here, or a reused instance keeps its old value.
     */
    public BillboardPacket clear() {
        // Sub-messages go to null, not to empty instances, because writeTo and
        // computeSerializedSize test for null. After clear() only fields 1 to 3 are emitted, each
        // as zero, for 6 bytes in all.
        uri = 0; version = 0; ssid = 0L; header = null; context = 0L; section12 = null; resp = null; section19 = null; section20 = null; section21 = null; section22 = null; section23 = null; section24 = null; section25 = null; section26 = null; section27 = null; section29 = null; section30 = null; section31 = null; section32 = null; section33 = null; section34 = null; section35 = null; section36 = null; section37 = null; section38 = null; section39 = null; section40 = null; section41 = null; section42 = null; section43 = null; section44 = null; section45 = null; section46 = null; section47 = null; section49 = null; section50 = null; section51 = null; hoursRank = null; section53 = null; section54 = null; section55 = null; liveUserRank = null; section57 = null; section58 = null; diffInfo = null; section60 = null; section61 = null; section62 = null; section63 = null; section64 = null; section65 = null; section66 = null; section67 = null;
        // Together with the line above, this covers every declared field, the named sub-messages
        // included.
        uid = 0L; hoursDiffReq = null; hoursDiffResp = null; roomHeadlinesReq = null; headlinesInfo = null; headlinesAck = null; roomContribution = null; hoursUpdate = null; hourlyContribution = null; last7DayContribution = null;
        // Marks the cached size stale so the next getSerializedSize() recomputes it.
        cachedSize = -1; return this;
    }

    /**
     * Must count exactly the fields writeTo emits, under the same conditions. If the two disagree,
     * the length prefix written for this message by an enclosing message will not match its body.
     */
    @Override protected int computeSerializedSize() {
        // The first three fields are always counted, even when zero. computeUInt32Size(1, 0) is 2
        // bytes: one tag byte and one value byte.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, uri) + CodedOutputByteBufferNano.computeUInt32Size(2, version) + CodedOutputByteBufferNano.computeUInt64Size(3, ssid);
        // computeMessageSize counts the tag, a varint length and the body. An Event with a
        // 200-byte body counts 1 + 2 + 200 = 203, because 200 needs a two-byte length.
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(4, header);
        // A uid of 1 counts 2 bytes. A uid with the top bit set, negative in this long, needs a
        // ten-byte varint and counts 11.
        if (uid != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(5, uid);
        // Mirrors the context != 0L check in writeTo.
        if (context != 0L) size += CodedOutputByteBufferNano.computeUInt64Size(10, context);
        if (section12 != null) size += CodedOutputByteBufferNano.computeMessageSize(12, section12);
        // resp is carried at field 13, the slot between section12 and hoursDiffReq.
        if (resp != null) size += CodedOutputByteBufferNano.computeMessageSize(13, resp);
        if (hoursDiffReq != null) size += CodedOutputByteBufferNano.computeMessageSize(14, hoursDiffReq);
        if (hoursDiffResp != null) size += CodedOutputByteBufferNano.computeMessageSize(15, hoursDiffResp);
        if (roomHeadlinesReq != null) size += CodedOutputByteBufferNano.computeMessageSize(16, roomHeadlinesReq);
        if (headlinesInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(17, headlinesInfo);
        if (headlinesAck != null) size += CodedOutputByteBufferNano.computeMessageSize(18, headlinesAck);
        // An empty section19 counts 2 + 1 + 0 = 3 bytes: a two-byte tag, a one-byte length of 0,
        // and no body.
        if (section19 != null) size += CodedOutputByteBufferNano.computeMessageSize(19, section19);
        if (section20 != null) size += CodedOutputByteBufferNano.computeMessageSize(20, section20);
        if (section21 != null) size += CodedOutputByteBufferNano.computeMessageSize(21, section21);
        if (section22 != null) size += CodedOutputByteBufferNano.computeMessageSize(22, section22);
        if (section23 != null) size += CodedOutputByteBufferNano.computeMessageSize(23, section23);
        if (section24 != null) size += CodedOutputByteBufferNano.computeMessageSize(24, section24);
        if (section25 != null) size += CodedOutputByteBufferNano.computeMessageSize(25, section25);
        if (section26 != null) size += CodedOutputByteBufferNano.computeMessageSize(26, section26);
        if (section27 != null) size += CodedOutputByteBufferNano.computeMessageSize(27, section27);
        // roomContribution fills field 28.
        if (roomContribution != null) size += CodedOutputByteBufferNano.computeMessageSize(28, roomContribution);
        if (section29 != null) size += CodedOutputByteBufferNano.computeMessageSize(29, section29);
        if (section30 != null) size += CodedOutputByteBufferNano.computeMessageSize(30, section30);
        if (section31 != null) size += CodedOutputByteBufferNano.computeMessageSize(31, section31);
        if (section32 != null) size += CodedOutputByteBufferNano.computeMessageSize(32, section32);
        if (section33 != null) size += CodedOutputByteBufferNano.computeMessageSize(33, section33);
        if (section34 != null) size += CodedOutputByteBufferNano.computeMessageSize(34, section34);
        if (section35 != null) size += CodedOutputByteBufferNano.computeMessageSize(35, section35);
        if (section36 != null) size += CodedOutputByteBufferNano.computeMessageSize(36, section36);
        if (section37 != null) size += CodedOutputByteBufferNano.computeMessageSize(37, section37);
        if (section38 != null) size += CodedOutputByteBufferNano.computeMessageSize(38, section38);
        if (section39 != null) size += CodedOutputByteBufferNano.computeMessageSize(39, section39);
        if (section40 != null) size += CodedOutputByteBufferNano.computeMessageSize(40, section40);
        if (section41 != null) size += CodedOutputByteBufferNano.computeMessageSize(41, section41);
        if (section42 != null) size += CodedOutputByteBufferNano.computeMessageSize(42, section42);
        if (section43 != null) size += CodedOutputByteBufferNano.computeMessageSize(43, section43);
        if (section44 != null) size += CodedOutputByteBufferNano.computeMessageSize(44, section44);
        if (section45 != null) size += CodedOutputByteBufferNano.computeMessageSize(45, section45);
        if (section46 != null) size += CodedOutputByteBufferNano.computeMessageSize(46, section46);
        if (section47 != null) size += CodedOutputByteBufferNano.computeMessageSize(47, section47);
        // hoursUpdate fills field 48.
        if (hoursUpdate != null) size += CodedOutputByteBufferNano.computeMessageSize(48, hoursUpdate);
        if (section49 != null) size += CodedOutputByteBufferNano.computeMessageSize(49, section49);
        if (section50 != null) size += CodedOutputByteBufferNano.computeMessageSize(50, section50);
        if (section51 != null) size += CodedOutputByteBufferNano.computeMessageSize(51, section51);
        if (hoursRank != null) size += CodedOutputByteBufferNano.computeMessageSize(52, hoursRank);
        if (section53 != null) size += CodedOutputByteBufferNano.computeMessageSize(53, section53);
        if (section54 != null) size += CodedOutputByteBufferNano.computeMessageSize(54, section54);
        if (section55 != null) size += CodedOutputByteBufferNano.computeMessageSize(55, section55);
        if (liveUserRank != null) size += CodedOutputByteBufferNano.computeMessageSize(56, liveUserRank);
        if (section57 != null) size += CodedOutputByteBufferNano.computeMessageSize(57, section57);
        if (section58 != null) size += CodedOutputByteBufferNano.computeMessageSize(58, section58);
        if (diffInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(59, diffInfo);
        if (section60 != null) size += CodedOutputByteBufferNano.computeMessageSize(60, section60);
        if (section61 != null) size += CodedOutputByteBufferNano.computeMessageSize(61, section61);
        if (section62 != null) size += CodedOutputByteBufferNano.computeMessageSize(62, section62);
        if (section63 != null) size += CodedOutputByteBufferNano.computeMessageSize(63, section63);
        if (section64 != null) size += CodedOutputByteBufferNano.computeMessageSize(64, section64);
        if (section65 != null) size += CodedOutputByteBufferNano.computeMessageSize(65, section65);
        if (section66 != null) size += CodedOutputByteBufferNano.computeMessageSize(66, section66);
        if (section67 != null) size += CodedOutputByteBufferNano.computeMessageSize(67, section67);
        // Fields 68 and 69 end the list. A new field needs a matching line here, in writeTo, in
        // parseFields and in clear(), or it is miscounted, unwritten, dropped on read or kept
        // across a reset.
        if (hourlyContribution != null) size += CodedOutputByteBufferNano.computeMessageSize(68, hourlyContribution);
        if (last7DayContribution != null) size += CodedOutputByteBufferNano.computeMessageSize(69, last7DayContribution);
        // getSerializedSize() stores this result in cachedSize. When this packet is nested, the
        // enclosing writeMessage reuses that cached value as the length prefix, so fields should
        // not change between sizing and writing.
        return size;
    }

    /**
     * All decoding lives in parseFields, so both entry points behave the same.
     */
    @Override public BillboardPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // MessageNano.mergeFrom calls this entry, and so does readMessage when this packet is
        // nested in another message.
        return parseFields(input);
    }
    /**
     * Merges into the current state rather than replacing it. Scalars take the last value seen,
     * and sub-messages already present are merged into, not swapped out.
     */
    public BillboardPacket parseFields(CodedInputByteBufferNano input) throws IOException {
        // Runs until tag 0 or an end-group tag. Every other tag either fills a field or is
        // skipped.
        while (true) {
            // Each tag is (fieldNumber << 3) | wireType. Varint fields use wire type 0 and
            // messages use 2, so field 4 gives 34 and field 10 gives 80.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the end of the buffer, or of the current length-limited sub-message,
                // so parsing stops here.
                case 0: return this;
                // A field sent with an unexpected wire type, such as field 1 as length-delimited
                // (tag 10), matches no case and is skipped, leaving uri unchanged.
                case 8: uri = input.readUInt32(); break;
                case 16: version = input.readUInt32(); break;
                // The tag is 24 = 3 << 3 | 0.
                case 24: ssid = input.readUInt64(); break;
                // Reuses an existing header, so a repeated field 4, or a mergeFrom on a populated
                // envelope, combines the contents instead of keeping only the last one.
                case 34: if (header == null) header = new Event(); input.readMessage(header); break;
                // The tag is 40 = 5 << 3 | 0.
                case 40: uid = input.readUInt64(); break;
                case 80: context = input.readUInt64(); break;
                // 98 = 12 << 3 | 2. Every sub-message case below follows the same rule: 8N + 2 for
                // field N.
                case 98: if (section12 == null) section12 = new OptionsMessage(); input.readMessage(section12); break;
                // 106 is field 13, read into resp.
                case 106: if (resp == null) resp = new CharmBillboardResponse(); input.readMessage(resp); break;
                case 114: if (hoursDiffReq == null) hoursDiffReq = new HoursDiffReq(); input.readMessage(hoursDiffReq); break;
                case 122: if (hoursDiffResp == null) hoursDiffResp = new HoursDiffResp(); input.readMessage(hoursDiffResp); break;
                case 130: if (roomHeadlinesReq == null) roomHeadlinesReq = new RoomHeadlinesReq(); input.readMessage(roomHeadlinesReq); break;
                // Tags 138 and 146 both build a RoomHeadlinesResp but fill different fields, 17
                // and 18.
                case 138: if (headlinesInfo == null) headlinesInfo = new RoomHeadlinesResp(); input.readMessage(headlinesInfo); break;
                case 146: if (headlinesAck == null) headlinesAck = new RoomHeadlinesResp(); input.readMessage(headlinesAck); break;
                // From field 16 upward the tag needs a two-byte varint key. For example, 19 << 3 |
                // 2 = 154, which is at least 128.
                case 154: if (section19 == null) section19 = new HeartbeatRequest(); input.readMessage(section19); break;
                case 162: if (section20 == null) section20 = new Batch10(); input.readMessage(section20); break;
                case 170: if (section21 == null) section21 = new CountRecord(); input.readMessage(section21); break;
                case 178: if (section22 == null) section22 = new Bundle9(); input.readMessage(section22); break;
                case 186: if (section23 == null) section23 = new Toggle3(); input.readMessage(section23); break;
                case 194: if (section24 == null) section24 = new Section24Message(); input.readMessage(section24); break;
                case 202: if (section25 == null) section25 = new EmptyResponse3(); input.readMessage(section25); break;
                case 210: if (section26 == null) section26 = new Document3(); input.readMessage(section26); break;
                case 218: if (section27 == null) section27 = new Metric(); input.readMessage(section27); break;
                // 226 = 28 << 3 | 2, read into roomContribution.
                case 226: if (roomContribution == null) roomContribution = new RoomContribution(); input.readMessage(roomContribution); break;
                case 234: if (section29 == null) section29 = new Section29Message(); input.readMessage(section29); break;
                case 242: if (section30 == null) section30 = new Section30Message(); input.readMessage(section30); break;
                case 250: if (section31 == null) section31 = new ConfigBundle(); input.readMessage(section31); break;
                case 258: if (section32 == null) section32 = new Section32Message(); input.readMessage(section32); break;
                case 266: if (section33 == null) section33 = new ListResponse(); input.readMessage(section33); break;
                case 274: if (section34 == null) section34 = new EmptyMessage35(); input.readMessage(section34); break;
                case 282: if (section35 == null) section35 = new Section35Message(); input.readMessage(section35); break;
                case 290: if (section36 == null) section36 = new EmptyOptionsMessage(); input.readMessage(section36); break;
                case 298: if (section37 == null) section37 = new ResultMessage(); input.readMessage(section37); break;
                case 306: if (section38 == null) section38 = new ValueMessage2(); input.readMessage(section38); break;
                case 314: if (section39 == null) section39 = new Batch2(); input.readMessage(section39); break;
                case 322: if (section40 == null) section40 = new LongValue(); input.readMessage(section40); break;
                case 330: if (section41 == null) section41 = new Section41Message(); input.readMessage(section41); break;
                case 338: if (section42 == null) section42 = new Record19(); input.readMessage(section42); break;
                case 346: if (section43 == null) section43 = new ChunkInfo(); input.readMessage(section43); break;
                case 354: if (section44 == null) section44 = new Section44Message(); input.readMessage(section44); break;
                case 362: if (section45 == null) section45 = new SessionInfo(); input.readMessage(section45); break;
                case 370: if (section46 == null) section46 = new Section46Message(); input.readMessage(section46); break;
                case 378: if (section47 == null) section47 = new Section47Message(); input.readMessage(section47); break;
                // 386 is field 48, read into hoursUpdate.
                case 386: if (hoursUpdate == null) hoursUpdate = new HoursUpdateBroadcast(); input.readMessage(hoursUpdate); break;
                case 394: if (section49 == null) section49 = new Batch4(); input.readMessage(section49); break;
                case 402: if (section50 == null) section50 = new PortList(); input.readMessage(section50); break;
                case 410: if (section51 == null) section51 = new EmptyPingMessage(); input.readMessage(section51); break;
                // 418 is field 52, read into hoursRank.
                case 418: if (hoursRank == null) hoursRank = new CountedMessage(); input.readMessage(hoursRank); break;
                case 426: if (section53 == null) section53 = new Options3(); input.readMessage(section53); break;
                case 434: if (section54 == null) section54 = new EmptyMessage16(); input.readMessage(section54); break;
                case 442: if (section55 == null) section55 = new Status2(); input.readMessage(section55); break;
                // 450 is field 56, read into liveUserRank.
                case 450: if (liveUserRank == null) liveUserRank = new ItemRecord(); input.readMessage(liveUserRank); break;
                case 458: if (section57 == null) section57 = new Section57Message(); input.readMessage(section57); break;
                case 466: if (section58 == null) section58 = new ModeMessage(); input.readMessage(section58); break;
                // 474 is field 59, read into diffInfo.
                case 474: if (diffInfo == null) diffInfo = new DiffInfo(); input.readMessage(diffInfo); break;
                case 482: if (section60 == null) section60 = new Section60Message(); input.readMessage(section60); break;
                case 490: if (section61 == null) section61 = new Snapshot3(); input.readMessage(section61); break;
                case 498: if (section62 == null) section62 = new Counters4(); input.readMessage(section62); break;
                case 506: if (section63 == null) section63 = new Section63Message(); input.readMessage(section63); break;
                case 514: if (section64 == null) section64 = new Section64Message(); input.readMessage(section64); break;
                case 522: if (section65 == null) section65 = new EmptyMessage14(); input.readMessage(section65); break;
                case 530: if (section66 == null) section66 = new PairContainer(); input.readMessage(section66); break;
                case 538: if (section67 == null) section67 = new Section67Message(); input.readMessage(section67); break;
                // 546 and 554 are fields 68 and 69, the last cases. Any higher field number goes
                // to default.
                case 546: if (hourlyContribution == null) hourlyContribution = new RoomHourlyContribution(); input.readMessage(hourlyContribution); break;
                case 554: if (last7DayContribution == null) last7DayContribution = new RoomLast7DayContribution(); input.readMessage(last7DayContribution); break;
                // Field numbers with no case here, such as 6–9 and 11, are skipped
                // and not kept, so re-serializing drops them. A false return means an end-group
                // tag was met, which ends this message.
                default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
            }
        }
    }

    /**
     * Fields go out in ascending field number, matching computeSerializedSize. Only the first
     * three scalars are written unconditionally.
     */
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when zero, so a default envelope still carries fields 1–3.
        output.writeUInt32(1, uri);
        // Fields 2 and 3 follow uri in field order, and even at zero each costs two bytes.
        output.writeUInt32(2, version);
        // writeUInt64 writes the long's 64 bits as unsigned, so a negative ssid goes out as a
        // ten-byte varint.
        output.writeUInt64(3, ssid);
        // The Event's length goes out before its body, taken from its cached size.
        if (header != null) output.writeMessage(4, header);
        // Only a non-zero uid is written, matching the size count.
        if (uid != 0L) output.writeUInt64(5, uid);
        // Same non-zero condition as in computeSerializedSize.
        if (context != 0L) output.writeUInt64(10, context);
        // From field 12 on, each non-null sub-message goes out as tag, length and body, in the
        // same order computeSerializedSize counts them.
        if (section12 != null) output.writeMessage(12, section12);
        if (resp != null) output.writeMessage(13, resp);
        if (hoursDiffReq != null) output.writeMessage(14, hoursDiffReq);
        if (hoursDiffResp != null) output.writeMessage(15, hoursDiffResp);
        if (roomHeadlinesReq != null) output.writeMessage(16, roomHeadlinesReq);
        if (headlinesInfo != null) output.writeMessage(17, headlinesInfo);
        if (headlinesAck != null) output.writeMessage(18, headlinesAck);
        if (section19 != null) output.writeMessage(19, section19);
        if (section20 != null) output.writeMessage(20, section20);
        if (section21 != null) output.writeMessage(21, section21);
        if (section22 != null) output.writeMessage(22, section22);
        if (section23 != null) output.writeMessage(23, section23);
        if (section24 != null) output.writeMessage(24, section24);
        if (section25 != null) output.writeMessage(25, section25);
        if (section26 != null) output.writeMessage(26, section26);
        if (section27 != null) output.writeMessage(27, section27);
        if (roomContribution != null) output.writeMessage(28, roomContribution);
        if (section29 != null) output.writeMessage(29, section29);
        if (section30 != null) output.writeMessage(30, section30);
        if (section31 != null) output.writeMessage(31, section31);
        if (section32 != null) output.writeMessage(32, section32);
        if (section33 != null) output.writeMessage(33, section33);
        if (section34 != null) output.writeMessage(34, section34);
        if (section35 != null) output.writeMessage(35, section35);
        if (section36 != null) output.writeMessage(36, section36);
        if (section37 != null) output.writeMessage(37, section37);
        if (section38 != null) output.writeMessage(38, section38);
        if (section39 != null) output.writeMessage(39, section39);
        if (section40 != null) output.writeMessage(40, section40);
        if (section41 != null) output.writeMessage(41, section41);
        if (section42 != null) output.writeMessage(42, section42);
        if (section43 != null) output.writeMessage(43, section43);
        if (section44 != null) output.writeMessage(44, section44);
        if (section45 != null) output.writeMessage(45, section45);
        if (section46 != null) output.writeMessage(46, section46);
        if (section47 != null) output.writeMessage(47, section47);
        if (hoursUpdate != null) output.writeMessage(48, hoursUpdate);
        if (section49 != null) output.writeMessage(49, section49);
        if (section50 != null) output.writeMessage(50, section50);
        if (section51 != null) output.writeMessage(51, section51);
        if (hoursRank != null) output.writeMessage(52, hoursRank);
        if (section53 != null) output.writeMessage(53, section53);
        if (section54 != null) output.writeMessage(54, section54);
        if (section55 != null) output.writeMessage(55, section55);
        if (liveUserRank != null) output.writeMessage(56, liveUserRank);
        if (section57 != null) output.writeMessage(57, section57);
        if (section58 != null) output.writeMessage(58, section58);
        if (diffInfo != null) output.writeMessage(59, diffInfo);
        if (section60 != null) output.writeMessage(60, section60);
        if (section61 != null) output.writeMessage(61, section61);
        if (section62 != null) output.writeMessage(62, section62);
        if (section63 != null) output.writeMessage(63, section63);
        if (section64 != null) output.writeMessage(64, section64);
        if (section65 != null) output.writeMessage(65, section65);
        if (section66 != null) output.writeMessage(66, section66);
        if (section67 != null) output.writeMessage(67, section67);
        if (hourlyContribution != null) output.writeMessage(68, hourlyContribution);
        // Field 69 is the last field written before the base class part.
        if (last7DayContribution != null) output.writeMessage(69, last7DayContribution);
        // The base class writes its part last. computeSerializedSize also counts it, which keeps
        // the two in step.
        super.writeTo(output);
    }
}
