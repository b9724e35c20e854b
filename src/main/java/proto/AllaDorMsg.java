/*
 * Holds one protocol buffer message and converts it to and from the wire format with the protobuf
 * nano runtime. The message has two unsigned 32-bit counters, two unsigned 64-bit values, one
 * signed 64-bit value and a long run of optional nested messages. The constructor calls clear(),
 * so a new instance starts with zeros, nulls and an unknown cached size. writeTo and
 * computeSerializedSize visit the fields in the same ascending field-number order under the same
 * presence tests, so the size they count matches the bytes written. mergeFrom reads tags until the
 * input ends, overwriting scalars and merging into nested messages that are already present;
 * parseFrom runs it on a byte array.
 */
package proto;

import app.proto.*;
import app.proto.Record;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Every nested field stands on its own. Nothing here makes any field exclusive of another, so a
 * sender may fill any combination and writeTo serializes all that are non-null. Fields are public
 * and unsynchronized, so callers must coordinate any sharing of an instance between threads.
 */
public final class AllaDorMsg extends MessageNano{

  /**
   * Field 1, wire tag 8 (1 << 3 | varint). Unlike the 64-bit scalars it has no zero check in
   * writeTo, so it goes on the wire even when 0, costing two bytes: tag 0x08 and value 0x00. It is
   * held in a Java int, so an unsigned value above 2147483647 reads back negative; for example
   * 4294967295 arrives as -1, and writeUInt32 then encodes it as a five-byte varint.
   */
  public int uint32Field0;
  /**
   * Field 2, wire tag 16 (0x10), handled like field 1 and always written. Because of these two
   * fields, a freshly cleared message serializes to the four bytes 08 00 10 00 rather than to
   * nothing.
   */
  public int uint32Field1;
  /**
   * Field 3, wire tag 24. It is an unsigned 64-bit value kept in a signed long, so values of 2^63
   * and above look negative in Java but round-trip unchanged. Zero is the absent state: writeTo
   * and computeSerializedSize both skip it, so an explicit 0 cannot be told apart from an unset
   * field.
   */
  public long uint64Field2;
  /**
   * Field 4, wire tag 32. It is unsigned and skipped at zero, the same as field 3.
   */
  public long uint64Field3;
  /**
   * Field 5, wire tag 42 (5 << 3 | length-delimited). It is the only nested message numbered below
   * 11, and null means absent.
   */
  public Event event;
  /**
   * Field 6, wire tag 48. This signed 64-bit value is written as a plain varint rather than
   * zigzag, so any negative value costs ten payload bytes plus one tag byte, while small positive
   * values cost one or two. Zero is skipped, as with fields 3 and 4.
   */
  public long int64Field5;
  /**
   * From here on, every field is a nested message, numbered 11 to 125 in the order declared.
   * Numbers 7 to 10 are not declared, so mergeFrom skips any such field in the input and it does
   * not reappear when the message is written again. Numbers 11 to 15 fit a one-byte tag; from 16
   * onward the tag takes two bytes.
   */
  public HeaderInfo header;
  public ItemBundle bundle;
  public PayloadData payload;
  /**
   * StatusInfo on field 14. It is a different type and field from statusAck, which holds a Status
   * on field 72.
   */
  public StatusInfo status;
  public Detail detail;
  public Notice notice;
  public Extra extra;
  public Int64ListPair pair;
  public Attribute attribute;
  /**
   * SessionEnvelope on field 20. It is distinct from sessionMsg further down, which holds a
   * Session on field 76.
   */
  public SessionEnvelope session;
  public Marker marker;
  /**
   * Field 22. Inside mergeFrom a local int named tag holds the current wire tag and shadows this
   * field, which is why the parser refers to this one as this.tag.
   */
  public Tag tag;
  /**
   * Field 23. computeSerializedSize declares a local int named size for its running total, so this
   * field must be reached there as this.size. Without the prefix, the null test and the
   * computeMessageSize call would refer to the int total and no longer compile.
   */
  public UInt32Size size;
  public TaggedLimit limit;
  public Ticket ticket;
  public Range range;
  public Wrapper wrapper;
  public CancelAllaDorMatchReq cancelMatchReq;
  public StopAllaDorMatchResp stopMatchResp;
  public Envelope envelope;
  public UInt32Length length;
  public StartNewAllaDorResp startResp;
  public UInt32Index index;
  public Slot slot;
  public Seat seat;
  public PinnedFlag pinned;
  public Heartbeat heartbeat;
  public GiveUpAllaDorResp giveUpResp;
  public Stats stats;
  public Group group;
  public ChildWithBadge badge;
  public Ranking ranking;
  public Vote vote;
  public OverTimeReq overTimeReq;
  public AddAllaDorDurationResp addDurationResp;
  public Countdown countdown;
  public EnabledFlag enabledFlag;
  public ChildWithFlag childWithFlag;
  public Flag flag;
  public Score score;
  public Result result;
  public EmptyMessageD emptyD;
  public FlagMessage flagMessage;
  public EmptyMessageA emptyA;
  public ItemsMessage itemsMessage;
  public UInt32Payload uint32Payload;
  public TaggedTotal taggedTotal;
  public EmptyMessage2 emptyMessage2;
  public Snapshot snapshot;
  public Options options;
  public Quota quota;
  public Report report;
  public InviteComperePlayReq inviteReq;
  public InviteComperePlayResp inviteResp;
  public Notification notification;
  public ConfirmAcceptGameReq confirmAcceptReq;
  public AcceptComperePlayResp acceptResp;
  public Reason reason;
  public Payload2 payload2;
  public Price price;
  public Quality quality;
  public Status statusAck;
  public UInt32Value uint32Value;
  public TaggedCounter taggedCounter;
  public Counter counter;
  public Session sessionMsg;
  public StopAllaDorReq stopReq;
  public StopAllaDorResp stopResp;
  public DisconnectAllaDorReq disconnectReq;
  public DisconnectAllaDorResp disconnectResp;
  public Channel channel;
  public Member member;
  public NestedWithFlag nestedFlag;
  public VisibleFlag visibleFlag;
  public EmptyMessage emptyMessage;
  public EmptyMessageC emptyC;
  public CountMessage countMessage;
  public EmptyMessageF emptyF;
  public Sample2 sample2;
  public Bubble bubble;
  public Topbar topbar;
  public Pack pack;
  public Matrix matrix;
  public Lock lock;
  public Plugin plugin;
  public Attach attach;
  public Mode mode;
  public Spec spec;
  public Sticker sticker;
  public EmptyMessageB emptyB;
  public PairMessage pairMessage;
  public SignedValue signedValue;
  public NestedHolder nestedHolder;
  public Ping ping;
  public Batch batch;
  public TextMessage textMessage;
  /**
   * Field 107. The single-type import of app.proto.Record takes precedence over the on-demand
   * imports, including the implicit java.lang one. So this field and the new Record() in mergeFrom
   * refer to the app type without ambiguity.
   */
  public Record record;
  public TextValue textValue;
  public Gift gift;
  public Room room;
  public Guest guest;
  public Seal seal;
  public Mix mix;
  public Live live;
  public Card card;
  public Share share;
  public Subscribe subscribe;
  /**
   * Field 118, holding a Model2.
   */
  public Model2 model;
  public UserCore userCore;
  public Plugin2 plugin2;
  public Video2 video2;
  public EmptyMessageE emptyE;
  public ValueMessage valueMessage;
  public Param param;
  /**
   * Field 125, the highest number declared. Its wire tag 125 << 3 | 2 = 1002 is the largest case
   * value in mergeFrom.
   */
  public Count count;

