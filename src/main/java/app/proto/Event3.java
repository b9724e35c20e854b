/*
 * Carries an optional IndexMessage2 body, a timestamp, three uint32 dimensions, two strings, two
 * repeated message lists, a flag and a mode limited to 1 to 4, and encodes them with protobuf
 * nano. readFields merges input into the current state, so calling it on a populated instance
 * appends to entries and tags and merges into body. computeSerializedSize and writeTo test each
 * field with identical default conditions. They must stay identical, because a parent that writes
 * this message as a nested field takes the length prefix from the size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Event3 message with fields 1 to 11; writeTo emits them in that number order and omits any field
 * that holds its default.
 */
public final class Event3 extends MessageNano {
  /**
   * A shared zero-length array returned by emptyArray, so callers can get an empty Event3 array
   * without allocating each time.
   */
  private static final Event3[] EMPTY_ARRAY = new Event3[0];

  public static Event3[] emptyArray() {
    return EMPTY_ARRAY;
  }


  public IndexMessage2 body;
  /**
   * Signed int64 on the wire (field 2). Negative values encode as 10-byte varints.
   */
  public long timestamp;
  /**
   * width, height and depth are uint32 on the wire. A wire value above 2147483647, such as
   * 3000000000, arrives here as the negative int -1294967296 and is written back as the same raw
   * bits.
   */
  public int width;
  public int height;
  public int depth;
  public String label;
  public CodedEntry[] entries;
  public Label2[] tags;
  public String title;
  public boolean enabled;
  public int mode;

  public Event3() {
    reset();
  }

  /**
   * Restores defaults. mode defaults to 1, not 0, so a fresh Event3 never writes field 11.
   * cachedSize -1 marks the size as not yet computed.
   */
  public Event3 reset() {
    body = null;
    timestamp = 0L;
    width = 0;
    height = 0;
    depth = 0;
    label = "";
    entries = CodedEntry.emptyArray();
    tags = Label2.emptyArray();
    title = "";
    enabled = false;
    mode = 1;
    cachedSize = -1;
    return this;
  }

  /**
   * Does not reset first. Scalars are overwritten, repeated fields are appended to, and body is
   * merged. The method returns at end of input (tag 0) or when parseUnknownField reports an
   * end-group tag.
   */
  public Event3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          if (body == null) {
            body = new IndexMessage2();
          }
          input.readMessage(body);
          continue;
        case 16:
          timestamp = input.readInt64();
          continue;
        case 24:
          width = input.readUInt32();
          continue;
        case 32:
          height = input.readUInt32();
          continue;
        case 40:
          depth = input.readUInt32();
          continue;
        case 50:
          label = input.readString();
          continue;
        case 58: {
          // Uses the same single-allocation pattern as tags below. It counts the run of
          // consecutive tag-58 records, grows entries by that count and reads them in one pass. A
          // field-7 record that appears later, after another field, starts a new run and grows the
          // array again.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          CodedEntry[] messages = entries;
          int index = messages == null ? 0 : messages.length;
          CodedEntry[] grown = new CodedEntry[index + length];
          if (index != 0) {
            System.arraycopy(messages, 0, grown, 0, index);
          }
          while (index < grown.length - 1) {
            grown[index] = new CodedEntry();
            input.readMessage(grown[index]);
            // Advances past the next tag-58 in the run. The final element leaves tag reading to
            // the outer loop.
            input.readTag();
            index++;
          }
          grown[index] = new CodedEntry();
          input.readMessage(grown[index]);
          entries = grown;
          continue;
        }
        case 66: {
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
          Label2[] messages = tags;
          int index = messages == null ? 0 : messages.length;
          Label2[] grown = new Label2[index + length];
          if (index != 0) {
            System.arraycopy(messages, 0, grown, 0, index);
          }
          while (index < grown.length - 1) {
            grown[index] = new Label2();
            input.readMessage(grown[index]);
            input.readTag();
            index++;
          }
          grown[index] = new Label2();
          input.readMessage(grown[index]);
          tags = grown;
          continue;
        }
        case 74:
          title = input.readString();
          continue;
        case 80:
          enabled = input.readBool();
          continue;
        case 88: {
        int value = input.readInt32();
          switch (value) {
            // Values outside 1 to 4 are dropped, so mode keeps its previous value, which is 1
            // after reset.
            case 1: case 2: case 3: case 4:
              mode = value;
              continue;
            default:
              continue;
          }
        }
        default:
          // Unknown fields are skipped without being stored.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
      }
    }
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return readFields(input);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (body != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, body);
    }
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
    }
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, height);
    }
    if (depth != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, depth);
    }
    // Strings 6 and 9 are counted only when they differ from their reset value, which matches the
    // conditions in writeTo.
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, label);
    }
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; i++) {
        CodedEntry element = entries[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(7, element);
        }
      }
    }
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; i++) {
        Label2 element = tags[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(8, element);
        }
      }
    }
    if (!title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, title);
    }
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(10, enabled);
    }
    // mode is compared with 1, its reset default, not with 0. A mode of 0 assigned directly would
    // therefore be written, while readFields never produces 0.
    if (mode != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(11, mode);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (body != null) {
      output.writeMessage(1, body);
    }
    if (timestamp != 0L) {
      output.writeInt64(2, timestamp);
    }
    if (width != 0) {
      output.writeUInt32(3, width);
    }
    if (height != 0) {
      output.writeUInt32(4, height);
    }
    if (depth != 0) {
      output.writeUInt32(5, depth);
    }
    if (!label.equals("")) {
      output.writeString(6, label);
    }
    // Each non-null element becomes its own field-7 record, in array order. Null entries are
    // skipped both here and in computeSerializedSize.
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; i++) {
        CodedEntry element = entries[i];
        if (element != null) {
          output.writeMessage(7, element);
        }
      }
    }
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; i++) {
        Label2 element = tags[i];
        if (element != null) {
          output.writeMessage(8, element);
        }
      }
    }
    if (!title.equals("")) {
      output.writeString(9, title);
    }
    if (enabled) {
      output.writeBool(10, enabled);
    }
    if (mode != 1) {
      output.writeInt32(11, mode);
    }
    super.writeTo(output);
  }
}
