/*
 * Holds one protocol-buffer message in the lite "nano" runtime: three numeric header values that
 * are always encoded, an optional 64-bit value under field 10, and a long run of optional nested
 * messages under field numbers 4 and 11 to 67. clear() sets every field to its default, and the
 * constructor relies on it. writeTo and computeSerializedSize visit the same fields in the same
 * order with the same presence tests, so the computed size always equals the bytes written.
 * mergeFrom reads tags until the input ends and sends each one to its field, and parseFrom runs it
 * on a fresh instance.
 */
package app.proto;

/**
 * Each field is a public field that callers read and set directly. A nested message counts as
 * present on the wire only when its field is non-null, and sequence counts as present only when it
 * is non-zero. The first three numeric fields have no presence test and are always encoded.
 */
public final class Envelope15 extends com.google.protobuf.nano.MessageNano {
  /**
   * Field 1, written as an unsigned varint. A negative Java int is encoded as its unsigned 32-bit
   * value and takes five bytes, and readUInt32 turns it back into the same negative int.
   */
  public int code;
  /**
   * Field 2. It follows the same rules as code: it is always written, even when it is zero, and it
   * is read back as a raw int.
   */
  public int flags;
  /**
   * Field 3, written as an unsigned 64-bit varint. A zero value still costs two bytes, and a
   * negative long takes ten bytes.
   */
  public long timestamp;
  /**
   * Field 4. It holds a nested message and is written only when it is non-null. It is the only
   * nested field that comes before sequence in field-number order.
   */
  public app.proto.Event part4;
  /**
   * Field 10. Unlike fields 1 to 3, it is skipped on output when it is zero, so a parsed message
   * cannot tell an explicit 0 from an absent value.
   */
  public long sequence;
  /**
   * Fields 11 through 67 each hold one nested message of their own type, and each is encoded only
   * when it is non-null. No field here has number 5 to 9, 20 or 21.
   */
  public app.proto.part11 part11;
  public app.proto.part12 part12;
  public app.proto.EmptyMessage33 part13;
  public app.proto.ContainerMessage6 part14;
  public app.proto.Revision part15;
  public app.proto.part16 part16;
  public app.proto.Document2 part17;
  public app.proto.ShutdownRequest part18;
  public app.proto.ContainerMessage10 part19;
  /**
   * Field 22 comes right after field 19. On input, tags for field numbers 20 and 21 have no case
   * and are skipped as unknown.
   */
  public app.proto.EmptyAckMessage part22;
  public app.proto.ExtendedMessage part23;
  public app.proto.part24 part24;
  public app.proto.Wrapper9 part25;
  public app.proto.part26 part26;
  public app.proto.part27 part27;
  public app.proto.part28 part28;
  public app.proto.TextMessage3 part29;
  public app.proto.ItemHolder2 part30;
  public app.proto.Record20 part31;
  public app.proto.EmptyMessage36 part32;
  public app.proto.Envelope11 part33;
  public app.proto.EmptyMessage18 part34;
  public app.proto.Catalog part35;
  public app.proto.Envelope9 part36;
  public app.proto.EmptyStatusMessage part37;
  public app.proto.WrapperMessage4 part38;
  public app.proto.NestedHolder2 part39;
  public app.proto.EmptyReply4 part40;
  public app.proto.part41 part41;
  public app.proto.EmptyMessage15 part42;
  public app.proto.SInt64List part43;
  public app.proto.Counters2 part44;
  public app.proto.SInt64Message2 part45;
  public app.proto.part46 part46;
  public app.proto.Dispatch part47;
  public app.proto.Int32PairMessage part48;
  public app.proto.DetailedMessage part49;
  public app.proto.IntPair2 part50;
  public app.proto.part51 part51;
  public app.proto.EmptyMessage19 part52;
  public app.proto.part53 part53;
  public app.proto.MediaEntry part54;
  public app.proto.Document5 part55;
  public app.proto.EmptyResponse10 part56;
  public app.proto.part57 part57;
  public app.proto.LongList2 part58;
  public app.proto.Container2 part59;
  public app.proto.part60 part60;
  public app.proto.part61 part61;
  public app.proto.part62 part62;
  public app.proto.LongCounter part63;
  public app.proto.part64 part64;
  public app.proto.Int64List part65;
  public app.proto.part66 part66;
  /**
   * Field 67 has the highest number and is the last field written, sized and parsed, which keeps
   * its tag (538) at the end of each switch.
   */
  public app.proto.Holder part67;

