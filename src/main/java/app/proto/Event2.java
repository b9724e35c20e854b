/*
 * A nano message with two strings, key and value, in fields 1 and 2, and three int64 fields,
 * first, last and span, in fields 3 to 5. Every field is written only when it is non-empty or
 * nonzero. When mergeFrom meets a field again, it overwrites the earlier value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Event2 extends MessageNano {
  public String key;
  public String value;
  public long first;
  public long last;
  public long span;

  public Event2() {
    reset();
  }
  public Event2 reset() {
    key = "";
    value = "";
    first = 0L;
    last = 0L;
    span = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An empty key is not written, so a reader that has been reset keeps its own empty string for
    // it.
    if (!this.key.equals("")) {
      output.writeString(1, this.key);
    }
    if (!this.value.equals("")) {
      output.writeString(2, this.value);
    }
    if (this.first != 0L) {
      output.writeInt64(3, this.first);
    }
    if (this.last != 0L) {
      output.writeInt64(4, this.last);
    }
    if (this.span != 0L) {
      output.writeInt64(5, this.span);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // The total starts from the base class's count and adds one term per field, using the same
    // conditions as writeTo. If they disagree, the length prefix a parent writes for this message
    // would not match the bytes that follow it.
    int size = super.computeSerializedSize();
    if (!this.key.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
    }
    if (!this.value.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }
    if (this.first != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.first);
    }
    if (this.last != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.last);
    }
    if (this.span != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.span);
    }
    return size;
  }

  @Override
  public Event2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 10 is field 1 length-delimited (1*8+2), and 24 below is field 3 as a varint (3*8+0).
        case 10: {
          this.key = input.readString();
          break;
        }
        case 18: {
          this.value = input.readString();
          break;
        }
        case 24: {
          this.first = input.readInt64();
          break;
        }
        case 32: {
          this.last = input.readInt64();
          break;
        }
        case 40: {
          this.span = input.readInt64();
          break;
        }
      }
    }
  }
}
