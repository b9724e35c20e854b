/*
 * Holds one protobuf nano message: a nested LabeledCount at field 1, two int64 values, a string
 * and a boolean at fields 2 to 5, and two Settings2 messages at fields 6 and 7. readFrom reads tag
 * by tag and fills these fields. computeSerializedSize and writeTo visit the same fields in field
 * order and skip any that still hold their default, so the two passes must keep identical
 * conditions. mergeFrom only forwards to readFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ActionEvent extends MessageNano {
  public LabeledCount header;
  public long sequence;
  public long count;
  public String label;
  public boolean enabled;
  public Settings2 body;
  public Settings2 footer;

  public ActionEvent() {
    this.clear();
  }

  public ActionEvent clear() {
    this.header = null;
    this.sequence = 0L;
    this.count = 0L;
    this.label = "";
    this.enabled = false;
    this.body = null;
    this.footer = null;
    // -1 marks the cached serialized size as unknown, so the next size request recomputes it
    // instead of reusing a value from before the reset.
    this.cachedSize = -1;
    return this;
  }

  public ActionEvent readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while(true) {
      // Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
      // length-delimited, 16 is field 2 varint and 58 is field 7 length-delimited. A tag of 0
      // means the input has ended.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // An existing header is reused, so a second field 1, or a read into an object that
          // already holds one, merges into it instead of replacing it.
          if (this.header == null) {
            this.header = new LabeledCount();
          }
          input.readMessage(this.header);
          break;
        case 16:
          this.sequence = input.readInt64();
          break;
        case 24:
          this.count = input.readInt64();
          break;
        case 34:
          this.label = input.readString();
          break;
        case 40:
          this.enabled = input.readBool();
          break;
        case 50:
          if (this.body == null) {
            this.body = new Settings2();
          }
          input.readMessage(this.body);
          break;
        case 58:
          if (this.footer == null) {
            this.footer = new Settings2();
          }
          input.readMessage(this.footer);
          break;
        default:
          // Unrecognised fields are skipped and not kept. A false result, as at an end-group tag,
          // ends the read with whatever has been filled so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
    }

    // A zero is left out entirely. A sequence of 300 adds 3 bytes: one for tag 16 and two for the
    // varint. Any negative value takes a 10-byte varint.
    if (this.sequence != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.sequence);
    }

    if (this.count != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.count);
    }

    // label must never be null here or in writeTo, or equals throws NullPointerException. The
    // empty string is the absent marker.
    if (!this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
    }

    if (this.enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.enabled);
    }

    if (this.body != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.body);
    }

    if (this.footer != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.footer);
    }

    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return this.readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // writeMessage prefixes each nested message with its cached size, so computeSerializedSize
    // must have run first, as getSerializedSize does, or the length prefix can be stale.
    if (this.header != null) {
      output.writeMessage(1, this.header);
    }

    if (this.sequence != 0L) {
      output.writeInt64(2, this.sequence);
    }

    if (this.count != 0L) {
      output.writeInt64(3, this.count);
    }

    if (!this.label.equals("")) {
      output.writeString(4, this.label);
    }

    if (this.enabled) {
      output.writeBool(5, this.enabled);
    }

    if (this.body != null) {
      output.writeMessage(6, this.body);
    }

    if (this.footer != null) {
      output.writeMessage(7, this.footer);
    }

    super.writeTo(output);
  }
}