  /**
   * Calling clear() here means a new instance starts with zeroed numbers, null nested messages and
   * an unknown cached size. parseFrom depends on that clean start.
   */
  public Envelope15() {
    clear();
  }

  /**
   * Resets the instance in place and returns it, so it can be chained or used to reuse an object
   * before another merge. The old nested objects are dropped and not cleared, so any other holder
   * of them keeps their contents.
   */
  public Envelope15 clear() {
    // After a reset, the three always-written fields still encode as six bytes in total: a
    // one-byte tag plus a one-byte zero for each of fields 1, 2 and 3.
    code = 0;
    flags = 0;
    timestamp = 0L;
    // Setting a nested field to null marks it absent, so writeTo and computeSerializedSize both
    // leave it out.
    part4 = null;
    sequence = 0L;
    part11 = null;
    part12 = null;
    part13 = null;
    part14 = null;
    part15 = null;
    part16 = null;
    part17 = null;
    part18 = null;
    part19 = null;
    part22 = null;
    part23 = null;
    part24 = null;
    part25 = null;
    part26 = null;
    part27 = null;
    part28 = null;
    part29 = null;
    part30 = null;
    part31 = null;
    part32 = null;
    part33 = null;
    part34 = null;
    part35 = null;
    part36 = null;
    part37 = null;
    part38 = null;
    part39 = null;
    part40 = null;
    part41 = null;
    part42 = null;
    part43 = null;
    part44 = null;
    part45 = null;
    part46 = null;
    part47 = null;
    part48 = null;
    part49 = null;
    part50 = null;
    part51 = null;
    part52 = null;
    part53 = null;
    part54 = null;
    part55 = null;
    part56 = null;
    part57 = null;
    part58 = null;
    part59 = null;
    part60 = null;
    part61 = null;
    part62 = null;
    part63 = null;
    part64 = null;
    part65 = null;
    part66 = null;
    part67 = null;
    // cachedSize is the size cache inherited from MessageNano, and -1 means it has not been
    // computed yet. Resetting it makes sure a size worked out for the old contents is not reused
    // after every field has changed.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes fields in ascending field-number order. Each nested message is prefixed by its length,
   * and the runtime gets that length from the nested message's size, so computeSerializedSize must
   * stay in step with this method field by field.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Fields 1 to 3 are written without any check, so even a cleared envelope produces bytes: tag
    // 8, 16 and 24, each followed by a zero.
    output.writeUInt32(1, this.code);
    output.writeUInt32(2, this.flags);
    output.writeUInt64(3, this.timestamp);
    // Field 4 with wire type 2 (length-delimited) gives tag (4 << 3) | 2 = 34. That is the value
    // mergeFrom switches on for this field.
    if (this.part4 != null) {
      output.writeMessage(4, this.part4);
    }
    // Here the zero test stands in for presence. Field 10 as a varint has tag (10 << 3) | 0 = 80,
    // which fits in one byte.
    if (this.sequence != 0L) {
      output.writeUInt64(10, this.sequence);
    }
    // From here on, each block writes one nested message under its own number, and only when the
    // reference is non-null. Adding a field means adding matching blocks here, in
    // computeSerializedSize, in clear and in mergeFrom.
    if (this.part11 != null) {
      output.writeMessage(11, this.part11);
    }
    if (this.part12 != null) {
      output.writeMessage(12, this.part12);
    }
    if (this.part13 != null) {
      output.writeMessage(13, this.part13);
    }
    if (this.part14 != null) {
      output.writeMessage(14, this.part14);
    }
    if (this.part15 != null) {
      output.writeMessage(15, this.part15);
    }
    // From field 16 upward, the tag no longer fits in one varint byte: (16 << 3) | 2 = 130, which
    // needs two bytes. The size code accounts for this through the computeMessageSize call.
    if (this.part16 != null) {
      output.writeMessage(16, this.part16);
    }
    if (this.part17 != null) {
      output.writeMessage(17, this.part17);
    }
    if (this.part18 != null) {
      output.writeMessage(18, this.part18);
    }
    if (this.part19 != null) {
      output.writeMessage(19, this.part19);
    }
    if (this.part22 != null) {
      output.writeMessage(22, this.part22);
    }
    if (this.part23 != null) {
      output.writeMessage(23, this.part23);
    }
    if (this.part24 != null) {
      output.writeMessage(24, this.part24);
    }
    if (this.part25 != null) {
      output.writeMessage(25, this.part25);
    }
    if (this.part26 != null) {
      output.writeMessage(26, this.part26);
    }
    if (this.part27 != null) {
      output.writeMessage(27, this.part27);
    }
    if (this.part28 != null) {
      output.writeMessage(28, this.part28);
    }
    if (this.part29 != null) {
      output.writeMessage(29, this.part29);
    }
    if (this.part30 != null) {
      output.writeMessage(30, this.part30);
    }
    if (this.part31 != null) {
      output.writeMessage(31, this.part31);
    }
    if (this.part32 != null) {
      output.writeMessage(32, this.part32);
    }
    if (this.part33 != null) {
      output.writeMessage(33, this.part33);
    }
    if (this.part34 != null) {
      output.writeMessage(34, this.part34);
    }
    if (this.part35 != null) {
      output.writeMessage(35, this.part35);
    }
    if (this.part36 != null) {
      output.writeMessage(36, this.part36);
    }
    if (this.part37 != null) {
      output.writeMessage(37, this.part37);
    }
    if (this.part38 != null) {
      output.writeMessage(38, this.part38);
    }
    if (this.part39 != null) {
      output.writeMessage(39, this.part39);
    }
    if (this.part40 != null) {
      output.writeMessage(40, this.part40);
    }
    if (this.part41 != null) {
      output.writeMessage(41, this.part41);
    }
    if (this.part42 != null) {
      output.writeMessage(42, this.part42);
    }
    if (this.part43 != null) {
      output.writeMessage(43, this.part43);
    }
    if (this.part44 != null) {
      output.writeMessage(44, this.part44);
    }
    if (this.part45 != null) {
      output.writeMessage(45, this.part45);
    }
    if (this.part46 != null) {
      output.writeMessage(46, this.part46);
    }
    if (this.part47 != null) {
      output.writeMessage(47, this.part47);
    }
    if (this.part48 != null) {
      output.writeMessage(48, this.part48);
    }
    if (this.part49 != null) {
      output.writeMessage(49, this.part49);
    }
    if (this.part50 != null) {
      output.writeMessage(50, this.part50);
    }
    if (this.part51 != null) {
      output.writeMessage(51, this.part51);
    }
    if (this.part52 != null) {
      output.writeMessage(52, this.part52);
    }
    if (this.part53 != null) {
      output.writeMessage(53, this.part53);
    }
    if (this.part54 != null) {
      output.writeMessage(54, this.part54);
    }
    if (this.part55 != null) {
      output.writeMessage(55, this.part55);
    }
    if (this.part56 != null) {
      output.writeMessage(56, this.part56);
    }
    if (this.part57 != null) {
      output.writeMessage(57, this.part57);
    }
    if (this.part58 != null) {
      output.writeMessage(58, this.part58);
    }
    if (this.part59 != null) {
      output.writeMessage(59, this.part59);
    }
    if (this.part60 != null) {
      output.writeMessage(60, this.part60);
    }
    if (this.part61 != null) {
      output.writeMessage(61, this.part61);
    }
    if (this.part62 != null) {
      output.writeMessage(62, this.part62);
    }
    if (this.part63 != null) {
      output.writeMessage(63, this.part63);
    }
    if (this.part64 != null) {
      output.writeMessage(64, this.part64);
    }
    if (this.part65 != null) {
      output.writeMessage(65, this.part65);
    }
    if (this.part66 != null) {
      output.writeMessage(66, this.part66);
    }
    // Field 67 gives tag (67 << 3) | 2 = 538, the last case in mergeFrom.
    if (this.part67 != null) {
      output.writeMessage(67, this.part67);
    }
    // Runs after all of this class's own fields, so whatever the base class writes comes last in
    // the output.
    super.writeTo(output);
  }