  /**
   * Running clear() gives every field its default and sets cachedSize to -1. The size is therefore
   * computed afresh the first time it is requested.
   */
  public AllaDorMsg() {
    clear();
  }

  /**
   * Returns the instance to the state of a new one and returns this, so calls can be chained. Call
   * it before reusing an object for another parse. mergeFrom alone keeps old values for any field
   * the new input does not mention, and merges new data into old nested messages instead of
   * replacing them.
   */
  public AllaDorMsg clear() {
    // Scalars return to 0. For fields 3, 4 and 6 that is also the value writeTo treats as absent,
    // but fields 1 and 2 are still written as zeros.
    uint32Field0 = 0;
    uint32Field1 = 0;
    uint64Field2 = 0L;
    uint64Field3 = 0L;
    // Nested messages are released by dropping the reference, not cleared in place. Any other code
    // holding the same child object therefore keeps its contents.
    event = null;
    int64Field5 = 0L;
    header = null;
    bundle = null;
    payload = null;
    status = null;
    detail = null;
    notice = null;
    extra = null;
    pair = null;
    attribute = null;
    session = null;
    marker = null;
    tag = null;
    size = null;
    limit = null;
    ticket = null;
    range = null;
    wrapper = null;
    cancelMatchReq = null;
    stopMatchResp = null;
    envelope = null;
    length = null;
    startResp = null;
    index = null;
    slot = null;
    seat = null;
    pinned = null;
    heartbeat = null;
    giveUpResp = null;
    stats = null;
    group = null;
    badge = null;
    ranking = null;
    vote = null;
    overTimeReq = null;
    addDurationResp = null;
    countdown = null;
    enabledFlag = null;
    childWithFlag = null;
    flag = null;
    score = null;
    result = null;
    emptyD = null;
    flagMessage = null;
    emptyA = null;
    itemsMessage = null;
    uint32Payload = null;
    taggedTotal = null;
    emptyMessage2 = null;
    snapshot = null;
    options = null;
    quota = null;
    report = null;
    inviteReq = null;
    inviteResp = null;
    notification = null;
    confirmAcceptReq = null;
    acceptResp = null;
    reason = null;
    payload2 = null;
    price = null;
    quality = null;
    statusAck = null;
    uint32Value = null;
    taggedCounter = null;
    counter = null;
    sessionMsg = null;
    stopReq = null;
    stopResp = null;
    disconnectReq = null;
    disconnectResp = null;
    channel = null;
    member = null;
    nestedFlag = null;
    visibleFlag = null;
    emptyMessage = null;
    emptyC = null;
    countMessage = null;
    emptyF = null;
    sample2 = null;
    bubble = null;
    topbar = null;
    pack = null;
    matrix = null;
    lock = null;
    plugin = null;
    attach = null;
    mode = null;
    spec = null;
    sticker = null;
    emptyB = null;
    pairMessage = null;
    signedValue = null;
    nestedHolder = null;
    ping = null;
    batch = null;
    textMessage = null;
    record = null;
    textValue = null;
    gift = null;
    room = null;
    guest = null;
    seal = null;
    mix = null;
    live = null;
    card = null;
    share = null;
    subscribe = null;
    model = null;
    userCore = null;
    plugin2 = null;
    video2 = null;
    emptyE = null;
    valueMessage = null;
    param = null;
    count = null;
    // Marks the cached size as unknown, so a size computed before the reset is not reused. In this
    // class only clear() resets cachedSize; assigning the public fields directly leaves any
    // previously cached value in place.
    cachedSize = -1;
    return this;
  }

