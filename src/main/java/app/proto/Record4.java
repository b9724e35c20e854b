/*
 * A nano message pairing a nested LabeledCount in field 1 with three int64 fields, start, end and
 * offset. writeTo and computeSerializedSize both skip a null window and zero integers, under
 * matching conditions. mergeFrom merges into an existing window but overwrites the integers.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record4 extends MessageNano {
  public LabeledCount window;
  public long start;
  public long end;
  public long offset;

  public Record4() {
    reset();
  }
  public Record4 reset() {
    // reset drops the window reference instead of clearing the object, so a LabeledCount still
    // held elsewhere is left unchanged.
    window = null;
    start = 0L;
    end = 0L;
    offset = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.window != null) {
      output.writeMessage(1, this.window);
    }
    if (this.start != 0L) {
      output.writeInt64(2, this.start);
    }
    if (this.end != 0L) {
      output.writeInt64(3, this.end);
    }
    if (this.offset != 0L) {
      output.writeInt64(4, this.offset);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.window != null) {
      // computeMessageSize counts the tag, the length prefix and the nested message's serialized
      // size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.window);
    }
    if (this.start != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.start);
    }
    if (this.end != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.end);
    }
    if (this.offset != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.offset);
    }
    return size;
  }

  @Override
  public Record4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // 10 is field 1 length-delimited. The nested parse is bounded by its length prefix, and
        // after it this loop continues with start, end and offset.
        case 10: {
          if (this.window == null) {
            this.window = new LabeledCount();
          }
          input.readMessage(this.window);
          break;
        }
        case 16: {
          this.start = input.readInt64();
          break;
        }
        case 24: {
          this.end = input.readInt64();
          break;
        }
        case 32: {
          this.offset = input.readInt64();
          break;
        }
      }
    }
  }
}