  /**
   * Adds up the encoded length of every field that writeTo would emit, using the same conditions.
   * Any block that differs from writeTo would leave a stale length prefix wherever this envelope
   * is nested in another message.
   */
  @Override
  protected int computeSerializedSize() {
    // Starts the sum from the base class's share, which matches the super.writeTo call at the end
    // of writeTo.
    int size = super.computeSerializedSize();
    // With code = 0, this adds 2: one byte for tag 8 and one for the zero value. With code = 300,
    // it adds 3, because 300 needs a two-byte varint.
    size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeUInt32Size(1, this.code);
    size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeUInt32Size(2, this.flags);
    // The timestamp always costs at least two bytes and at most eleven: a one-byte tag plus up to
    // ten varint bytes.
    size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeUInt64Size(3, this.timestamp);
    // A nested message costs its tag, a varint length and its own bytes. For example, if part4
    // serializes to 5 bytes, this adds 1 + 1 + 5 = 7.
    if (this.part4 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.part4);
    }
    // Must match the sequence != 0 test in writeTo exactly. Otherwise the length prefix written
    // for an enclosing message would be wrong.
    if (this.sequence != 0L) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeUInt64Size(10, this.sequence);
    }
    if (this.part11 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(11, this.part11);
    }
    if (this.part12 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(12, this.part12);
    }
    if (this.part13 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(13, this.part13);
    }
    if (this.part14 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(14, this.part14);
    }
    if (this.part15 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(15, this.part15);
    }
    // From field 16 onward each tag adds two bytes instead of one, which computeMessageSize works
    // out from the field number.
    if (this.part16 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(16, this.part16);
    }
    if (this.part17 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(17, this.part17);
    }
    if (this.part18 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(18, this.part18);
    }
    if (this.part19 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(19, this.part19);
    }
    if (this.part22 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(22, this.part22);
    }
    if (this.part23 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(23, this.part23);
    }
    if (this.part24 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(24, this.part24);
    }
    if (this.part25 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(25, this.part25);
    }
    if (this.part26 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(26, this.part26);
    }
    if (this.part27 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(27, this.part27);
    }
    if (this.part28 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(28, this.part28);
    }
    if (this.part29 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(29, this.part29);
    }
    if (this.part30 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(30, this.part30);
    }
    if (this.part31 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(31, this.part31);
    }
    if (this.part32 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(32, this.part32);
    }
    if (this.part33 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(33, this.part33);
    }
    if (this.part34 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(34, this.part34);
    }
    if (this.part35 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(35, this.part35);
    }
    if (this.part36 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(36, this.part36);
    }
    if (this.part37 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(37, this.part37);
    }
    if (this.part38 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(38, this.part38);
    }
    if (this.part39 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(39, this.part39);
    }
    if (this.part40 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(40, this.part40);
    }
    if (this.part41 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(41, this.part41);
    }
    if (this.part42 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(42, this.part42);
    }
    if (this.part43 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(43, this.part43);
    }
    if (this.part44 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(44, this.part44);
    }
    if (this.part45 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(45, this.part45);
    }
    if (this.part46 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(46, this.part46);
    }
    if (this.part47 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(47, this.part47);
    }
    if (this.part48 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(48, this.part48);
    }
    if (this.part49 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(49, this.part49);
    }
    if (this.part50 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(50, this.part50);
    }
    if (this.part51 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(51, this.part51);
    }
    if (this.part52 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(52, this.part52);
    }
    if (this.part53 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(53, this.part53);
    }
    if (this.part54 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(54, this.part54);
    }
    if (this.part55 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(55, this.part55);
    }
    if (this.part56 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(56, this.part56);
    }
    if (this.part57 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(57, this.part57);
    }
    if (this.part58 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(58, this.part58);
    }
    if (this.part59 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(59, this.part59);
    }
    if (this.part60 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(60, this.part60);
    }
    if (this.part61 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(61, this.part61);
    }
    if (this.part62 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(62, this.part62);
    }
    if (this.part63 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(63, this.part63);
    }
    if (this.part64 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(64, this.part64);
    }
    if (this.part65 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(65, this.part65);
    }
    if (this.part66 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(66, this.part66);
    }
    // This is the last field counted. The returned total has to cover field 67 just as writeTo
    // writes it.
    if (this.part67 != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(67, this.part67);
    }
    // The total is returned without being stored here. The inherited getSerializedSize stores it
    // in cachedSize, which clear() resets.
    return size;
  }

  /**
   * Merges wire data into the current contents without clearing them first. A scalar field takes
   * the last value read, for example code arriving as 3 and then 7 ends as 7. A nested field that
   * appears again is merged into the same object, not replaced.
   */
  @Override
  public Envelope15 mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Loops one field at a time, and each case ends with break to read the next tag. The loop is
    // left only through the returns for tag 0 or for an unknown tag that cannot be skipped.
    while (true) {
      // A tag holds the field number and the wire type, so a known field number sent with an
      // unexpected wire type produces a different value and falls through to default.
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, and this is the normal way out.
        case 0:
          return this;
        // This handles field numbers that have no case here, such as 5 or 20, and known numbers
        // with the wrong wire type.
        default: {
          // parseUnknownField skips over the field's bytes, and nothing of it is kept. It returns
          // false on an end-group tag, which ends this message's parse.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with varint wire type. The value replaces any earlier one.
        case 8: {
          this.code = input.readUInt32();
          break;
        }
        case 16: {
          this.flags = input.readUInt32();
          break;
        }
        // Tag 24 is field 3. It is read as an unsigned 64-bit varint into a signed long, so values
        // above Long.MAX_VALUE come back negative.
        case 24: {
          this.timestamp = input.readUInt64();
          break;
        }
        // Tag 34 is field 4, a length-delimited nested message.
        case 34: {
          // The nested object is created only when it is absent, so a second occurrence of field 4
          // merges into the object already built, as protocol-buffer merging requires.
          if (this.part4 == null) {
            this.part4 = new app.proto.Event();
          }
          // readMessage reads the length prefix and limits the nested parse to that many bytes
          // before it returns.
          input.readMessage(this.part4);
          break;
        }
        // Tag 80 is field 10. An explicit zero on the wire sets sequence to 0, which writeTo then
        // leaves out.
        case 80: {
          this.sequence = input.readUInt64();
          break;
        }
        // Tags from here up step by 8, one per field number: 90 for field 11, 98 for 12, and so
        // on. Each case repeats the create-if-null-then-merge pattern of field 4.
        case 90: {
          if (this.part11 == null) {
            this.part11 = new app.proto.part11();
          }
          input.readMessage(this.part11);
          break;
        }
        case 98: {
          if (this.part12 == null) {
            this.part12 = new app.proto.part12();
          }
          input.readMessage(this.part12);
          break;
        }
        case 106: {
          if (this.part13 == null) {
            this.part13 = new app.proto.EmptyMessage33();
          }
          input.readMessage(this.part13);
          break;
        }
        case 114: {
          if (this.part14 == null) {
            this.part14 = new app.proto.ContainerMessage6();
          }
          input.readMessage(this.part14);
          break;
        }
        case 122: {
          if (this.part15 == null) {
            this.part15 = new app.proto.Revision();
          }
          input.readMessage(this.part15);
          break;
        }
        // Tag 130 is field 16, the first tag whose varint form takes two bytes on the wire.
        // readTag still returns the plain value 130.
        case 130: {
          if (this.part16 == null) {
            this.part16 = new app.proto.part16();
          }
          input.readMessage(this.part16);
          break;
        }
        case 138: {
          if (this.part17 == null) {
            this.part17 = new app.proto.Document2();
          }
          input.readMessage(this.part17);
          break;
        }
        case 146: {
          if (this.part18 == null) {
            this.part18 = new app.proto.ShutdownRequest();
          }
          input.readMessage(this.part18);
          break;
        }
        case 154: {
          if (this.part19 == null) {
            this.part19 = new app.proto.ContainerMessage10();
          }
          input.readMessage(this.part19);
          break;
        }
        // Tag 178 is field 22. The step from 154 (field 19) is 24 because fields 20 and 21 have no
        // case.
        case 178: {
          if (this.part22 == null) {
            this.part22 = new app.proto.EmptyAckMessage();
          }
          input.readMessage(this.part22);
          break;
        }
        case 186: {
          if (this.part23 == null) {
            this.part23 = new app.proto.ExtendedMessage();
          }
          input.readMessage(this.part23);
          break;
        }
        case 194: {
          if (this.part24 == null) {
            this.part24 = new app.proto.part24();
          }
          input.readMessage(this.part24);
          break;
        }
        case 202: {
          if (this.part25 == null) {
            this.part25 = new app.proto.Wrapper9();
          }
          input.readMessage(this.part25);
          break;
        }
        case 210: {
          if (this.part26 == null) {
            this.part26 = new app.proto.part26();
          }
          input.readMessage(this.part26);
          break;
        }
        case 218: {
          if (this.part27 == null) {
            this.part27 = new app.proto.part27();
          }
          input.readMessage(this.part27);
          break;
        }
        case 226: {
          if (this.part28 == null) {
            this.part28 = new app.proto.part28();
          }
          input.readMessage(this.part28);
          break;
        }
        case 234: {
          if (this.part29 == null) {
            this.part29 = new app.proto.TextMessage3();
          }
          input.readMessage(this.part29);
          break;
        }
        case 242: {
          if (this.part30 == null) {
            this.part30 = new app.proto.ItemHolder2();
          }
          input.readMessage(this.part30);
          break;
        }
        case 250: {
          if (this.part31 == null) {
            this.part31 = new app.proto.Record20();
          }
          input.readMessage(this.part31);
          break;
        }
        case 258: {
          if (this.part32 == null) {
            this.part32 = new app.proto.EmptyMessage36();
          }
          input.readMessage(this.part32);
          break;
        }
        case 266: {
          if (this.part33 == null) {
            this.part33 = new app.proto.Envelope11();
          }
          input.readMessage(this.part33);
          break;
        }
        case 274: {
          if (this.part34 == null) {
            this.part34 = new app.proto.EmptyMessage18();
          }
          input.readMessage(this.part34);
          break;
        }
        case 282: {
          if (this.part35 == null) {
            this.part35 = new app.proto.Catalog();
          }
          input.readMessage(this.part35);
          break;
        }
        case 290: {
          if (this.part36 == null) {
            this.part36 = new app.proto.Envelope9();
          }
          input.readMessage(this.part36);
          break;
        }
        case 298: {
          if (this.part37 == null) {
            this.part37 = new app.proto.EmptyStatusMessage();
          }
          input.readMessage(this.part37);
          break;
        }
        case 306: {
          if (this.part38 == null) {
            this.part38 = new app.proto.WrapperMessage4();
          }
          input.readMessage(this.part38);
          break;
        }
        case 314: {
          if (this.part39 == null) {
            this.part39 = new app.proto.NestedHolder2();
          }
          input.readMessage(this.part39);
          break;
        }
        case 322: {
          if (this.part40 == null) {
            this.part40 = new app.proto.EmptyReply4();
          }
          input.readMessage(this.part40);
          break;
        }
        case 330: {
          if (this.part41 == null) {
            this.part41 = new app.proto.part41();
          }
          input.readMessage(this.part41);
          break;
        }
        case 338: {
          if (this.part42 == null) {
            this.part42 = new app.proto.EmptyMessage15();
          }
          input.readMessage(this.part42);
          break;
        }
        case 346: {
          if (this.part43 == null) {
            this.part43 = new app.proto.SInt64List();
          }
          input.readMessage(this.part43);
          break;
        }
        case 354: {
          if (this.part44 == null) {
            this.part44 = new app.proto.Counters2();
          }
          input.readMessage(this.part44);
          break;
        }
        case 362: {
          if (this.part45 == null) {
            this.part45 = new app.proto.SInt64Message2();
          }
          input.readMessage(this.part45);
          break;
        }
        case 370: {
          if (this.part46 == null) {
            this.part46 = new app.proto.part46();
          }
          input.readMessage(this.part46);
          break;
        }
        case 378: {
          if (this.part47 == null) {
            this.part47 = new app.proto.Dispatch();
          }
          input.readMessage(this.part47);
          break;
        }
        case 386: {
          if (this.part48 == null) {
            this.part48 = new app.proto.Int32PairMessage();
          }
          input.readMessage(this.part48);
          break;
        }
        case 394: {
          if (this.part49 == null) {
            this.part49 = new app.proto.DetailedMessage();
          }
          input.readMessage(this.part49);
          break;
        }
        case 402: {
          if (this.part50 == null) {
            this.part50 = new app.proto.IntPair2();
          }
          input.readMessage(this.part50);
          break;
        }
        case 410: {
          if (this.part51 == null) {
            this.part51 = new app.proto.part51();
          }
          input.readMessage(this.part51);
          break;
        }
        case 418: {
          if (this.part52 == null) {
            this.part52 = new app.proto.EmptyMessage19();
          }
          input.readMessage(this.part52);
          break;
        }
        case 426: {
          if (this.part53 == null) {
            this.part53 = new app.proto.part53();
          }
          input.readMessage(this.part53);
          break;
        }
        case 434: {
          if (this.part54 == null) {
            this.part54 = new app.proto.MediaEntry();
          }
          input.readMessage(this.part54);
          break;
        }
        case 442: {
          if (this.part55 == null) {
            this.part55 = new app.proto.Document5();
          }
          input.readMessage(this.part55);
          break;
        }
        case 450: {
          if (this.part56 == null) {
            this.part56 = new app.proto.EmptyResponse10();
          }
          input.readMessage(this.part56);
          break;
        }
        case 458: {
          if (this.part57 == null) {
            this.part57 = new app.proto.part57();
          }
          input.readMessage(this.part57);
          break;
        }
        case 466: {
          if (this.part58 == null) {
            this.part58 = new app.proto.LongList2();
          }
          input.readMessage(this.part58);
          break;
        }
        case 474: {
          if (this.part59 == null) {
            this.part59 = new app.proto.Container2();
          }
          input.readMessage(this.part59);
          break;
        }
        case 482: {
          if (this.part60 == null) {
            this.part60 = new app.proto.part60();
          }
          input.readMessage(this.part60);
          break;
        }
        case 490: {
          if (this.part61 == null) {
            this.part61 = new app.proto.part61();
          }
          input.readMessage(this.part61);
          break;
        }
        case 498: {
          if (this.part62 == null) {
            this.part62 = new app.proto.part62();
          }
          input.readMessage(this.part62);
          break;
        }
        case 506: {
          if (this.part63 == null) {
            this.part63 = new app.proto.LongCounter();
          }
          input.readMessage(this.part63);
          break;
        }
        case 514: {
          if (this.part64 == null) {
            this.part64 = new app.proto.part64();
          }
          input.readMessage(this.part64);
          break;
        }
        case 522: {
          if (this.part65 == null) {
            this.part65 = new app.proto.Int64List();
          }
          input.readMessage(this.part65);
          break;
        }
        case 530: {
          if (this.part66 == null) {
            this.part66 = new app.proto.part66();
          }
          input.readMessage(this.part66);
          break;
        }
        // Tag 538 is field 67, the highest field number handled. Any larger field number goes to
        // default and is skipped.
        case 538: {
          if (this.part67 == null) {
            this.part67 = new app.proto.Holder();
          }
          input.readMessage(this.part67);
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh, cleared envelope and fills it from the whole byte array. Nothing from an
   * earlier object carries over, unlike calling mergeFrom on an instance that is reused.
   */
  public static Envelope15 parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // The static MessageNano.mergeFrom helper reports malformed or truncated input by throwing
    // InvalidProtocolBufferNanoException, not by returning a partly filled message.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new Envelope15(), data);
  }

}