  /**
   * Emits fields in ascending field-number order. The two uint32 fields are written
   * unconditionally, the 64-bit scalars only when nonzero, and each nested message only when
   * non-null, as a tag, a length prefix and the child's bytes. The tests here must stay identical
   * to those in computeSerializedSize. If one side writes a field the other skips, the length
   * prefix an enclosing message writes for this one would disagree with the body.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // No presence check is made, so field 1 costs two bytes even at 0: tag 0x08 followed by 0x00.
    // A value of 300 would cost three: the tag plus the two-byte varint AC 02.
    output.writeUInt32(1, this.uint32Field0);
    // Field 2 is written the same unconditional way, as tag 0x10 and then the value.
    output.writeUInt32(2, this.uint32Field1);
    // The nonzero test keeps field 3 off the wire when unset. A reader then falls back to the
    // default 0, which equals what was held here, so nothing is lost.
    if (this.uint64Field2 != 0L) {
      output.writeUInt64(3, this.uint64Field2);
    }
    // Field 4 follows the same rule, so a cleared message contributes nothing for it.
    if (this.uint64Field3 != 0L) {
      output.writeUInt64(4, this.uint64Field3);
    }
    // A non-null but empty nested message is still written, as its tag followed by a zero length.
    // An empty event, for instance, becomes the two bytes 2A 00. So the presence of a child
    // survives a round trip, unlike a zero scalar.
    if (this.event != null) {
      output.writeMessage(5, this.event);
    }
    // Field 6 is signed, so a value such as -1 counts as nonzero and is written. It takes eleven
    // bytes in all: one tag byte and a ten-byte varint.
    if (this.int64Field5 != 0L) {
      output.writeInt64(6, this.int64Field5);
    }
    // Field numbers jump from 6 to 11 here. Each block that follows is placed in field-number
    // order, which keeps the output ascending.
    if (this.header != null) {
      output.writeMessage(11, this.header);
    }
    if (this.bundle != null) {
      output.writeMessage(12, this.bundle);
    }
    if (this.payload != null) {
      output.writeMessage(13, this.payload);
    }
    if (this.status != null) {
      output.writeMessage(14, this.status);
    }
    if (this.detail != null) {
      output.writeMessage(15, this.detail);
    }
    // Field 16 is the first with a two-byte tag. 16 << 3 | 2 = 130 encodes as the varint bytes
    // 0x82 0x01.
    if (this.notice != null) {
      output.writeMessage(16, this.notice);
    }
    if (this.extra != null) {
      output.writeMessage(17, this.extra);
    }
    if (this.pair != null) {
      output.writeMessage(18, this.pair);
    }
    if (this.attribute != null) {
      output.writeMessage(19, this.attribute);
    }
    if (this.session != null) {
      output.writeMessage(20, this.session);
    }
    if (this.marker != null) {
      output.writeMessage(21, this.marker);
    }
    if (this.tag != null) {
      output.writeMessage(22, this.tag);
    }
    if (this.size != null) {
      output.writeMessage(23, this.size);
    }
    if (this.limit != null) {
      output.writeMessage(24, this.limit);
    }
    if (this.ticket != null) {
      output.writeMessage(25, this.ticket);
    }
    if (this.range != null) {
      output.writeMessage(26, this.range);
    }
    if (this.wrapper != null) {
      output.writeMessage(27, this.wrapper);
    }
    if (this.cancelMatchReq != null) {
      output.writeMessage(28, this.cancelMatchReq);
    }
    if (this.stopMatchResp != null) {
      output.writeMessage(29, this.stopMatchResp);
    }
    if (this.envelope != null) {
      output.writeMessage(30, this.envelope);
    }
    if (this.length != null) {
      output.writeMessage(31, this.length);
    }
    if (this.startResp != null) {
      output.writeMessage(32, this.startResp);
    }
    if (this.index != null) {
      output.writeMessage(33, this.index);
    }
    if (this.slot != null) {
      output.writeMessage(34, this.slot);
    }
    if (this.seat != null) {
      output.writeMessage(35, this.seat);
    }
    if (this.pinned != null) {
      output.writeMessage(36, this.pinned);
    }
    if (this.heartbeat != null) {
      output.writeMessage(37, this.heartbeat);
    }
    if (this.giveUpResp != null) {
      output.writeMessage(38, this.giveUpResp);
    }
    if (this.stats != null) {
      output.writeMessage(39, this.stats);
    }
    if (this.group != null) {
      output.writeMessage(40, this.group);
    }
    if (this.badge != null) {
      output.writeMessage(41, this.badge);
    }
    if (this.ranking != null) {
      output.writeMessage(42, this.ranking);
    }
    if (this.vote != null) {
      output.writeMessage(43, this.vote);
    }
    if (this.overTimeReq != null) {
      output.writeMessage(44, this.overTimeReq);
    }
    if (this.addDurationResp != null) {
      output.writeMessage(45, this.addDurationResp);
    }
    if (this.countdown != null) {
      output.writeMessage(46, this.countdown);
    }
    if (this.enabledFlag != null) {
      output.writeMessage(47, this.enabledFlag);
    }
    if (this.childWithFlag != null) {
      output.writeMessage(48, this.childWithFlag);
    }
    if (this.flag != null) {
      output.writeMessage(49, this.flag);
    }
    if (this.score != null) {
      output.writeMessage(50, this.score);
    }
    if (this.result != null) {
      output.writeMessage(51, this.result);
    }
    if (this.emptyD != null) {
      output.writeMessage(52, this.emptyD);
    }
    if (this.flagMessage != null) {
      output.writeMessage(53, this.flagMessage);
    }
    if (this.emptyA != null) {
      output.writeMessage(54, this.emptyA);
    }
    if (this.itemsMessage != null) {
      output.writeMessage(55, this.itemsMessage);
    }
    if (this.uint32Payload != null) {
      output.writeMessage(56, this.uint32Payload);
    }
    if (this.taggedTotal != null) {
      output.writeMessage(57, this.taggedTotal);
    }
    if (this.emptyMessage2 != null) {
      output.writeMessage(58, this.emptyMessage2);
    }
    if (this.snapshot != null) {
      output.writeMessage(59, this.snapshot);
    }
    if (this.options != null) {
      output.writeMessage(60, this.options);
    }
    if (this.quota != null) {
      output.writeMessage(61, this.quota);
    }
    if (this.report != null) {
      output.writeMessage(62, this.report);
    }
    if (this.inviteReq != null) {
      output.writeMessage(63, this.inviteReq);
    }
    if (this.inviteResp != null) {
      output.writeMessage(64, this.inviteResp);
    }
    if (this.notification != null) {
      output.writeMessage(65, this.notification);
    }
    if (this.confirmAcceptReq != null) {
      output.writeMessage(66, this.confirmAcceptReq);
    }
    if (this.acceptResp != null) {
      output.writeMessage(67, this.acceptResp);
    }
    if (this.reason != null) {
      output.writeMessage(68, this.reason);
    }
    if (this.payload2 != null) {
      output.writeMessage(69, this.payload2);
    }
    if (this.price != null) {
      output.writeMessage(70, this.price);
    }
    if (this.quality != null) {
      output.writeMessage(71, this.quality);
    }
    if (this.statusAck != null) {
      output.writeMessage(72, this.statusAck);
    }
    if (this.uint32Value != null) {
      output.writeMessage(73, this.uint32Value);
    }
    if (this.taggedCounter != null) {
      output.writeMessage(74, this.taggedCounter);
    }
    if (this.counter != null) {
      output.writeMessage(75, this.counter);
    }
    if (this.sessionMsg != null) {
      output.writeMessage(76, this.sessionMsg);
    }
    if (this.stopReq != null) {
      output.writeMessage(77, this.stopReq);
    }
    if (this.stopResp != null) {
      output.writeMessage(78, this.stopResp);
    }
    if (this.disconnectReq != null) {
      output.writeMessage(79, this.disconnectReq);
    }
    if (this.disconnectResp != null) {
      output.writeMessage(80, this.disconnectResp);
    }
    if (this.channel != null) {
      output.writeMessage(81, this.channel);
    }
    if (this.member != null) {
      output.writeMessage(82, this.member);
    }
    if (this.nestedFlag != null) {
      output.writeMessage(83, this.nestedFlag);
    }
    if (this.visibleFlag != null) {
      output.writeMessage(84, this.visibleFlag);
    }
    if (this.emptyMessage != null) {
      output.writeMessage(85, this.emptyMessage);
    }
    if (this.emptyC != null) {
      output.writeMessage(86, this.emptyC);
    }
    if (this.countMessage != null) {
      output.writeMessage(87, this.countMessage);
    }
    if (this.emptyF != null) {
      output.writeMessage(88, this.emptyF);
    }
    if (this.sample2 != null) {
      output.writeMessage(89, this.sample2);
    }
    if (this.bubble != null) {
      output.writeMessage(90, this.bubble);
    }
    if (this.topbar != null) {
      output.writeMessage(91, this.topbar);
    }
    if (this.pack != null) {
      output.writeMessage(92, this.pack);
    }
    if (this.matrix != null) {
      output.writeMessage(93, this.matrix);
    }
    if (this.lock != null) {
      output.writeMessage(94, this.lock);
    }
    if (this.plugin != null) {
      output.writeMessage(95, this.plugin);
    }
    if (this.attach != null) {
      output.writeMessage(96, this.attach);
    }
    if (this.mode != null) {
      output.writeMessage(97, this.mode);
    }
    if (this.spec != null) {
      output.writeMessage(98, this.spec);
    }
    if (this.sticker != null) {
      output.writeMessage(99, this.sticker);
    }
    if (this.emptyB != null) {
      output.writeMessage(100, this.emptyB);
    }
    if (this.pairMessage != null) {
      output.writeMessage(101, this.pairMessage);
    }
    if (this.signedValue != null) {
      output.writeMessage(102, this.signedValue);
    }
    if (this.nestedHolder != null) {
      output.writeMessage(103, this.nestedHolder);
    }
    if (this.ping != null) {
      output.writeMessage(104, this.ping);
    }
    if (this.batch != null) {
      output.writeMessage(105, this.batch);
    }
    if (this.textMessage != null) {
      output.writeMessage(106, this.textMessage);
    }
    if (this.record != null) {
      output.writeMessage(107, this.record);
    }
    if (this.textValue != null) {
      output.writeMessage(108, this.textValue);
    }
    if (this.gift != null) {
      output.writeMessage(109, this.gift);
    }
    if (this.room != null) {
      output.writeMessage(110, this.room);
    }
    if (this.guest != null) {
      output.writeMessage(111, this.guest);
    }
    if (this.seal != null) {
      output.writeMessage(112, this.seal);
    }
    if (this.mix != null) {
      output.writeMessage(113, this.mix);
    }
    if (this.live != null) {
      output.writeMessage(114, this.live);
    }
    if (this.card != null) {
      output.writeMessage(115, this.card);
    }
    if (this.share != null) {
      output.writeMessage(116, this.share);
    }
    if (this.subscribe != null) {
      output.writeMessage(117, this.subscribe);
    }
    if (this.model != null) {
      output.writeMessage(118, this.model);
    }
    if (this.userCore != null) {
      output.writeMessage(119, this.userCore);
    }
    if (this.plugin2 != null) {
      output.writeMessage(120, this.plugin2);
    }
    if (this.video2 != null) {
      output.writeMessage(121, this.video2);
    }
    if (this.emptyE != null) {
      output.writeMessage(122, this.emptyE);
    }
    if (this.valueMessage != null) {
      output.writeMessage(123, this.valueMessage);
    }
    if (this.param != null) {
      output.writeMessage(124, this.param);
    }
    // Field 125 is the last and highest. Its tag, 1002, still fits two varint bytes, since any tag
    // below 16384 needs at most two.
    if (this.count != null) {
      output.writeMessage(125, this.count);
    }
    // Base-class output comes after all declared fields. It must stay paired with the super call
    // at the start of computeSerializedSize, so that both methods account for the same bytes.
    super.writeTo(output);
  }

  /**
   * Returns the exact byte length writeTo will produce, adding tag size plus payload size for each
   * field that writeTo would emit. Worked example for a fresh instance: the base amount, plus 2
   * for field 1 and 2 for field 2, gives 4 over the base. A nested message on field 11 whose own
   * size is 0 adds 2 more: tag 0x5A and a zero length byte.
   */
  @Override
  protected int computeSerializedSize() {
    // Starting from the base-class size keeps the total in step with writeTo, which also calls the
    // base method.
    int size = super.computeSerializedSize();
    // Always counted, to match the unconditional write. computeUInt32Size(1, 0) is 2: one tag byte
    // and one value byte. A stored -1, which stands for 4294967295, counts as 6, since the value
    // takes a five-byte varint.
    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uint32Field0);
    size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uint32Field1);
    // These zero tests mirror writeTo exactly. Changing one side alone would make the counted size
    // differ from the bytes actually written.
    if (this.uint64Field2 != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, this.uint64Field2);
    }
    if (this.uint64Field3 != 0L) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, this.uint64Field3);
    }
    // computeMessageSize counts the tag, the varint length prefix and the child's own size, which
    // the child computes from its fields. A child of 200 bytes on field 5 therefore adds 1 + 2 +
    // 200 = 203.
    if (this.event != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.event);
    }
    // For a negative value this adds 11: one tag byte plus ten varint bytes, because negatives are
    // sign-extended to 64 bits rather than zigzag-encoded.
    if (this.int64Field5 != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.int64Field5);
    }
    // Each nested message here costs its tag (one byte for fields 11 to 15, two for 16 to 125),
    // its length prefix and its body. The conditions must match the null tests in writeTo one for
    // one.
    if (this.header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.header);
    }
    if (this.bundle != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, this.bundle);
    }
    if (this.payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, this.payload);
    }
    if (this.status != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(14, this.status);
    }
    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(15, this.detail);
    }
    if (this.notice != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(16, this.notice);
    }
    if (this.extra != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(17, this.extra);
    }
    if (this.pair != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(18, this.pair);
    }
    if (this.attribute != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(19, this.attribute);
    }
    if (this.session != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(20, this.session);
    }
    if (this.marker != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(21, this.marker);
    }
    if (this.tag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(22, this.tag);
    }
    // this.size is the UInt32Size held in field 23. The bare name size in this method is the
    // running int total declared at the top.
    if (this.size != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(23, this.size);
    }
    if (this.limit != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(24, this.limit);
    }
    if (this.ticket != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(25, this.ticket);
    }
    if (this.range != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(26, this.range);
    }
    if (this.wrapper != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(27, this.wrapper);
    }
    if (this.cancelMatchReq != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(28, this.cancelMatchReq);
    }
    if (this.stopMatchResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(29, this.stopMatchResp);
    }
    if (this.envelope != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(30, this.envelope);
    }
    if (this.length != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(31, this.length);
    }
    if (this.startResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(32, this.startResp);
    }
    if (this.index != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(33, this.index);
    }
    if (this.slot != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(34, this.slot);
    }
    if (this.seat != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(35, this.seat);
    }
    if (this.pinned != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(36, this.pinned);
    }
    if (this.heartbeat != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(37, this.heartbeat);
    }
    if (this.giveUpResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(38, this.giveUpResp);
    }
    if (this.stats != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(39, this.stats);
    }
    if (this.group != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(40, this.group);
    }
    if (this.badge != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(41, this.badge);
    }
    if (this.ranking != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(42, this.ranking);
    }
    if (this.vote != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(43, this.vote);
    }
    if (this.overTimeReq != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(44, this.overTimeReq);
    }
    if (this.addDurationResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(45, this.addDurationResp);
    }
    if (this.countdown != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(46, this.countdown);
    }
    if (this.enabledFlag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(47, this.enabledFlag);
    }
    if (this.childWithFlag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(48, this.childWithFlag);
    }
    if (this.flag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(49, this.flag);
    }
    if (this.score != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(50, this.score);
    }
    if (this.result != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(51, this.result);
    }
    if (this.emptyD != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(52, this.emptyD);
    }
    if (this.flagMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(53, this.flagMessage);
    }
    if (this.emptyA != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(54, this.emptyA);
    }
    if (this.itemsMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(55, this.itemsMessage);
    }
    if (this.uint32Payload != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(56, this.uint32Payload);
    }
    if (this.taggedTotal != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(57, this.taggedTotal);
    }
    if (this.emptyMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(58, this.emptyMessage2);
    }
    if (this.snapshot != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(59, this.snapshot);
    }
    if (this.options != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(60, this.options);
    }
    if (this.quota != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(61, this.quota);
    }
    if (this.report != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(62, this.report);
    }
    if (this.inviteReq != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(63, this.inviteReq);
    }
    if (this.inviteResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(64, this.inviteResp);
    }
    if (this.notification != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(65, this.notification);
    }
    if (this.confirmAcceptReq != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(66, this.confirmAcceptReq);
    }
    if (this.acceptResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(67, this.acceptResp);
    }
    if (this.reason != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(68, this.reason);
    }
    if (this.payload2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(69, this.payload2);
    }
    if (this.price != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(70, this.price);
    }
    if (this.quality != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(71, this.quality);
    }
    if (this.statusAck != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(72, this.statusAck);
    }
    if (this.uint32Value != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(73, this.uint32Value);
    }
    if (this.taggedCounter != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(74, this.taggedCounter);
    }
    if (this.counter != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(75, this.counter);
    }
    if (this.sessionMsg != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(76, this.sessionMsg);
    }
    if (this.stopReq != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(77, this.stopReq);
    }
    if (this.stopResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(78, this.stopResp);
    }
    if (this.disconnectReq != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(79, this.disconnectReq);
    }
    if (this.disconnectResp != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(80, this.disconnectResp);
    }
    if (this.channel != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(81, this.channel);
    }
    if (this.member != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(82, this.member);
    }
    if (this.nestedFlag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(83, this.nestedFlag);
    }
    if (this.visibleFlag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(84, this.visibleFlag);
    }
    if (this.emptyMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(85, this.emptyMessage);
    }
    if (this.emptyC != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(86, this.emptyC);
    }
    if (this.countMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(87, this.countMessage);
    }
    if (this.emptyF != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(88, this.emptyF);
    }
    if (this.sample2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(89, this.sample2);
    }
    if (this.bubble != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(90, this.bubble);
    }
    if (this.topbar != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(91, this.topbar);
    }
    if (this.pack != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(92, this.pack);
    }
    if (this.matrix != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(93, this.matrix);
    }
    if (this.lock != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(94, this.lock);
    }
    if (this.plugin != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(95, this.plugin);
    }
    if (this.attach != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(96, this.attach);
    }
    if (this.mode != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(97, this.mode);
    }
    if (this.spec != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(98, this.spec);
    }
    if (this.sticker != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(99, this.sticker);
    }
    if (this.emptyB != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(100, this.emptyB);
    }
    if (this.pairMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(101, this.pairMessage);
    }
    if (this.signedValue != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(102, this.signedValue);
    }
    if (this.nestedHolder != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(103, this.nestedHolder);
    }
    if (this.ping != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(104, this.ping);
    }
    if (this.batch != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(105, this.batch);
    }
    if (this.textMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(106, this.textMessage);
    }
    if (this.record != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(107, this.record);
    }
    if (this.textValue != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(108, this.textValue);
    }
    if (this.gift != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(109, this.gift);
    }
    if (this.room != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(110, this.room);
    }
    if (this.guest != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(111, this.guest);
    }
    if (this.seal != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(112, this.seal);
    }
    if (this.mix != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(113, this.mix);
    }
    if (this.live != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(114, this.live);
    }
    if (this.card != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(115, this.card);
    }
    if (this.share != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(116, this.share);
    }
    if (this.subscribe != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(117, this.subscribe);
    }
    if (this.model != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(118, this.model);
    }
    if (this.userCore != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(119, this.userCore);
    }
    if (this.plugin2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(120, this.plugin2);
    }
    if (this.video2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(121, this.video2);
    }
    if (this.emptyE != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(122, this.emptyE);
    }
    if (this.valueMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(123, this.valueMessage);
    }
    if (this.param != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(124, this.param);
    }
    if (this.count != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(125, this.count);
    }
    // The method does not store the result in cachedSize itself; it only returns the total.
    return size;
  }

  /**
   * Reads fields until the input ends and merges them into this instance rather than replacing it.
   * Scalars are overwritten, so when a field repeats, the last occurrence wins. Nested messages
   * already present are reused and merged into, so their old subfields survive unless the input
   * overrides them. Returns this. IOExceptions from the input propagate and can leave the message
   * partly updated.
   */
  @Override
  public AllaDorMsg mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Loops once per field read. The only exits are a zero tag and the unknown-field handler
    // declining to go on.
    while (true) {
      // Each tag packs field number and wire type as number << 3 | type: field 1 as varint is 8,
      // and field 11 as length-delimited is 11 << 3 | 2 = 90. This local tag shadows the Tag-typed
      // field of the same name.
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 once the input is exhausted, which is the normal end of a parse.
        case 0:
          return this;
        // Although listed before the cases, a Java switch runs default only when no case matches.
        // It is reached by any undeclared field number (7 to 10, or above 125) and by any declared
        // number arriving with a different wire type, such as field 1 as length-delimited (tag
        // 10). This class keeps no store for unknown fields, so that data is skipped and dropped.
        default: {
          // parseUnknownField returns false on an end-group tag, which ends this message's parse
          // as if the input had run out. Otherwise it skips the field's bytes, and the loop reads
          // the next tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Field 1 as a varint. A repeated occurrence overwrites the earlier one: input 08 05 08 07
        // leaves 7.
        case 8: {
          this.uint32Field0 = input.readUInt32();
          break;
        }
        // Field 2, tag 16. An empty input never reaches this case, so the field stays at the 0 set
        // by clear().
        case 16: {
          this.uint32Field1 = input.readUInt32();
          break;
        }
        // Field 3. readUInt64 returns the raw 64 bits, so 18446744073709551615 on the wire becomes
        // -1L here, and writeUInt64 writes it back unchanged.
        case 24: {
          this.uint64Field2 = input.readUInt64();
          break;
        }
        // Field 4, tag 32, read the same way as field 3.
        case 32: {
          this.uint64Field3 = input.readUInt64();
          break;
        }
        // Field 5, tag 42. The child is created only when absent; readMessage then reads a length
        // prefix and parses that many bytes into it. A second occurrence of field 5 therefore
        // merges into the first rather than replacing it.
        case 42: {
          if (this.event == null) {
            this.event = new Event();
          }
          input.readMessage(this.event);
          break;
        }
        // Field 6 is read with readInt64, the plain signed-varint counterpart of writeInt64. The
        // ten-byte encoding of -1 reads back as -1L.
        case 48: {
          this.int64Field5 = input.readInt64();
          break;
        }
        // From field 11 onward every case has the same shape, and the case value is always field
        // number × 8 + 2; for example, 106 is field 13, payload.
        case 90: {
          if (this.header == null) {
            this.header = new HeaderInfo();
          }
          input.readMessage(this.header);
          break;
        }
        case 98: {
          if (this.bundle == null) {
            this.bundle = new ItemBundle();
          }
          input.readMessage(this.bundle);
          break;
        }
        case 106: {
          if (this.payload == null) {
            this.payload = new PayloadData();
          }
          input.readMessage(this.payload);
          break;
        }
        case 114: {
          if (this.status == null) {
            this.status = new StatusInfo();
          }
          input.readMessage(this.status);
          break;
        }
        case 122: {
          if (this.detail == null) {
            this.detail = new Detail();
          }
          input.readMessage(this.detail);
          break;
        }
        // Field 16, tag 130. Its tag took two bytes on the wire, which readTag has already
        // combined into 130.
        case 130: {
          if (this.notice == null) {
            this.notice = new Notice();
          }
          input.readMessage(this.notice);
          break;
        }
        case 138: {
          if (this.extra == null) {
            this.extra = new Extra();
          }
          input.readMessage(this.extra);
          break;
        }
        case 146: {
          if (this.pair == null) {
            this.pair = new Int64ListPair();
          }
          input.readMessage(this.pair);
          break;
        }
        case 154: {
          if (this.attribute == null) {
            this.attribute = new Attribute();
          }
          input.readMessage(this.attribute);
          break;
        }
        // Field 20 fills session with a SessionEnvelope, not the Session kept in sessionMsg.
        case 162: {
          if (this.session == null) {
            this.session = new SessionEnvelope();
          }
          input.readMessage(this.session);
          break;
        }
        case 170: {
          if (this.marker == null) {
            this.marker = new Marker();
          }
          input.readMessage(this.marker);
          break;
        }
        // Field 22 writes to this.tag, the Tag message, not to the local tag holding the current
        // wire tag.
        case 178: {
          if (this.tag == null) {
            this.tag = new Tag();
          }
          input.readMessage(this.tag);
          break;
        }
        // Field 23 is stored in the UInt32Size field named size.
        case 186: {
          if (this.size == null) {
            this.size = new UInt32Size();
          }
          input.readMessage(this.size);
          break;
        }
        case 194: {
          if (this.limit == null) {
            this.limit = new TaggedLimit();
          }
          input.readMessage(this.limit);
          break;
        }
        case 202: {
          if (this.ticket == null) {
            this.ticket = new Ticket();
          }
          input.readMessage(this.ticket);
          break;
        }
        case 210: {
          if (this.range == null) {
            this.range = new Range();
          }
          input.readMessage(this.range);
          break;
        }
        case 218: {
          if (this.wrapper == null) {
            this.wrapper = new Wrapper();
          }
          input.readMessage(this.wrapper);
          break;
        }
        case 226: {
          if (this.cancelMatchReq == null) {
            this.cancelMatchReq = new CancelAllaDorMatchReq();
          }
          input.readMessage(this.cancelMatchReq);
          break;
        }
        case 234: {
          if (this.stopMatchResp == null) {
            this.stopMatchResp = new StopAllaDorMatchResp();
          }
          input.readMessage(this.stopMatchResp);
          break;
        }
        case 242: {
          if (this.envelope == null) {
            this.envelope = new Envelope();
          }
          input.readMessage(this.envelope);
          break;
        }
        case 250: {
          if (this.length == null) {
            this.length = new UInt32Length();
          }
          input.readMessage(this.length);
          break;
        }
        case 258: {
          if (this.startResp == null) {
            this.startResp = new StartNewAllaDorResp();
          }
          input.readMessage(this.startResp);
          break;
        }
        case 266: {
          if (this.index == null) {
            this.index = new UInt32Index();
          }
          input.readMessage(this.index);
          break;
        }
        case 274: {
          if (this.slot == null) {
            this.slot = new Slot();
          }
          input.readMessage(this.slot);
          break;
        }
        case 282: {
          if (this.seat == null) {
            this.seat = new Seat();
          }
          input.readMessage(this.seat);
          break;
        }
        case 290: {
          if (this.pinned == null) {
            this.pinned = new PinnedFlag();
          }
          input.readMessage(this.pinned);
          break;
        }
        case 298: {
          if (this.heartbeat == null) {
            this.heartbeat = new Heartbeat();
          }
          input.readMessage(this.heartbeat);
          break;
        }
        case 306: {
          if (this.giveUpResp == null) {
            this.giveUpResp = new GiveUpAllaDorResp();
          }
          input.readMessage(this.giveUpResp);
          break;
        }
        case 314: {
          if (this.stats == null) {
            this.stats = new Stats();
          }
          input.readMessage(this.stats);
          break;
        }
        case 322: {
          if (this.group == null) {
            this.group = new Group();
          }
          input.readMessage(this.group);
          break;
        }
        case 330: {
          if (this.badge == null) {
            this.badge = new ChildWithBadge();
          }
          input.readMessage(this.badge);
          break;
        }
        case 338: {
          if (this.ranking == null) {
            this.ranking = new Ranking();
          }
          input.readMessage(this.ranking);
          break;
        }
        case 346: {
          if (this.vote == null) {
            this.vote = new Vote();
          }
          input.readMessage(this.vote);
          break;
        }
        case 354: {
          if (this.overTimeReq == null) {
            this.overTimeReq = new OverTimeReq();
          }
          input.readMessage(this.overTimeReq);
          break;
        }
        case 362: {
          if (this.addDurationResp == null) {
            this.addDurationResp = new AddAllaDorDurationResp();
          }
          input.readMessage(this.addDurationResp);
          break;
        }
        case 370: {
          if (this.countdown == null) {
            this.countdown = new Countdown();
          }
          input.readMessage(this.countdown);
          break;
        }
        case 378: {
          if (this.enabledFlag == null) {
            this.enabledFlag = new EnabledFlag();
          }
          input.readMessage(this.enabledFlag);
          break;
        }
        case 386: {
          if (this.childWithFlag == null) {
            this.childWithFlag = new ChildWithFlag();
          }
          input.readMessage(this.childWithFlag);
          break;
        }
        case 394: {
          if (this.flag == null) {
            this.flag = new Flag();
          }
          input.readMessage(this.flag);
          break;
        }
        case 402: {
          if (this.score == null) {
            this.score = new Score();
          }
          input.readMessage(this.score);
          break;
        }
        case 410: {
          if (this.result == null) {
            this.result = new Result();
          }
          input.readMessage(this.result);
          break;
        }
        case 418: {
          if (this.emptyD == null) {
            this.emptyD = new EmptyMessageD();
          }
          input.readMessage(this.emptyD);
          break;
        }
        case 426: {
          if (this.flagMessage == null) {
            this.flagMessage = new FlagMessage();
          }
          input.readMessage(this.flagMessage);
          break;
        }
        case 434: {
          if (this.emptyA == null) {
            this.emptyA = new EmptyMessageA();
          }
          input.readMessage(this.emptyA);
          break;
        }
        case 442: {
          if (this.itemsMessage == null) {
            this.itemsMessage = new ItemsMessage();
          }
          input.readMessage(this.itemsMessage);
          break;
        }
        case 450: {
          if (this.uint32Payload == null) {
            this.uint32Payload = new UInt32Payload();
          }
          input.readMessage(this.uint32Payload);
          break;
        }
        case 458: {
          if (this.taggedTotal == null) {
            this.taggedTotal = new TaggedTotal();
          }
          input.readMessage(this.taggedTotal);
          break;
        }
        case 466: {
          if (this.emptyMessage2 == null) {
            this.emptyMessage2 = new EmptyMessage2();
          }
          input.readMessage(this.emptyMessage2);
          break;
        }
        case 474: {
          if (this.snapshot == null) {
            this.snapshot = new Snapshot();
          }
          input.readMessage(this.snapshot);
          break;
        }
        case 482: {
          if (this.options == null) {
            this.options = new Options();
          }
          input.readMessage(this.options);
          break;
        }
        case 490: {
          if (this.quota == null) {
            this.quota = new Quota();
          }
          input.readMessage(this.quota);
          break;
        }
        case 498: {
          if (this.report == null) {
            this.report = new Report();
          }
          input.readMessage(this.report);
          break;
        }
        case 506: {
          if (this.inviteReq == null) {
            this.inviteReq = new InviteComperePlayReq();
          }
          input.readMessage(this.inviteReq);
          break;
        }
        case 514: {
          if (this.inviteResp == null) {
            this.inviteResp = new InviteComperePlayResp();
          }
          input.readMessage(this.inviteResp);
          break;
        }
        case 522: {
          if (this.notification == null) {
            this.notification = new Notification();
          }
          input.readMessage(this.notification);
          break;
        }
        case 530: {
          if (this.confirmAcceptReq == null) {
            this.confirmAcceptReq = new ConfirmAcceptGameReq();
          }
          input.readMessage(this.confirmAcceptReq);
          break;
        }
        case 538: {
          if (this.acceptResp == null) {
            this.acceptResp = new AcceptComperePlayResp();
          }
          input.readMessage(this.acceptResp);
          break;
        }
        case 546: {
          if (this.reason == null) {
            this.reason = new Reason();
          }
          input.readMessage(this.reason);
          break;
        }
        case 554: {
          if (this.payload2 == null) {
            this.payload2 = new Payload2();
          }
          input.readMessage(this.payload2);
          break;
        }
        case 562: {
          if (this.price == null) {
            this.price = new Price();
          }
          input.readMessage(this.price);
          break;
        }
        case 570: {
          if (this.quality == null) {
            this.quality = new Quality();
          }
          input.readMessage(this.quality);
          break;
        }
        // Field 72 fills statusAck with a Status, separate from status, which holds a StatusInfo
        // on field 14.
        case 578: {
          if (this.statusAck == null) {
            this.statusAck = new Status();
          }
          input.readMessage(this.statusAck);
          break;
        }
        case 586: {
          if (this.uint32Value == null) {
            this.uint32Value = new UInt32Value();
          }
          input.readMessage(this.uint32Value);
          break;
        }
        case 594: {
          if (this.taggedCounter == null) {
            this.taggedCounter = new TaggedCounter();
          }
          input.readMessage(this.taggedCounter);
          break;
        }
        case 602: {
          if (this.counter == null) {
            this.counter = new Counter();
          }
          input.readMessage(this.counter);
          break;
        }
        // Field 76, tag 610, holds a Session in sessionMsg, apart from the SessionEnvelope on
        // field 20.
        case 610: {
          if (this.sessionMsg == null) {
            this.sessionMsg = new Session();
          }
          input.readMessage(this.sessionMsg);
          break;
        }
        case 618: {
          if (this.stopReq == null) {
            this.stopReq = new StopAllaDorReq();
          }
          input.readMessage(this.stopReq);
          break;
        }
        case 626: {
          if (this.stopResp == null) {
            this.stopResp = new StopAllaDorResp();
          }
          input.readMessage(this.stopResp);
          break;
        }
        case 634: {
          if (this.disconnectReq == null) {
            this.disconnectReq = new DisconnectAllaDorReq();
          }
          input.readMessage(this.disconnectReq);
          break;
        }
        case 642: {
          if (this.disconnectResp == null) {
            this.disconnectResp = new DisconnectAllaDorResp();
          }
          input.readMessage(this.disconnectResp);
          break;
        }
        case 650: {
          if (this.channel == null) {
            this.channel = new Channel();
          }
          input.readMessage(this.channel);
          break;
        }
        case 658: {
          if (this.member == null) {
            this.member = new Member();
          }
          input.readMessage(this.member);
          break;
        }
        case 666: {
          if (this.nestedFlag == null) {
            this.nestedFlag = new NestedWithFlag();
          }
          input.readMessage(this.nestedFlag);
          break;
        }
        case 674: {
          if (this.visibleFlag == null) {
            this.visibleFlag = new VisibleFlag();
          }
          input.readMessage(this.visibleFlag);
          break;
        }
        case 682: {
          if (this.emptyMessage == null) {
            this.emptyMessage = new EmptyMessage();
          }
          input.readMessage(this.emptyMessage);
          break;
        }
        case 690: {
          if (this.emptyC == null) {
            this.emptyC = new EmptyMessageC();
          }
          input.readMessage(this.emptyC);
          break;
        }
        case 698: {
          if (this.countMessage == null) {
            this.countMessage = new CountMessage();
          }
          input.readMessage(this.countMessage);
          break;
        }
        case 706: {
          if (this.emptyF == null) {
            this.emptyF = new EmptyMessageF();
          }
          input.readMessage(this.emptyF);
          break;
        }
        case 714: {
          if (this.sample2 == null) {
            this.sample2 = new Sample2();
          }
          input.readMessage(this.sample2);
          break;
        }
        case 722: {
          if (this.bubble == null) {
            this.bubble = new Bubble();
          }
          input.readMessage(this.bubble);
          break;
        }
        case 730: {
          if (this.topbar == null) {
            this.topbar = new Topbar();
          }
          input.readMessage(this.topbar);
          break;
        }
        case 738: {
          if (this.pack == null) {
            this.pack = new Pack();
          }
          input.readMessage(this.pack);
          break;
        }
        case 746: {
          if (this.matrix == null) {
            this.matrix = new Matrix();
          }
          input.readMessage(this.matrix);
          break;
        }
        case 754: {
          if (this.lock == null) {
            this.lock = new Lock();
          }
          input.readMessage(this.lock);
          break;
        }
        case 762: {
          if (this.plugin == null) {
            this.plugin = new Plugin();
          }
          input.readMessage(this.plugin);
          break;
        }
        case 770: {
          if (this.attach == null) {
            this.attach = new Attach();
          }
          input.readMessage(this.attach);
          break;
        }
        case 778: {
          if (this.mode == null) {
            this.mode = new Mode();
          }
          input.readMessage(this.mode);
          break;
        }
        case 786: {
          if (this.spec == null) {
            this.spec = new Spec();
          }
          input.readMessage(this.spec);
          break;
        }
        case 794: {
          if (this.sticker == null) {
            this.sticker = new Sticker();
          }
          input.readMessage(this.sticker);
          break;
        }
        case 802: {
          if (this.emptyB == null) {
            this.emptyB = new EmptyMessageB();
          }
          input.readMessage(this.emptyB);
          break;
        }
        case 810: {
          if (this.pairMessage == null) {
            this.pairMessage = new PairMessage();
          }
          input.readMessage(this.pairMessage);
          break;
        }
        case 818: {
          if (this.signedValue == null) {
            this.signedValue = new SignedValue();
          }
          input.readMessage(this.signedValue);
          break;
        }
        case 826: {
          if (this.nestedHolder == null) {
            this.nestedHolder = new NestedHolder();
          }
          input.readMessage(this.nestedHolder);
          break;
        }
        case 834: {
          if (this.ping == null) {
            this.ping = new Ping();
          }
          input.readMessage(this.ping);
          break;
        }
        case 842: {
          if (this.batch == null) {
            this.batch = new Batch();
          }
          input.readMessage(this.batch);
          break;
        }
        case 850: {
          if (this.textMessage == null) {
            this.textMessage = new TextMessage();
          }
          input.readMessage(this.textMessage);
          break;
        }
        // Field 107 creates an app.proto Record, the type selected by the explicit import.
        case 858: {
          if (this.record == null) {
            this.record = new Record();
          }
          input.readMessage(this.record);
          break;
        }
        case 866: {
          if (this.textValue == null) {
            this.textValue = new TextValue();
          }
          input.readMessage(this.textValue);
          break;
        }
        case 874: {
          if (this.gift == null) {
            this.gift = new Gift();
          }
          input.readMessage(this.gift);
          break;
        }
        case 882: {
          if (this.room == null) {
            this.room = new Room();
          }
          input.readMessage(this.room);
          break;
        }
        case 890: {
          if (this.guest == null) {
            this.guest = new Guest();
          }
          input.readMessage(this.guest);
          break;
        }
        case 898: {
          if (this.seal == null) {
            this.seal = new Seal();
          }
          input.readMessage(this.seal);
          break;
        }
        case 906: {
          if (this.mix == null) {
            this.mix = new Mix();
          }
          input.readMessage(this.mix);
          break;
        }
        case 914: {
          if (this.live == null) {
            this.live = new Live();
          }
          input.readMessage(this.live);
          break;
        }
        case 922: {
          if (this.card == null) {
            this.card = new Card();
          }
          input.readMessage(this.card);
          break;
        }
        case 930: {
          if (this.share == null) {
            this.share = new Share();
          }
          input.readMessage(this.share);
          break;
        }
        case 938: {
          if (this.subscribe == null) {
            this.subscribe = new Subscribe();
          }
          input.readMessage(this.subscribe);
          break;
        }
        case 946: {
          if (this.model == null) {
            this.model = new Model2();
          }
          input.readMessage(this.model);
          break;
        }
        case 954: {
          if (this.userCore == null) {
            this.userCore = new UserCore();
          }
          input.readMessage(this.userCore);
          break;
        }
        case 962: {
          if (this.plugin2 == null) {
            this.plugin2 = new Plugin2();
          }
          input.readMessage(this.plugin2);
          break;
        }
        case 970: {
          if (this.video2 == null) {
            this.video2 = new Video2();
          }
          input.readMessage(this.video2);
          break;
        }
        case 978: {
          if (this.emptyE == null) {
            this.emptyE = new EmptyMessageE();
          }
          input.readMessage(this.emptyE);
          break;
        }
        case 986: {
          if (this.valueMessage == null) {
            this.valueMessage = new ValueMessage();
          }
          input.readMessage(this.valueMessage);
          break;
        }
        case 994: {
          if (this.param == null) {
            this.param = new Param();
          }
          input.readMessage(this.param);
          break;
        }
        // Field 125, tag 125 × 8 + 2 = 1002, the highest case. Any higher field number falls to
        // default and is skipped.
        case 1002: {
          if (this.count == null) {
            this.count = new Count();
          }
          input.readMessage(this.count);
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a new instance. Because the instance is fresh, no earlier
   * values are merged in, as they would be when calling mergeFrom on a reused object. An empty
   * array gives a message with fields 1 to 6 at 0 and every nested field null. Malformed or
   * truncated data surfaces as InvalidProtocolBufferNanoException.
   */
  public static AllaDorMsg parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    // MessageNano.mergeFrom wraps data in a byte input, runs this class's mergeFrom over it and
    // returns the same instance it was given.
    return MessageNano.mergeFrom(new AllaDorMsg(), data);
  }

}
