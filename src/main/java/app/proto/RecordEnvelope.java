/*
 * Encodes and decodes one protobuf nano message made of two unsigned 32-bit counts, two unsigned
 * 64-bit stamps and a long run of optional nested messages, each held in its own public field
 * under a fixed field number. Decoding runs through parseFrom, a fresh instance blanked by the
 * constructor's clear, then mergeFrom, which reads tags until the input ends and routes each known
 * tag into its field. Encoding runs through the library calling computeSerializedSize to size a
 * buffer and then writeTo to fill it. Both passes test the same conditions field by field, and
 * cachedSize, reset by clear, links them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Extends plain MessageNano, which keeps no store for unknown fields or extensions. Any field
 * number with no case in mergeFrom is skipped while reading and is absent when the envelope is
 * written back out.
 */
public final class RecordEnvelope extends MessageNano {
  /**
   * Field 1, an unsigned varint that writeTo emits on every call, even when it is 0. A value above
   * 2147483647 on the wire reads back as a negative Java int, and a negative int costs five varint
   * bytes when written.
   */
  public int firstCount;
  /**
   * Field 2, kept under the same rules as firstCount: it is always written, it is read with
   * readUInt32, and its upper half of the unsigned range shows as negative ints.
   */
  public int secondCount;
  /**
   * Field 3, an unsigned 64-bit varint written only when non-zero. Absent and 0 therefore read
   * back alike as 0, and a negative long, meaning a stamp at or above 2^63, costs ten varint
   * bytes.
   */
  public long firstStamp;
  /**
   * Field 4, with the same zero-skipping rule and range as firstStamp.
   */
  public long secondStamp;
  /**
   * Field 5, the only nested message numbered below 14, so its tag fits in one byte. Like every
   * nested field below, null means omitted. A non-null instance is written even when all its own
   * fields hold defaults, so presence survives a round trip.
   */
  public Event event;
  /**
   * Field 14. Fields 6 to 13 have no member and no case, so data under those numbers is skipped on
   * read.
   */
  public DetailBlock detailBlock;
  /**
   * Field 15, the last nested field whose tag, 122, still fits in a single varint byte.
   */
  public MetaBlock metaBlock;
  /**
   * Field 16. From here on every tag needs two varint bytes, because 16 * 8 + 2 = 130 exceeds 127.
   */
  public StatusBlock statusBlock;
  public CounterBlock counterBlock;
  public ExtraBlock extraBlock;
  public NodeRecord nodeRecord;
  public LeafRecord leafRecord;
  /**
   * Field 42. Numbers 21 to 41 have no member, so the wire jumps from leafRecord at 20 straight to
   * this field.
   */
  public Int32Message int32Message;
  public ExtraRecord2 extraRecord2;
  public NoteRecord noteRecord;
  public TagRecord tagRecord;
  /**
   * Field 87, the first after a gap covering numbers 46 to 86.
   */
  public CodeMessage codeMessage;
  public StatsRecord statsRecord;
  public ExtendedRecord extendedRecord;
  public TimingRecord timingRecord;
  public BoundsRecord boundsRecord;
  public ListRecord listRecord;
  public MapRecord mapRecord;
  public SetRecord setRecord;
  public AuditRecord auditRecord;
  public TraceRecord traceRecord;
  /**
   * Field 118, following a gap over numbers 97 to 117 after traceRecord at 96.
   */
  public LinkRecord linkRecord;
  public EmptyMessage4 emptyMessage4;
  public ContainerMessage2 containerMessage2;
  public SessionRecord sessionRecord;
  public ProfileRecord profileRecord;
  public HeaderRecord headerRecord;
  public FooterRecord footerRecord;
  public CountMessage2 countMessage2;
  public ErrorRecord errorRecord;
  public ResultRecord resultRecord;
  /**
   * Field 130. Numbers 128 and 129 have no member, so resultRecord at 127 is directly followed on
   * the wire by this field.
   */
  public PayloadRecord payloadRecord;
  public FlagRecord flagRecord;
  /**
   * Field 150, declared here but encoded after labeledValue at 148 and before duration at 159.
   * Declaration order is not wire order; writeTo and computeSerializedSize follow field numbers.
   */
  public ScopeRecord scopeRecord;
  /**
   * Field 151, also declared ahead of its wire position; it is written right after scopeRecord.
   */
  public ModeRecord modeRecord;
  /**
   * Field 133. Number 132 has no member, and number 131 belongs to flagRecord.
   */
  public Transaction transaction;
  public EmptyMessage8 emptyMessage8;
  public Int64Record int64Record;
  public EmptyMessage5 emptyMessage5;
  public ReportBatch reportBatch;
  public EmptyRequest emptyRequest;
  public RecordList recordList;
  public TimeValue timeValue;
  public ChunkBatch chunkBatch;
  public RangeMessage rangeMessage;
  public ChunkEnvelope chunkEnvelope;
  public SelectorRecord selectorRecord;
  public SpanMessage spanMessage;
  public EmptyResponse emptyResponse;
  public ItemList itemList;
  public LabeledValue labeledValue;
  /**
   * Field 159. Numbers 149 and 152 to 158 have no member.
   */
  public Duration duration;
  public Sample3 sample3;
  /**
   * Field 176, after a gap covering numbers 161 to 175.
   */
  public Count2 count2;
  public Envelope2 envelope2;
  public Counter2 counter2;
  public Frame frame;
  public Span span;
  public Tagged tagged;
  public Record3 record3;
  public Detail2 detail2;
  public TicketRecord ticketRecord;
  public Summary summary;
  public OptionRecord optionRecord;
  public LevelRecord levelRecord;
  public CursorRecord cursorRecord;
  public PageRecord pageRecord;
  public TokenRecord tokenRecord;
  public SignatureRecord signatureRecord;
  public VersionRecord versionRecord;
  public QuadValueMessage quadValueMessage;
  public NamedValueMessage namedValueMessage;
  public HashRecord hashRecord;
  public KeyRecord2 keyRecord2;
  public ChannelRecord channelRecord;
  public RouteRecord routeRecord;
  public ProbeRecord probeRecord;
  public QueueRecord queueRecord;
  public PolicyRecord policyRecord;
  public ScoreRecord scoreRecord;
  public GroupRecord groupRecord;
  public ShardRecord shardRecord;
  public SlotRecord slotRecord;
  public BucketRecord bucketRecord;
  public PoolRecord poolRecord;
  public EmptyMessage6 emptyMessage6;
  public NestedValueMessage nestedValueMessage;
  public WrapperMessage wrapperMessage;
  public ThrottleRecord throttleRecord;
  public TripleValueMessage tripleValueMessage;
  public CacheRecord cacheRecord;
  public RangeMessage2 rangeMessage2;
  public LockRecord lockRecord;
  public ReplicaRecord replicaRecord;
  public MirrorRecord mirrorRecord;
  public StreamRecord streamRecord;
  public PipeRecord pipeRecord;
  public ToggleRecord toggleRecord;
  public PairMessage2 pairMessage2;
  public RecordMessage2 recordMessage2;
  public SingleValueMessage singleValueMessage;
  /**
   * Field 224. The member name and its type name differ, so a rename of either has to be carried
   * through clear, computeSerializedSize, mergeFrom and writeTo together.
   */
  public FirstSendGiftResp envelope3;
  public Account account;
  public Event2 event2;
  public EmptyMessage7 emptyMessage7;
  public SignedIdRecord signedIdRecord;
  public MessageWrapper messageWrapper;
  public Range2 range2;
  public Flag3 flag3;
  public FlaggedRecord flaggedRecord;
  public ClusterRecord clusterRecord;
  public NodeInfoRecord nodeInfoRecord;
  public PeerRecord peerRecord;
  public TrackRecord trackRecord;
  public SpoolRecord spoolRecord;
  public LaneRecord laneRecord;
  public HubRecord hubRecord;
  public ProxyRecord proxyRecord;
  public TimeMessage timeMessage;
  public Record4 record4;
  public CounterRecord counterRecord;
  public Bundle3 bundle3;
  public ReceiptRecord receiptRecord;
  public NamedEnvelope namedEnvelope;
  public BatchRecord2 batchRecord2;
  public Record6 record6;
  public IntRange2 intRange2;
  public BoolFlag boolFlag;
  public Session2 session2;
  public DeviceRecord deviceRecord;
  public Metadata metadata;
  public StringPairRecord stringPairRecord;
  public NamedCounterRecord namedCounterRecord;
  /**
   * Field 256, the last number of the contiguous run that starts at 176. Numbers 257 to 266 have
   * no member.
   */
  public CountMessage3 countMessage3;
  /**
   * Field 267, the first field after that gap. Its tag, 2138, is still two bytes on the wire.
   */
  public StatsMessage statsMessage;
  public NamedValue2 namedValue2;
  public PairMessage3 pairMessage3;
  public SingleInt64Record singleInt64Record;
  public MixedRecord mixedRecord;
  public RecordMessage3 recordMessage3;
  public TwoInt64Record twoInt64Record;
  public ContainerMessage3 containerMessage3;
  public Wrapper2 wrapper2;
  public ActionRecord actionRecord;
  public ModuleRecord moduleRecord;
  public SegmentRecord segmentRecord;
  public MarkerRecord markerRecord;
  public FrameRecord frameRecord;
  public BannerRecord bannerRecord;
  public ChannelInfoRecord channelInfoRecord;
  public WrapperMessage2 wrapperMessage2;
  public LabeledValue2 labeledValue2;
  public ImageRecord imageRecord;
  public VideoRecord videoRecord;
  public Counters counters;
  public CounterSeries counterSeries;
  public MetricRecord metricRecord;
  public SampleRecord2 sampleRecord2;
  /**
   * Field 291, directly before the StringList field at 292 that closes the list.
   */
  public AliasRecord aliasRecord;
  /** Field 292: the config keys request of the activity service (uri 12231). */
  public StringList configDataReq;

