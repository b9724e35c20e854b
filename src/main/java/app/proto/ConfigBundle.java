/*
 * Holds an optional Interval2, a repeated list of Link messages and a state number limited to 0 to
 * 3, and converts them to and from the protobuf nano wire format. readFields merges input into the
 * current values, appending to slots and merging into an existing meta. computeSerializedSize and
 * writeTo check fields 1 to 3 in the same order and skip the same defaults, so the cached size
 * matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ConfigBundle extends MessageNano {

  public Interval2 meta;
  public Link[] slots;
  public int state;

  public ConfigBundle() {
    reset();
  }

  public ConfigBundle reset() {
    meta = null;
    slots = Link.emptyArray();
    state = 0;
    cachedSize = -1;
    return this;
  }

  public ConfigBundle readFields(CodedInputByteBufferNano input) throws java.io.IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). A second occurrence
        // merges into the existing meta instead of replacing it.
        case 10:
          if (meta == null) {
            meta = new Interval2();
          }
          input.readMessage(meta);
          continue;
        case 18: {
          // Counts the consecutive tag-18 records ahead without consuming them, so the array grows
          // only once. For example, 2 existing slots plus 3 records gives length 5: 2 are copied,
          // the loop reads indices 2 and 3, and index 4 is read after it.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          Link[] messages = slots;
          int index = messages == null ? 0 : messages.length;
          Link[] grown = new Link[index + length];
          if (index != 0) {
            System.arraycopy(messages, 0, grown, 0, index);
          }
          while (index < grown.length - 1) {
            grown[index] = new Link();
            input.readMessage(grown[index]);
            // Consumes the tag of the next element in the run. The last element skips this step
            // because the outer loop reads the tag that follows.
            input.readTag();
            index++;
          }
          grown[index] = new Link();
          input.readMessage(grown[index]);
          slots = grown;
          continue;
        }
        case 24: {
        int value = input.readInt32();
          switch (value) {
            // Only 0 to 3 are accepted. Any other number is read and dropped, so state keeps its
            // previous value.
            case 0: case 1: case 2: case 3:
              state = value;
              continue;
            default:
              continue;
          }
        }
        default:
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
    if (meta != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
    }
    // Null array entries are skipped here and in writeTo, so the computed size stays equal to the
    // bytes written.
    if (slots != null && slots.length > 0) {
      for (int i = 0; i < slots.length; i++) {
        Link element = slots[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, state);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (meta != null) {
      output.writeMessage(1, meta);
    }
    if (slots != null && slots.length > 0) {
      for (int i = 0; i < slots.length; i++) {
        Link element = slots[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (state != 0) {
      output.writeInt32(3, state);
    }
    super.writeTo(output);
  }
}
