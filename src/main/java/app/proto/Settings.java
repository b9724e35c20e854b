/*
 * Groups six settings into one protobuf message: an unsigned 32-bit amount, width and height, a
 * string label, a zigzag-encoded delta and a plain 64-bit timeout. Parsing maps each varint or
 * string tag to its field and skips the rest. computeSerializedSize and writeTo must list the same
 * fields with the same conditions and encodings, so that the reported size matches the bytes
 * written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Settings extends MessageNano {
  public int amount; // field 1
  public String label; // field 2
  public int delta; // field 3
  public int width; // field 4
  public int height; // field 5
  public long timeout; // field 6

  public Settings() {
    reset();
  }

  public Settings reset() {
    amount = 0;
    label = "";
    delta = 0;
    width = 0;
    height = 0;
    timeout = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (amount != 0) {
      // A negative int stored here is encoded as an unsigned varint and takes five bytes; for
      // example, -1 is written as 0xFFFFFFFF.
      size += CodedOutputByteBufferNano.computeUInt32Size(1, amount);
    }
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, label);
    }
    if (delta != 0) {
      // Delta uses sint32 so that negative values stay cheap: -3 zigzags to 5 and encodes in one
      // byte.
      size += CodedOutputByteBufferNano.computeSInt32Size(3, delta);
    }
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, height);
    }
    if (timeout != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, timeout);
    }
    return size;
  }

  public Settings mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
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
        case 8: {
          amount = input.readUInt32();
          break;
        }
        // Tag 18 is field 2, length-delimited (2 << 3 | 2), and carries the label's UTF-8 bytes.
        case 18: {
          label = input.readString();
          break;
        }
        case 24: {
          delta = input.readSInt32();
          break;
        }
        case 32: {
          width = input.readUInt32();
          break;
        }
        case 40: {
          height = input.readUInt32();
          break;
        }
        case 48: {
          // Timeout is read as int64, so negative values arrive intact but cost ten bytes when
          // written.
          timeout = input.readInt64();
          break;
        }
      }
    }
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    return mergeFields(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (amount != 0) {
      output.writeUInt32(1, amount);
    }
    if (!label.equals("")) {
      output.writeString(2, label);
    }
    if (delta != 0) {
      output.writeSInt32(3, delta);
    }
    if (width != 0) {
      output.writeUInt32(4, width);
    }
    if (height != 0) {
      output.writeUInt32(5, height);
    }
    if (timeout != 0L) {
      output.writeInt64(6, timeout);
    }
    super.writeTo(output);
  }
}