  /**
   * Runs clear so a new envelope starts with counts and stamps at 0, every nested field null and
   * cachedSize at -1. parseFrom depends on this blank state so that decoded data merges with
   * nothing.
   */
  public RecordEnvelope() {
    clear();
  }

  /**
   * Decodes a complete byte array into a brand-new envelope. The library wraps the array in an
   * input buffer, runs this class's mergeFrom and checks how reading ended. Malformed or truncated
   * bytes surface as InvalidProtocolBufferNanoException instead of a partly filled result.
   */
  public static RecordEnvelope parseFrom(final byte[] data)
      throws InvalidProtocolBufferNanoException {
    // A fresh instance is passed, so the static mergeFrom returns it filled. Nothing from an
    // earlier parse can leak in, unlike calling mergeFrom on an envelope that is reused.
    return MessageNano.mergeFrom(new RecordEnvelope(), data);
  }

  /**
   * Returns every member to its default and returns this, so calls can chain. The instance is
   * reused rather than reallocated. Nested messages held elsewhere are only dropped from this
   * envelope; they are not cleared themselves, and any other holder still sees their old data.
   */
  public RecordEnvelope clear() {
    // After clear both stamps are 0, which writeTo skips. A cleared envelope therefore encodes as
    // just fields 1 and 2, four bytes in all: tag 8, value 0, tag 16, value 0.
    firstCount = 0;
    secondCount = 0;
    firstStamp = 0;
    secondStamp = 0;
    // Nulling each nested message drops it outright. Both sizing and writing then omit that field,
    // and mergeFrom allocates a new instance if the field reappears, so old nested data cannot
    // merge into new.
    event = null;
    detailBlock = null;
    metaBlock = null;
    statusBlock = null;
    counterBlock = null;
    extraBlock = null;
    nodeRecord = null;
    leafRecord = null;
    int32Message = null;
    extraRecord2 = null;
    noteRecord = null;
    tagRecord = null;
    codeMessage = null;
    statsRecord = null;
    extendedRecord = null;
    timingRecord = null;
    boundsRecord = null;
    listRecord = null;
    mapRecord = null;
    setRecord = null;
    auditRecord = null;
    traceRecord = null;
    linkRecord = null;
    emptyMessage4 = null;
    containerMessage2 = null;
    sessionRecord = null;
    profileRecord = null;
    headerRecord = null;
    footerRecord = null;
    countMessage2 = null;
    errorRecord = null;
    resultRecord = null;
    payloadRecord = null;
    flagRecord = null;
    scopeRecord = null;
    modeRecord = null;
    transaction = null;
    emptyMessage8 = null;
    int64Record = null;
    emptyMessage5 = null;
    reportBatch = null;
    emptyRequest = null;
    recordList = null;
    timeValue = null;
    chunkBatch = null;
    rangeMessage = null;
    chunkEnvelope = null;
    selectorRecord = null;
    spanMessage = null;
    emptyResponse = null;
    itemList = null;
    labeledValue = null;
    duration = null;
    sample3 = null;
    count2 = null;
    envelope2 = null;
    counter2 = null;
    frame = null;
    span = null;
    tagged = null;
    record3 = null;
    detail2 = null;
    ticketRecord = null;
    summary = null;
    optionRecord = null;
    levelRecord = null;
    cursorRecord = null;
    pageRecord = null;
    tokenRecord = null;
    signatureRecord = null;
    versionRecord = null;
    quadValueMessage = null;
    namedValueMessage = null;
    hashRecord = null;
    keyRecord2 = null;
    channelRecord = null;
    routeRecord = null;
    probeRecord = null;
    queueRecord = null;
    policyRecord = null;
    scoreRecord = null;
    groupRecord = null;
    shardRecord = null;
    slotRecord = null;
    bucketRecord = null;
    poolRecord = null;
    emptyMessage6 = null;
    nestedValueMessage = null;
    wrapperMessage = null;
    throttleRecord = null;
    tripleValueMessage = null;
    cacheRecord = null;
    rangeMessage2 = null;
    lockRecord = null;
    replicaRecord = null;
    mirrorRecord = null;
    streamRecord = null;
    pipeRecord = null;
    toggleRecord = null;
    pairMessage2 = null;
    recordMessage2 = null;
    singleValueMessage = null;
    envelope3 = null;
    account = null;
    event2 = null;
    emptyMessage7 = null;
    signedIdRecord = null;
    messageWrapper = null;
    range2 = null;
    flag3 = null;
    flaggedRecord = null;
    clusterRecord = null;
    nodeInfoRecord = null;
    peerRecord = null;
    trackRecord = null;
    spoolRecord = null;
    laneRecord = null;
    hubRecord = null;
    proxyRecord = null;
    timeMessage = null;
    record4 = null;
    counterRecord = null;
    bundle3 = null;
    receiptRecord = null;
    namedEnvelope = null;
    batchRecord2 = null;
    record6 = null;
    intRange2 = null;
    boolFlag = null;
    session2 = null;
    deviceRecord = null;
    metadata = null;
    stringPairRecord = null;
    namedCounterRecord = null;
    countMessage3 = null;
    statsMessage = null;
    namedValue2 = null;
    pairMessage3 = null;
    singleInt64Record = null;
    mixedRecord = null;
    recordMessage3 = null;
    twoInt64Record = null;
    containerMessage3 = null;
    wrapper2 = null;
    actionRecord = null;
    moduleRecord = null;
    segmentRecord = null;
    markerRecord = null;
    frameRecord = null;
    bannerRecord = null;
    channelInfoRecord = null;
    wrapperMessage2 = null;
    labeledValue2 = null;
    imageRecord = null;
    videoRecord = null;
    counters = null;
    counterSeries = null;
    metricRecord = null;
    sampleRecord2 = null;
    aliasRecord = null;
    // The field added last is reset like all the others. A member missed here would carry its
    // value from one use of a reused envelope into the next parse or write.
    configDataReq = null;
    // -1 marks the cached size as unknown, so the next size query recomputes it instead of
    // returning a total counted before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the base class total. This pairs with the super.writeTo call at the end of
    // writeTo, so both passes account for the same base bytes.
    int size = super.computeSerializedSize();
    // Counted unconditionally to match writeTo. Tag 8 is one byte, so firstCount 0 adds 2 bytes,
    // 300 adds 3 because 300 needs a two-byte varint, and any negative value adds 1 + 5 = 6.
    size += CodedOutputByteBufferNano.computeUInt32Size(1, firstCount);
    // The same unconditional rule for field 2, whose tag 16 is also one byte.
    size += CodedOutputByteBufferNano.computeUInt32Size(2, secondCount);
    // The zero test must match the one in writeTo. A stamp of 1 adds 2 bytes, 2^35 needs 36 bits
    // and adds 1 + 6 = 7, and a negative long adds 1 + 10 = 11.
    if (firstStamp != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(3, firstStamp);
    }
    // secondStamp follows the same zero-skip test as firstStamp, with a one-byte tag for field 4.
    if (secondStamp != 0) {
      size += CodedOutputByteBufferNano.computeUInt64Size(4, secondStamp);
    }
    // A nested message costs tag bytes, a varint length and its body. An event whose own size is
    // 10 adds 1 + 1 + 10 = 12 bytes, and one of size 200 adds 1 + 2 + 200 = 203. The call also
    // caches event's own size for writeMessage to reuse.
    if (event != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, event);
    }
    if (detailBlock != null) {
      // Field 14 still has a one-byte tag, 114, so detailBlock costs one byte less in overhead
      // than any field from 16 upward.
      size += CodedOutputByteBufferNano.computeMessageSize(14, detailBlock);
    }
    if (metaBlock != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(15, metaBlock);
    }
    if (statusBlock != null) {
      // The first nested field with a two-byte tag. A statusBlock whose own size is 0 still adds 2
      // + 1 = 3 bytes, which is how an empty but present message keeps its presence.
      size += CodedOutputByteBufferNano.computeMessageSize(16, statusBlock);
    }
    if (counterBlock != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(17, counterBlock);
    }
    if (extraBlock != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(18, extraBlock);
    }
    if (nodeRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(19, nodeRecord);
    }
    if (leafRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(20, leafRecord);
    }
    if (int32Message != null) {
      // Resumes at field 42 after the gap from 21 to 41; unchanged in form, with a two-byte tag.
      size += CodedOutputByteBufferNano.computeMessageSize(42, int32Message);
    }
    if (extraRecord2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(43, extraRecord2);
    }
    if (noteRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(44, noteRecord);
    }
    if (tagRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(45, tagRecord);
    }
    if (codeMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(87, codeMessage);
    }
    if (statsRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(88, statsRecord);
    }
    if (extendedRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(89, extendedRecord);
    }
    if (timingRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(90, timingRecord);
    }
    if (boundsRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(91, boundsRecord);
    }
    if (listRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(92, listRecord);
    }
    if (mapRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(93, mapRecord);
    }
    if (setRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(94, setRecord);
    }
    if (auditRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(95, auditRecord);
    }
    if (traceRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(96, traceRecord);
    }
    if (linkRecord != null) {
      // Field 118 is counted next because the numbers between 96 and 118 have no members.
      size += CodedOutputByteBufferNano.computeMessageSize(118, linkRecord);
    }
    if (emptyMessage4 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(119, emptyMessage4);
    }
    if (containerMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(120, containerMessage2);
    }
    if (sessionRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(121, sessionRecord);
    }
    if (profileRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(122, profileRecord);
    }
    if (headerRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(123, headerRecord);
    }
    if (footerRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(124, footerRecord);
    }
    if (countMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(125, countMessage2);
    }
    if (errorRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(126, errorRecord);
    }
    if (resultRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(127, resultRecord);
    }
    if (payloadRecord != null) {
      // Field 130 follows resultRecord at 127 with nothing counted for 128 or 129.
      size += CodedOutputByteBufferNano.computeMessageSize(130, payloadRecord);
    }
    if (flagRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(131, flagRecord);
    }
    if (transaction != null) {
      // transaction at 133 is counted before emptyMessage8 at 134, in wire order rather than
      // declaration order.
      size += CodedOutputByteBufferNano.computeMessageSize(133, transaction);
    }
    if (emptyMessage8 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(134, emptyMessage8);
    }
    if (int64Record != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(135, int64Record);
    }
    if (emptyMessage5 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(136, emptyMessage5);
    }
    if (reportBatch != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(137, reportBatch);
    }
    if (emptyRequest != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(138, emptyRequest);
    }
    if (recordList != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(139, recordList);
    }
    if (timeValue != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(140, timeValue);
    }
    if (chunkBatch != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(141, chunkBatch);
    }
    if (rangeMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(142, rangeMessage);
    }
    if (chunkEnvelope != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(143, chunkEnvelope);
    }
    if (selectorRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(144, selectorRecord);
    }
    if (spanMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(145, spanMessage);
    }
    if (emptyResponse != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(146, emptyResponse);
    }
    if (itemList != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(147, itemList);
    }
    if (labeledValue != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(148, labeledValue);
    }
    // scopeRecord is counted here, after labeledValue at 148, though it is declared much earlier.
    // Counting in field-number order keeps this list easy to compare line by line with writeTo.
    if (scopeRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(150, scopeRecord);
    }
    if (modeRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(151, modeRecord);
    }
    if (duration != null) {
      // duration at 159 follows modeRecord at 151 directly.
      size += CodedOutputByteBufferNano.computeMessageSize(159, duration);
    }
    if (sample3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(160, sample3);
    }
    if (count2 != null) {
      // count2 at 176 begins the long contiguous run that lasts through countMessage3 at 256.
      size += CodedOutputByteBufferNano.computeMessageSize(176, count2);
    }
    if (envelope2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(177, envelope2);
    }
    if (counter2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(178, counter2);
    }
    if (frame != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(179, frame);
    }
    if (span != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(180, span);
    }
    if (tagged != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(181, tagged);
    }
    if (record3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(182, record3);
    }
    if (detail2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(183, detail2);
    }
    if (ticketRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(184, ticketRecord);
    }
    if (summary != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(185, summary);
    }
    if (optionRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(186, optionRecord);
    }
    if (levelRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(187, levelRecord);
    }
    if (cursorRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(188, cursorRecord);
    }
    if (pageRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(189, pageRecord);
    }
    if (tokenRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(190, tokenRecord);
    }
    if (signatureRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(191, signatureRecord);
    }
    if (versionRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(192, versionRecord);
    }
    if (quadValueMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(193, quadValueMessage);
    }
    if (namedValueMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(194, namedValueMessage);
    }
    if (hashRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(195, hashRecord);
    }
    if (keyRecord2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(196, keyRecord2);
    }
    if (channelRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(197, channelRecord);
    }
    if (routeRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(198, routeRecord);
    }
    if (probeRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(199, probeRecord);
    }
    if (queueRecord != null) {
      // queueRecord at 200 sits in the middle of that run. Its tag, 1602, is still two bytes.
      size += CodedOutputByteBufferNano.computeMessageSize(200, queueRecord);
    }
    if (policyRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(201, policyRecord);
    }
    if (scoreRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(202, scoreRecord);
    }
    if (groupRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(203, groupRecord);
    }
    if (shardRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(204, shardRecord);
    }
    if (slotRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(205, slotRecord);
    }
    if (bucketRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(206, bucketRecord);
    }
    if (poolRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(207, poolRecord);
    }
    if (emptyMessage6 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(208, emptyMessage6);
    }
    if (nestedValueMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(209, nestedValueMessage);
    }
    if (wrapperMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(210, wrapperMessage);
    }
    if (throttleRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(211, throttleRecord);
    }
    if (tripleValueMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(212, tripleValueMessage);
    }
    if (cacheRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(213, cacheRecord);
    }
    if (rangeMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(214, rangeMessage2);
    }
    if (lockRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(215, lockRecord);
    }
    if (replicaRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(216, replicaRecord);
    }
    if (mirrorRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(217, mirrorRecord);
    }
    if (streamRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(218, streamRecord);
    }
    if (pipeRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(219, pipeRecord);
    }
    if (toggleRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(220, toggleRecord);
    }
    if (pairMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(221, pairMessage2);
    }
    if (recordMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(222, recordMessage2);
    }
    if (singleValueMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(223, singleValueMessage);
    }
    if (envelope3 != null) {
      // The field with a member name that differs from its type name is counted like any other
      // nested message, under field 224.
      size += CodedOutputByteBufferNano.computeMessageSize(224, envelope3);
    }
    if (account != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(225, account);
    }
    if (event2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(226, event2);
    }
    if (emptyMessage7 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(227, emptyMessage7);
    }
    if (signedIdRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(228, signedIdRecord);
    }
    if (messageWrapper != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(229, messageWrapper);
    }
    if (range2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(230, range2);
    }
    if (flag3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(231, flag3);
    }
    if (flaggedRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(232, flaggedRecord);
    }
    if (clusterRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(233, clusterRecord);
    }
    if (nodeInfoRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(234, nodeInfoRecord);
    }
    if (peerRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(235, peerRecord);
    }
    if (trackRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(236, trackRecord);
    }
    if (spoolRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(237, spoolRecord);
    }
    if (laneRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(238, laneRecord);
    }
    if (hubRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(239, hubRecord);
    }
    if (proxyRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(240, proxyRecord);
    }
    if (timeMessage != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(241, timeMessage);
    }
    if (record4 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(242, record4);
    }
    if (counterRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(243, counterRecord);
    }
    if (bundle3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(244, bundle3);
    }
    if (receiptRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(245, receiptRecord);
    }
    if (namedEnvelope != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(246, namedEnvelope);
    }
    if (batchRecord2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(247, batchRecord2);
    }
    if (record6 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(248, record6);
    }
    if (intRange2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(249, intRange2);
    }
    if (boolFlag != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(250, boolFlag);
    }
    if (session2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(251, session2);
    }
    if (deviceRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(252, deviceRecord);
    }
    if (metadata != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(253, metadata);
    }
    if (stringPairRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(254, stringPairRecord);
    }
    if (namedCounterRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(255, namedCounterRecord);
    }
    if (countMessage3 != null) {
      // countMessage3 at 256 closes the run. The next counted field, statsMessage, jumps to 267.
      size += CodedOutputByteBufferNano.computeMessageSize(256, countMessage3);
    }
    if (statsMessage != null) {
      // statsMessage at 267 starts the last contiguous run, which reaches 292.
      size += CodedOutputByteBufferNano.computeMessageSize(267, statsMessage);
    }
    if (namedValue2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(268, namedValue2);
    }
    if (pairMessage3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(269, pairMessage3);
    }
    if (singleInt64Record != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(270, singleInt64Record);
    }
    if (mixedRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(271, mixedRecord);
    }
    if (recordMessage3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(272, recordMessage3);
    }
    if (twoInt64Record != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(273, twoInt64Record);
    }
    if (containerMessage3 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(274, containerMessage3);
    }
    if (wrapper2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(275, wrapper2);
    }
    if (actionRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(276, actionRecord);
    }
    if (moduleRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(277, moduleRecord);
    }
    if (segmentRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(278, segmentRecord);
    }
    if (markerRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(279, markerRecord);
    }
    if (frameRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(280, frameRecord);
    }
    if (bannerRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(281, bannerRecord);
    }
    if (channelInfoRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(282, channelInfoRecord);
    }
    if (wrapperMessage2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(283, wrapperMessage2);
    }
    if (labeledValue2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(284, labeledValue2);
    }
    if (imageRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(285, imageRecord);
    }
    if (videoRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(286, videoRecord);
    }
    if (counters != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(287, counters);
    }
    if (counterSeries != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(288, counterSeries);
    }
    if (metricRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(289, metricRecord);
    }
    if (sampleRecord2 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(290, sampleRecord2);
    }
    if (aliasRecord != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(291, aliasRecord);
    }
    if (configDataReq != null) {
      // Field 292 has tag 2338, which still needs only two varint bytes. Two-byte tags last
      // through field 2047, whose largest tag is 16383.
      size += CodedOutputByteBufferNano.computeMessageSize(292, configDataReq);
    }
    // The caller stores this total in cachedSize. Changing any member afterwards without a new
    // size query leaves that cached figure stale for a later nested write.
    return size;
  }

  @Override
  public RecordEnvelope mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag yields 0 once no bytes remain, which case 0 uses to stop. A tag that decodes to 0
      // in the middle of the data makes readTag throw instead.
      int tag = input.readTag();
      switch (tag) {
        // Normal end of input. The scalars and nested messages read so far stay in place, and
        // members absent from the input keep their prior values.
        case 0:
          return this;

        // 8 = 1 * 8 + 0. If field 1 arrives with another wire type, such as tag 10, it misses this
        // case, is skipped as unknown and leaves firstCount unchanged.
        case 8:
          firstCount = input.readUInt32();
          break;

        // 16 = 2 * 8 + 0. Repeated occurrences simply overwrite, so with two field-2 entries the
        // later one wins.
        case 16:
          secondCount = input.readUInt32();
          break;

        // 24 = 3 * 8 + 0. readUInt64 keeps all 64 bits in a signed long, so stamps at or above
        // 2^63 arrive as negative numbers.
        case 24:
          firstStamp = input.readUInt64();
          break;

        // 32 = 4 * 8 + 0, read into secondStamp with the same range rule.
        case 32:
          secondStamp = input.readUInt64();
          break;

        // 42 = 5 * 8 + 2. The instance is created only on first sight, so a second field-5 entry
        // in the same input merges into the existing event, following the protobuf rule for
        // singular message fields seen twice.
        case 42:
          if (event == null) {
            event = new Event();
          }
          // readMessage reads the length prefix, limits input to that many bytes while the nested
          // mergeFrom runs, then restores the outer limit. It also counts nesting depth and throws
          // once the library's recursion limit is passed.
          input.readMessage(event);
          break;

        // 114 = 14 * 8 + 2. Tags for fields 6 to 13 have no case and fall to default.
        case 114:
          if (detailBlock == null) {
            detailBlock = new DetailBlock();
          }
          input.readMessage(detailBlock);
          break;

        case 122:
          if (metaBlock == null) {
            metaBlock = new MetaBlock();
          }
          input.readMessage(metaBlock);
          break;

        // 130 = 16 * 8 + 2, the first label whose tag took two bytes on the wire. readTag returns
        // the decoded number, so the label is just that value.
        case 130:
          if (statusBlock == null) {
            statusBlock = new StatusBlock();
          }
          input.readMessage(statusBlock);
          break;

        case 138:
          if (counterBlock == null) {
            counterBlock = new CounterBlock();
          }
          input.readMessage(counterBlock);
          break;

        case 146:
          if (extraBlock == null) {
            extraBlock = new ExtraBlock();
          }
          input.readMessage(extraBlock);
          break;

        case 154:
          if (nodeRecord == null) {
            nodeRecord = new NodeRecord();
          }
          input.readMessage(nodeRecord);
          break;

        case 162:
          if (leafRecord == null) {
            leafRecord = new LeafRecord();
          }
          input.readMessage(leafRecord);
          break;

        // 338 = 42 * 8 + 2, after the gap of fields 21 to 41.
        case 338:
          if (int32Message == null) {
            int32Message = new Int32Message();
          }
          input.readMessage(int32Message);
          break;

        case 346:
          if (extraRecord2 == null) {
            extraRecord2 = new ExtraRecord2();
          }
          input.readMessage(extraRecord2);
          break;

        case 354:
          if (noteRecord == null) {
            noteRecord = new NoteRecord();
          }
          input.readMessage(noteRecord);
          break;

        case 362:
          if (tagRecord == null) {
            tagRecord = new TagRecord();
          }
          input.readMessage(tagRecord);
          break;

        // 698 = 87 * 8 + 2, after the gap of fields 46 to 86.
        case 698:
          if (codeMessage == null) {
            codeMessage = new CodeMessage();
          }
          input.readMessage(codeMessage);
          break;

        case 706:
          if (statsRecord == null) {
            statsRecord = new StatsRecord();
          }
          input.readMessage(statsRecord);
          break;

        case 714:
          if (extendedRecord == null) {
            extendedRecord = new ExtendedRecord();
          }
          input.readMessage(extendedRecord);
          break;

        case 722:
          if (timingRecord == null) {
            timingRecord = new TimingRecord();
          }
          input.readMessage(timingRecord);
          break;

        case 730:
          if (boundsRecord == null) {
            boundsRecord = new BoundsRecord();
          }
          input.readMessage(boundsRecord);
          break;

        case 738:
          if (listRecord == null) {
            listRecord = new ListRecord();
          }
          input.readMessage(listRecord);
          break;

        case 746:
          if (mapRecord == null) {
            mapRecord = new MapRecord();
          }
          input.readMessage(mapRecord);
          break;

        case 754:
          if (setRecord == null) {
            setRecord = new SetRecord();
          }
          input.readMessage(setRecord);
          break;

        case 762:
          if (auditRecord == null) {
            auditRecord = new AuditRecord();
          }
          input.readMessage(auditRecord);
          break;

        case 770:
          if (traceRecord == null) {
            traceRecord = new TraceRecord();
          }
          input.readMessage(traceRecord);
          break;

        // 946 = 118 * 8 + 2, after the gap of fields 97 to 117.
        case 946:
          if (linkRecord == null) {
            linkRecord = new LinkRecord();
          }
          input.readMessage(linkRecord);
          break;

        case 954:
          if (emptyMessage4 == null) {
            emptyMessage4 = new EmptyMessage4();
          }
          input.readMessage(emptyMessage4);
          break;

        case 962:
          if (containerMessage2 == null) {
            containerMessage2 = new ContainerMessage2();
          }
          input.readMessage(containerMessage2);
          break;

        case 970:
          if (sessionRecord == null) {
            sessionRecord = new SessionRecord();
          }
          input.readMessage(sessionRecord);
          break;

        case 978:
          if (profileRecord == null) {
            profileRecord = new ProfileRecord();
          }
          input.readMessage(profileRecord);
          break;

        case 986:
          if (headerRecord == null) {
            headerRecord = new HeaderRecord();
          }
          input.readMessage(headerRecord);
          break;

        case 994:
          if (footerRecord == null) {
            footerRecord = new FooterRecord();
          }
          input.readMessage(footerRecord);
          break;

        case 1002:
          if (countMessage2 == null) {
            countMessage2 = new CountMessage2();
          }
          input.readMessage(countMessage2);
          break;

        case 1010:
          if (errorRecord == null) {
            errorRecord = new ErrorRecord();
          }
          input.readMessage(errorRecord);
          break;

        case 1018:
          if (resultRecord == null) {
            resultRecord = new ResultRecord();
          }
          input.readMessage(resultRecord);
          break;

        // 1042 = 130 * 8 + 2. Tags 1026 and 1034, fields 128 and 129, fall to default.
        case 1042:
          if (payloadRecord == null) {
            payloadRecord = new PayloadRecord();
          }
          input.readMessage(payloadRecord);
          break;

        case 1050:
          if (flagRecord == null) {
            flagRecord = new FlagRecord();
          }
          input.readMessage(flagRecord);
          break;

        // 1066 = 133 * 8 + 2, with no case for field 132 at 1058.
        case 1066:
          if (transaction == null) {
            transaction = new Transaction();
          }
          input.readMessage(transaction);
          break;

        case 1074:
          if (emptyMessage8 == null) {
            emptyMessage8 = new EmptyMessage8();
          }
          input.readMessage(emptyMessage8);
          break;

        case 1082:
          if (int64Record == null) {
            int64Record = new Int64Record();
          }
          input.readMessage(int64Record);
          break;

        case 1090:
          if (emptyMessage5 == null) {
            emptyMessage5 = new EmptyMessage5();
          }
          input.readMessage(emptyMessage5);
          break;

        case 1098:
          if (reportBatch == null) {
            reportBatch = new ReportBatch();
          }
          input.readMessage(reportBatch);
          break;

        case 1106:
          if (emptyRequest == null) {
            emptyRequest = new EmptyRequest();
          }
          input.readMessage(emptyRequest);
          break;

        case 1114:
          if (recordList == null) {
            recordList = new RecordList();
          }
          input.readMessage(recordList);
          break;

        case 1122:
          if (timeValue == null) {
            timeValue = new TimeValue();
          }
          input.readMessage(timeValue);
          break;

        case 1130:
          if (chunkBatch == null) {
            chunkBatch = new ChunkBatch();
          }
          input.readMessage(chunkBatch);
          break;

        case 1138:
          if (rangeMessage == null) {
            rangeMessage = new RangeMessage();
          }
          input.readMessage(rangeMessage);
          break;

        case 1146:
          if (chunkEnvelope == null) {
            chunkEnvelope = new ChunkEnvelope();
          }
          input.readMessage(chunkEnvelope);
          break;

        case 1154:
          if (selectorRecord == null) {
            selectorRecord = new SelectorRecord();
          }
          input.readMessage(selectorRecord);
          break;

        case 1162:
          if (spanMessage == null) {
            spanMessage = new SpanMessage();
          }
          input.readMessage(spanMessage);
          break;

        case 1170:
          if (emptyResponse == null) {
            emptyResponse = new EmptyResponse();
          }
          input.readMessage(emptyResponse);
          break;

        case 1178:
          if (itemList == null) {
            itemList = new ItemList();
          }
          input.readMessage(itemList);
          break;

        case 1186:
          if (labeledValue == null) {
            labeledValue = new LabeledValue();
          }
          input.readMessage(labeledValue);
          break;

        // 1202 = 150 * 8 + 2. Order inside the switch does not affect decoding: fields may arrive
        // in any order and each lands by its tag alone.
        case 1202:
          if (scopeRecord == null) {
            scopeRecord = new ScopeRecord();
          }
          input.readMessage(scopeRecord);
          break;

        case 1210:
          if (modeRecord == null) {
            modeRecord = new ModeRecord();
          }
          input.readMessage(modeRecord);
          break;

        // 1274 = 159 * 8 + 2, after the gap of fields 152 to 158.
        case 1274:
          if (duration == null) {
            duration = new Duration();
          }
          input.readMessage(duration);
          break;

        case 1282:
          if (sample3 == null) {
            sample3 = new Sample3();
          }
          input.readMessage(sample3);
          break;

        // 1410 = 176 * 8 + 2, after the gap of fields 161 to 175.
        case 1410:
          if (count2 == null) {
            count2 = new Count2();
          }
          input.readMessage(count2);
          break;

        case 1418:
          if (envelope2 == null) {
            envelope2 = new Envelope2();
          }
          input.readMessage(envelope2);
          break;

        case 1426:
          if (counter2 == null) {
            counter2 = new Counter2();
          }
          input.readMessage(counter2);
          break;

        case 1434:
          if (frame == null) {
            frame = new Frame();
          }
          input.readMessage(frame);
          break;

        case 1442:
          if (span == null) {
            span = new Span();
          }
          input.readMessage(span);
          break;

        case 1450:
          if (tagged == null) {
            tagged = new Tagged();
          }
          input.readMessage(tagged);
          break;

        case 1458:
          if (record3 == null) {
            record3 = new Record3();
          }
          input.readMessage(record3);
          break;

        case 1466:
          if (detail2 == null) {
            detail2 = new Detail2();
          }
          input.readMessage(detail2);
          break;

        case 1474:
          if (ticketRecord == null) {
            ticketRecord = new TicketRecord();
          }
          input.readMessage(ticketRecord);
          break;

        case 1482:
          if (summary == null) {
            summary = new Summary();
          }
          input.readMessage(summary);
          break;

        case 1490:
          if (optionRecord == null) {
            optionRecord = new OptionRecord();
          }
          input.readMessage(optionRecord);
          break;

        case 1498:
          if (levelRecord == null) {
            levelRecord = new LevelRecord();
          }
          input.readMessage(levelRecord);
          break;

        case 1506:
          if (cursorRecord == null) {
            cursorRecord = new CursorRecord();
          }
          input.readMessage(cursorRecord);
          break;

        case 1514:
          if (pageRecord == null) {
            pageRecord = new PageRecord();
          }
          input.readMessage(pageRecord);
          break;

        case 1522:
          if (tokenRecord == null) {
            tokenRecord = new TokenRecord();
          }
          input.readMessage(tokenRecord);
          break;

        case 1530:
          if (signatureRecord == null) {
            signatureRecord = new SignatureRecord();
          }
          input.readMessage(signatureRecord);
          break;

        case 1538:
          if (versionRecord == null) {
            versionRecord = new VersionRecord();
          }
          input.readMessage(versionRecord);
          break;

        case 1546:
          if (quadValueMessage == null) {
            quadValueMessage = new QuadValueMessage();
          }
          input.readMessage(quadValueMessage);
          break;

        case 1554:
          if (namedValueMessage == null) {
            namedValueMessage = new NamedValueMessage();
          }
          input.readMessage(namedValueMessage);
          break;

        case 1562:
          if (hashRecord == null) {
            hashRecord = new HashRecord();
          }
          input.readMessage(hashRecord);
          break;

        case 1570:
          if (keyRecord2 == null) {
            keyRecord2 = new KeyRecord2();
          }
          input.readMessage(keyRecord2);
          break;

        case 1578:
          if (channelRecord == null) {
            channelRecord = new ChannelRecord();
          }
          input.readMessage(channelRecord);
          break;

        case 1586:
          if (routeRecord == null) {
            routeRecord = new RouteRecord();
          }
          input.readMessage(routeRecord);
          break;

        case 1594:
          if (probeRecord == null) {
            probeRecord = new ProbeRecord();
          }
          input.readMessage(probeRecord);
          break;

        // 1602 = 200 * 8 + 2, part of the run of contiguous labels spaced 8 apart, one per field
        // number.
        case 1602:
          if (queueRecord == null) {
            queueRecord = new QueueRecord();
          }
          input.readMessage(queueRecord);
          break;

        case 1610:
          if (policyRecord == null) {
            policyRecord = new PolicyRecord();
          }
          input.readMessage(policyRecord);
          break;

        case 1618:
          if (scoreRecord == null) {
            scoreRecord = new ScoreRecord();
          }
          input.readMessage(scoreRecord);
          break;

        case 1626:
          if (groupRecord == null) {
            groupRecord = new GroupRecord();
          }
          input.readMessage(groupRecord);
          break;

        case 1634:
          if (shardRecord == null) {
            shardRecord = new ShardRecord();
          }
          input.readMessage(shardRecord);
          break;

        case 1642:
          if (slotRecord == null) {
            slotRecord = new SlotRecord();
          }
          input.readMessage(slotRecord);
          break;

        case 1650:
          if (bucketRecord == null) {
            bucketRecord = new BucketRecord();
          }
          input.readMessage(bucketRecord);
          break;

        case 1658:
          if (poolRecord == null) {
            poolRecord = new PoolRecord();
          }
          input.readMessage(poolRecord);
          break;

        case 1666:
          if (emptyMessage6 == null) {
            emptyMessage6 = new EmptyMessage6();
          }
          input.readMessage(emptyMessage6);
          break;

        case 1674:
          if (nestedValueMessage == null) {
            nestedValueMessage = new NestedValueMessage();
          }
          input.readMessage(nestedValueMessage);
          break;

        case 1682:
          if (wrapperMessage == null) {
            wrapperMessage = new WrapperMessage();
          }
          input.readMessage(wrapperMessage);
          break;

        case 1690:
          if (throttleRecord == null) {
            throttleRecord = new ThrottleRecord();
          }
          input.readMessage(throttleRecord);
          break;

        case 1698:
          if (tripleValueMessage == null) {
            tripleValueMessage = new TripleValueMessage();
          }
          input.readMessage(tripleValueMessage);
          break;

        case 1706:
          if (cacheRecord == null) {
            cacheRecord = new CacheRecord();
          }
          input.readMessage(cacheRecord);
          break;

        case 1714:
          if (rangeMessage2 == null) {
            rangeMessage2 = new RangeMessage2();
          }
          input.readMessage(rangeMessage2);
          break;

        case 1722:
          if (lockRecord == null) {
            lockRecord = new LockRecord();
          }
          input.readMessage(lockRecord);
          break;

        case 1730:
          if (replicaRecord == null) {
            replicaRecord = new ReplicaRecord();
          }
          input.readMessage(replicaRecord);
          break;

        case 1738:
          if (mirrorRecord == null) {
            mirrorRecord = new MirrorRecord();
          }
          input.readMessage(mirrorRecord);
          break;

        case 1746:
          if (streamRecord == null) {
            streamRecord = new StreamRecord();
          }
          input.readMessage(streamRecord);
          break;

        case 1754:
          if (pipeRecord == null) {
            pipeRecord = new PipeRecord();
          }
          input.readMessage(pipeRecord);
          break;

        case 1762:
          if (toggleRecord == null) {
            toggleRecord = new ToggleRecord();
          }
          input.readMessage(toggleRecord);
          break;

        case 1770:
          if (pairMessage2 == null) {
            pairMessage2 = new PairMessage2();
          }
          input.readMessage(pairMessage2);
          break;

        case 1778:
          if (recordMessage2 == null) {
            recordMessage2 = new RecordMessage2();
          }
          input.readMessage(recordMessage2);
          break;

        case 1786:
          if (singleValueMessage == null) {
            singleValueMessage = new SingleValueMessage();
          }
          input.readMessage(singleValueMessage);
          break;

        // 1794 = 224 * 8 + 2. The decoded object is a FirstSendGiftResp stored in envelope3.
        case 1794:
          if (envelope3 == null) {
            envelope3 = new FirstSendGiftResp();
          }
          input.readMessage(envelope3);
          break;

        case 1802:
          if (account == null) {
            account = new Account();
          }
          input.readMessage(account);
          break;

        case 1810:
          if (event2 == null) {
            event2 = new Event2();
          }
          input.readMessage(event2);
          break;

        case 1818:
          if (emptyMessage7 == null) {
            emptyMessage7 = new EmptyMessage7();
          }
          input.readMessage(emptyMessage7);
          break;

        case 1826:
          if (signedIdRecord == null) {
            signedIdRecord = new SignedIdRecord();
          }
          input.readMessage(signedIdRecord);
          break;

        case 1834:
          if (messageWrapper == null) {
            messageWrapper = new MessageWrapper();
          }
          input.readMessage(messageWrapper);
          break;

        case 1842:
          if (range2 == null) {
            range2 = new Range2();
          }
          input.readMessage(range2);
          break;

        case 1850:
          if (flag3 == null) {
            flag3 = new Flag3();
          }
          input.readMessage(flag3);
          break;

        case 1858:
          if (flaggedRecord == null) {
            flaggedRecord = new FlaggedRecord();
          }
          input.readMessage(flaggedRecord);
          break;

        case 1866:
          if (clusterRecord == null) {
            clusterRecord = new ClusterRecord();
          }
          input.readMessage(clusterRecord);
          break;

        case 1874:
          if (nodeInfoRecord == null) {
            nodeInfoRecord = new NodeInfoRecord();
          }
          input.readMessage(nodeInfoRecord);
          break;

        case 1882:
          if (peerRecord == null) {
            peerRecord = new PeerRecord();
          }
          input.readMessage(peerRecord);
          break;

        case 1890:
          if (trackRecord == null) {
            trackRecord = new TrackRecord();
          }
          input.readMessage(trackRecord);
          break;

        case 1898:
          if (spoolRecord == null) {
            spoolRecord = new SpoolRecord();
          }
          input.readMessage(spoolRecord);
          break;

        case 1906:
          if (laneRecord == null) {
            laneRecord = new LaneRecord();
          }
          input.readMessage(laneRecord);
          break;

        case 1914:
          if (hubRecord == null) {
            hubRecord = new HubRecord();
          }
          input.readMessage(hubRecord);
          break;

        case 1922:
          if (proxyRecord == null) {
            proxyRecord = new ProxyRecord();
          }
          input.readMessage(proxyRecord);
          break;

        case 1930:
          if (timeMessage == null) {
            timeMessage = new TimeMessage();
          }
          input.readMessage(timeMessage);
          break;

        case 1938:
          if (record4 == null) {
            record4 = new Record4();
          }
          input.readMessage(record4);
          break;

        case 1946:
          if (counterRecord == null) {
            counterRecord = new CounterRecord();
          }
          input.readMessage(counterRecord);
          break;

        case 1954:
          if (bundle3 == null) {
            bundle3 = new Bundle3();
          }
          input.readMessage(bundle3);
          break;

        case 1962:
          if (receiptRecord == null) {
            receiptRecord = new ReceiptRecord();
          }
          input.readMessage(receiptRecord);
          break;

        case 1970:
          if (namedEnvelope == null) {
            namedEnvelope = new NamedEnvelope();
          }
          input.readMessage(namedEnvelope);
          break;

        case 1978:
          if (batchRecord2 == null) {
            batchRecord2 = new BatchRecord2();
          }
          input.readMessage(batchRecord2);
          break;

        case 1986:
          if (record6 == null) {
            record6 = new Record6();
          }
          input.readMessage(record6);
          break;

        case 1994:
          if (intRange2 == null) {
            intRange2 = new IntRange2();
          }
          input.readMessage(intRange2);
          break;

        case 2002:
          if (boolFlag == null) {
            boolFlag = new BoolFlag();
          }
          input.readMessage(boolFlag);
          break;

        case 2010:
          if (session2 == null) {
            session2 = new Session2();
          }
          input.readMessage(session2);
          break;

        case 2018:
          if (deviceRecord == null) {
            deviceRecord = new DeviceRecord();
          }
          input.readMessage(deviceRecord);
          break;

        case 2026:
          if (metadata == null) {
            metadata = new Metadata();
          }
          input.readMessage(metadata);
          break;

        case 2034:
          if (stringPairRecord == null) {
            stringPairRecord = new StringPairRecord();
          }
          input.readMessage(stringPairRecord);
          break;

        case 2042:
          if (namedCounterRecord == null) {
            namedCounterRecord = new NamedCounterRecord();
          }
          input.readMessage(namedCounterRecord);
          break;

        // 2050 = 256 * 8 + 2, the last label of the run that starts at 1410.
        case 2050:
          if (countMessage3 == null) {
            countMessage3 = new CountMessage3();
          }
          input.readMessage(countMessage3);
          break;

        // 2138 = 267 * 8 + 2. Fields 257 to 266 have no case and are skipped.
        case 2138:
          if (statsMessage == null) {
            statsMessage = new StatsMessage();
          }
          input.readMessage(statsMessage);
          break;

        case 2146:
          if (namedValue2 == null) {
            namedValue2 = new NamedValue2();
          }
          input.readMessage(namedValue2);
          break;

        case 2154:
          if (pairMessage3 == null) {
            pairMessage3 = new PairMessage3();
          }
          input.readMessage(pairMessage3);
          break;

        case 2162:
          if (singleInt64Record == null) {
            singleInt64Record = new SingleInt64Record();
          }
          input.readMessage(singleInt64Record);
          break;

        case 2170:
          if (mixedRecord == null) {
            mixedRecord = new MixedRecord();
          }
          input.readMessage(mixedRecord);
          break;

        case 2178:
          if (recordMessage3 == null) {
            recordMessage3 = new RecordMessage3();
          }
          input.readMessage(recordMessage3);
          break;

        case 2186:
          if (twoInt64Record == null) {
            twoInt64Record = new TwoInt64Record();
          }
          input.readMessage(twoInt64Record);
          break;

        case 2194:
          if (containerMessage3 == null) {
            containerMessage3 = new ContainerMessage3();
          }
          input.readMessage(containerMessage3);
          break;

        case 2202:
          if (wrapper2 == null) {
            wrapper2 = new Wrapper2();
          }
          input.readMessage(wrapper2);
          break;

        case 2210:
          if (actionRecord == null) {
            actionRecord = new ActionRecord();
          }
          input.readMessage(actionRecord);
          break;

        case 2218:
          if (moduleRecord == null) {
            moduleRecord = new ModuleRecord();
          }
          input.readMessage(moduleRecord);
          break;

        case 2226:
          if (segmentRecord == null) {
            segmentRecord = new SegmentRecord();
          }
          input.readMessage(segmentRecord);
          break;

        case 2234:
          if (markerRecord == null) {
            markerRecord = new MarkerRecord();
          }
          input.readMessage(markerRecord);
          break;

        case 2242:
          if (frameRecord == null) {
            frameRecord = new FrameRecord();
          }
          input.readMessage(frameRecord);
          break;

        case 2250:
          if (bannerRecord == null) {
            bannerRecord = new BannerRecord();
          }
          input.readMessage(bannerRecord);
          break;

        case 2258:
          if (channelInfoRecord == null) {
            channelInfoRecord = new ChannelInfoRecord();
          }
          input.readMessage(channelInfoRecord);
          break;

        case 2266:
          if (wrapperMessage2 == null) {
            wrapperMessage2 = new WrapperMessage2();
          }
          input.readMessage(wrapperMessage2);
          break;

        case 2274:
          if (labeledValue2 == null) {
            labeledValue2 = new LabeledValue2();
          }
          input.readMessage(labeledValue2);
          break;

        case 2282:
          if (imageRecord == null) {
            imageRecord = new ImageRecord();
          }
          input.readMessage(imageRecord);
          break;

        case 2290:
          if (videoRecord == null) {
            videoRecord = new VideoRecord();
          }
          input.readMessage(videoRecord);
          break;

        case 2298:
          if (counters == null) {
            counters = new Counters();
          }
          input.readMessage(counters);
          break;

        case 2306:
          if (counterSeries == null) {
            counterSeries = new CounterSeries();
          }
          input.readMessage(counterSeries);
          break;

        case 2314:
          if (metricRecord == null) {
            metricRecord = new MetricRecord();
          }
          input.readMessage(metricRecord);
          break;

        case 2322:
          if (sampleRecord2 == null) {
            sampleRecord2 = new SampleRecord2();
          }
          input.readMessage(sampleRecord2);
          break;

        case 2330:
          if (aliasRecord == null) {
            aliasRecord = new AliasRecord();
          }
          input.readMessage(aliasRecord);
          break;
        // 2338 = 292 * 8 + 2, read into a StringList and merged like every other nested message.
        case 2338:
          if (configDataReq == null) {
            configDataReq = new StringList();
          }
          input.readMessage(configDataReq);
          break;

        // A tag with no case goes here. parseUnknownField skips that field's bytes according to
        // the wire type in the tag and returns true, so the loop goes on. The skipped bytes are
        // not kept anywhere.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // parseUnknownField returns false on an end-group tag, which ends this message. When
            // parsing from parseFrom, the library then sees the last tag was not 0 and throws.
            return this;
          }
          break;
      }
    }
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    // Both counts are written even at 0, unlike every other field. A reader always sees fields 1
    // and 2, and the smallest possible encoding is four bytes.
    output.writeUInt32(1, firstCount);
    output.writeUInt32(2, secondCount);
    // This zero test has to match the one in computeSerializedSize, or the buffer sized there will
    // not fit what is written here.
    if (firstStamp != 0) {
      output.writeUInt64(3, firstStamp);
    }
    // secondStamp is also omitted at 0, so a reader that finds no field 4 leaves its own value at
    // whatever it held.
    if (secondStamp != 0) {
      output.writeUInt64(4, secondStamp);
    }
    if (event != null) {
      // writeMessage takes event's length prefix from the size cached during the sizing pass, so
      // event must not change between the two passes.
      output.writeMessage(5, event);
    }
    if (detailBlock != null) {
      output.writeMessage(14, detailBlock);
    }
    if (metaBlock != null) {
      output.writeMessage(15, metaBlock);
    }
    if (statusBlock != null) {
      // The first field written with a two-byte tag, matching the two bytes counted for it.
      output.writeMessage(16, statusBlock);
    }
    if (counterBlock != null) {
      output.writeMessage(17, counterBlock);
    }
    if (extraBlock != null) {
      output.writeMessage(18, extraBlock);
    }
    if (nodeRecord != null) {
      output.writeMessage(19, nodeRecord);
    }
    if (leafRecord != null) {
      output.writeMessage(20, leafRecord);
    }
    if (int32Message != null) {
      output.writeMessage(42, int32Message);
    }
    if (extraRecord2 != null) {
      output.writeMessage(43, extraRecord2);
    }
    if (noteRecord != null) {
      output.writeMessage(44, noteRecord);
    }
    if (tagRecord != null) {
      output.writeMessage(45, tagRecord);
    }
    if (codeMessage != null) {
      output.writeMessage(87, codeMessage);
    }
    if (statsRecord != null) {
      output.writeMessage(88, statsRecord);
    }
    if (extendedRecord != null) {
      output.writeMessage(89, extendedRecord);
    }
    if (timingRecord != null) {
      output.writeMessage(90, timingRecord);
    }
    if (boundsRecord != null) {
      output.writeMessage(91, boundsRecord);
    }
    if (listRecord != null) {
      output.writeMessage(92, listRecord);
    }
    if (mapRecord != null) {
      output.writeMessage(93, mapRecord);
    }
    if (setRecord != null) {
      output.writeMessage(94, setRecord);
    }
    if (auditRecord != null) {
      output.writeMessage(95, auditRecord);
    }
    if (traceRecord != null) {
      output.writeMessage(96, traceRecord);
    }
    if (linkRecord != null) {
      output.writeMessage(118, linkRecord);
    }
    if (emptyMessage4 != null) {
      output.writeMessage(119, emptyMessage4);
    }
    if (containerMessage2 != null) {
      output.writeMessage(120, containerMessage2);
    }
    if (sessionRecord != null) {
      output.writeMessage(121, sessionRecord);
    }
    if (profileRecord != null) {
      output.writeMessage(122, profileRecord);
    }
    if (headerRecord != null) {
      output.writeMessage(123, headerRecord);
    }
    if (footerRecord != null) {
      output.writeMessage(124, footerRecord);
    }
    if (countMessage2 != null) {
      output.writeMessage(125, countMessage2);
    }
    if (errorRecord != null) {
      output.writeMessage(126, errorRecord);
    }
    if (resultRecord != null) {
      output.writeMessage(127, resultRecord);
    }
    if (payloadRecord != null) {
      // Field 130 follows 127 directly; no bytes are written for 128 or 129.
      output.writeMessage(130, payloadRecord);
    }
    if (flagRecord != null) {
      output.writeMessage(131, flagRecord);
    }
    if (transaction != null) {
      output.writeMessage(133, transaction);
    }
    if (emptyMessage8 != null) {
      output.writeMessage(134, emptyMessage8);
    }
    if (int64Record != null) {
      output.writeMessage(135, int64Record);
    }
    if (emptyMessage5 != null) {
      output.writeMessage(136, emptyMessage5);
    }
    if (reportBatch != null) {
      output.writeMessage(137, reportBatch);
    }
    if (emptyRequest != null) {
      output.writeMessage(138, emptyRequest);
    }
    if (recordList != null) {
      output.writeMessage(139, recordList);
    }
    if (timeValue != null) {
      output.writeMessage(140, timeValue);
    }
    if (chunkBatch != null) {
      output.writeMessage(141, chunkBatch);
    }
    if (rangeMessage != null) {
      output.writeMessage(142, rangeMessage);
    }
    if (chunkEnvelope != null) {
      output.writeMessage(143, chunkEnvelope);
    }
    if (selectorRecord != null) {
      output.writeMessage(144, selectorRecord);
    }
    if (spanMessage != null) {
      output.writeMessage(145, spanMessage);
    }
    if (emptyResponse != null) {
      output.writeMessage(146, emptyResponse);
    }
    if (itemList != null) {
      output.writeMessage(147, itemList);
    }
    if (labeledValue != null) {
      output.writeMessage(148, labeledValue);
    }
    if (scopeRecord != null) {
      // Written here, after labeledValue at 148, to keep ascending order despite the member being
      // declared near the top.
      output.writeMessage(150, scopeRecord);
    }
    if (modeRecord != null) {
      output.writeMessage(151, modeRecord);
    }
    if (duration != null) {
      output.writeMessage(159, duration);
    }
    if (sample3 != null) {
      output.writeMessage(160, sample3);
    }
    if (count2 != null) {
      output.writeMessage(176, count2);
    }
    if (envelope2 != null) {
      output.writeMessage(177, envelope2);
    }
    if (counter2 != null) {
      output.writeMessage(178, counter2);
    }
    if (frame != null) {
      output.writeMessage(179, frame);
    }
    if (span != null) {
      output.writeMessage(180, span);
    }
    if (tagged != null) {
      output.writeMessage(181, tagged);
    }
    if (record3 != null) {
      output.writeMessage(182, record3);
    }
    if (detail2 != null) {
      output.writeMessage(183, detail2);
    }
    if (ticketRecord != null) {
      output.writeMessage(184, ticketRecord);
    }
    if (summary != null) {
      output.writeMessage(185, summary);
    }
    if (optionRecord != null) {
      output.writeMessage(186, optionRecord);
    }
    if (levelRecord != null) {
      output.writeMessage(187, levelRecord);
    }
    if (cursorRecord != null) {
      output.writeMessage(188, cursorRecord);
    }
    if (pageRecord != null) {
      output.writeMessage(189, pageRecord);
    }
    if (tokenRecord != null) {
      output.writeMessage(190, tokenRecord);
    }
    if (signatureRecord != null) {
      output.writeMessage(191, signatureRecord);
    }
    if (versionRecord != null) {
      output.writeMessage(192, versionRecord);
    }
    if (quadValueMessage != null) {
      output.writeMessage(193, quadValueMessage);
    }
    if (namedValueMessage != null) {
      output.writeMessage(194, namedValueMessage);
    }
    if (hashRecord != null) {
      output.writeMessage(195, hashRecord);
    }
    if (keyRecord2 != null) {
      output.writeMessage(196, keyRecord2);
    }
    if (channelRecord != null) {
      output.writeMessage(197, channelRecord);
    }
    if (routeRecord != null) {
      output.writeMessage(198, routeRecord);
    }
    if (probeRecord != null) {
      output.writeMessage(199, probeRecord);
    }
    if (queueRecord != null) {
      output.writeMessage(200, queueRecord);
    }
    if (policyRecord != null) {
      output.writeMessage(201, policyRecord);
    }
    if (scoreRecord != null) {
      output.writeMessage(202, scoreRecord);
    }
    if (groupRecord != null) {
      output.writeMessage(203, groupRecord);
    }
    if (shardRecord != null) {
      output.writeMessage(204, shardRecord);
    }
    if (slotRecord != null) {
      output.writeMessage(205, slotRecord);
    }
    if (bucketRecord != null) {
      output.writeMessage(206, bucketRecord);
    }
    if (poolRecord != null) {
      output.writeMessage(207, poolRecord);
    }
    if (emptyMessage6 != null) {
      output.writeMessage(208, emptyMessage6);
    }
    if (nestedValueMessage != null) {
      output.writeMessage(209, nestedValueMessage);
    }
    if (wrapperMessage != null) {
      output.writeMessage(210, wrapperMessage);
    }
    if (throttleRecord != null) {
      output.writeMessage(211, throttleRecord);
    }
    if (tripleValueMessage != null) {
      output.writeMessage(212, tripleValueMessage);
    }
    if (cacheRecord != null) {
      output.writeMessage(213, cacheRecord);
    }
    if (rangeMessage2 != null) {
      output.writeMessage(214, rangeMessage2);
    }
    if (lockRecord != null) {
      output.writeMessage(215, lockRecord);
    }
    if (replicaRecord != null) {
      output.writeMessage(216, replicaRecord);
    }
    if (mirrorRecord != null) {
      output.writeMessage(217, mirrorRecord);
    }
    if (streamRecord != null) {
      output.writeMessage(218, streamRecord);
    }
    if (pipeRecord != null) {
      output.writeMessage(219, pipeRecord);
    }
    if (toggleRecord != null) {
      output.writeMessage(220, toggleRecord);
    }
    if (pairMessage2 != null) {
      output.writeMessage(221, pairMessage2);
    }
    if (recordMessage2 != null) {
      output.writeMessage(222, recordMessage2);
    }
    if (singleValueMessage != null) {
      output.writeMessage(223, singleValueMessage);
    }
    if (envelope3 != null) {
      // Field 224 is written from envelope3 the same way as every other nested field.
      output.writeMessage(224, envelope3);
    }
    if (account != null) {
      output.writeMessage(225, account);
    }
    if (event2 != null) {
      output.writeMessage(226, event2);
    }
    if (emptyMessage7 != null) {
      output.writeMessage(227, emptyMessage7);
    }
    if (signedIdRecord != null) {
      output.writeMessage(228, signedIdRecord);
    }
    if (messageWrapper != null) {
      output.writeMessage(229, messageWrapper);
    }
    if (range2 != null) {
      output.writeMessage(230, range2);
    }
    if (flag3 != null) {
      output.writeMessage(231, flag3);
    }
    if (flaggedRecord != null) {
      output.writeMessage(232, flaggedRecord);
    }
    if (clusterRecord != null) {
      output.writeMessage(233, clusterRecord);
    }
    if (nodeInfoRecord != null) {
      output.writeMessage(234, nodeInfoRecord);
    }
    if (peerRecord != null) {
      output.writeMessage(235, peerRecord);
    }
    if (trackRecord != null) {
      output.writeMessage(236, trackRecord);
    }
    if (spoolRecord != null) {
      output.writeMessage(237, spoolRecord);
    }
    if (laneRecord != null) {
      output.writeMessage(238, laneRecord);
    }
    if (hubRecord != null) {
      output.writeMessage(239, hubRecord);
    }
    if (proxyRecord != null) {
      output.writeMessage(240, proxyRecord);
    }
    if (timeMessage != null) {
      output.writeMessage(241, timeMessage);
    }
    if (record4 != null) {
      output.writeMessage(242, record4);
    }
    if (counterRecord != null) {
      output.writeMessage(243, counterRecord);
    }
    if (bundle3 != null) {
      output.writeMessage(244, bundle3);
    }
    if (receiptRecord != null) {
      output.writeMessage(245, receiptRecord);
    }
    if (namedEnvelope != null) {
      output.writeMessage(246, namedEnvelope);
    }
    if (batchRecord2 != null) {
      output.writeMessage(247, batchRecord2);
    }
    if (record6 != null) {
      output.writeMessage(248, record6);
    }
    if (intRange2 != null) {
      output.writeMessage(249, intRange2);
    }
    if (boolFlag != null) {
      output.writeMessage(250, boolFlag);
    }
    if (session2 != null) {
      output.writeMessage(251, session2);
    }
    if (deviceRecord != null) {
      output.writeMessage(252, deviceRecord);
    }
    if (metadata != null) {
      output.writeMessage(253, metadata);
    }
    if (stringPairRecord != null) {
      output.writeMessage(254, stringPairRecord);
    }
    if (namedCounterRecord != null) {
      output.writeMessage(255, namedCounterRecord);
    }
    if (countMessage3 != null) {
      // countMessage3 at 256 is the last field before the jump to 267.
      output.writeMessage(256, countMessage3);
    }
    if (statsMessage != null) {
      output.writeMessage(267, statsMessage);
    }
    if (namedValue2 != null) {
      output.writeMessage(268, namedValue2);
    }
    if (pairMessage3 != null) {
      output.writeMessage(269, pairMessage3);
    }
    if (singleInt64Record != null) {
      output.writeMessage(270, singleInt64Record);
    }
    if (mixedRecord != null) {
      output.writeMessage(271, mixedRecord);
    }
    if (recordMessage3 != null) {
      output.writeMessage(272, recordMessage3);
    }
    if (twoInt64Record != null) {
      output.writeMessage(273, twoInt64Record);
    }
    if (containerMessage3 != null) {
      output.writeMessage(274, containerMessage3);
    }
    if (wrapper2 != null) {
      output.writeMessage(275, wrapper2);
    }
    if (actionRecord != null) {
      output.writeMessage(276, actionRecord);
    }
    if (moduleRecord != null) {
      output.writeMessage(277, moduleRecord);
    }
    if (segmentRecord != null) {
      output.writeMessage(278, segmentRecord);
    }
    if (markerRecord != null) {
      output.writeMessage(279, markerRecord);
    }
    if (frameRecord != null) {
      output.writeMessage(280, frameRecord);
    }
    if (bannerRecord != null) {
      output.writeMessage(281, bannerRecord);
    }
    if (channelInfoRecord != null) {
      output.writeMessage(282, channelInfoRecord);
    }
    if (wrapperMessage2 != null) {
      output.writeMessage(283, wrapperMessage2);
    }
    if (labeledValue2 != null) {
      output.writeMessage(284, labeledValue2);
    }
    if (imageRecord != null) {
      output.writeMessage(285, imageRecord);
    }
    if (videoRecord != null) {
      output.writeMessage(286, videoRecord);
    }
    if (counters != null) {
      output.writeMessage(287, counters);
    }
    if (counterSeries != null) {
      output.writeMessage(288, counterSeries);
    }
    if (metricRecord != null) {
      output.writeMessage(289, metricRecord);
    }
    if (sampleRecord2 != null) {
      output.writeMessage(290, sampleRecord2);
    }
    if (aliasRecord != null) {
      output.writeMessage(291, aliasRecord);
    }
    if (configDataReq != null) {
      // The highest-numbered field is written last, matching the last term counted in
      // computeSerializedSize.
      output.writeMessage(292, configDataReq);
    }
    // Called after all fields. Its bytes are included in the total that computeSerializedSize
    // starts from, where position does not matter because only the sum is used.
    super.writeTo(output);
  }
}
