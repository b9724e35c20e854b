/*
 * Holds two enum-like ints, mode and level, each sent only when it differs from its clear() value.
 * mergeFrom accepts only the listed numbers and silently drops the rest, so parsing never moves
 * mode outside 0–1 or level outside 1–4 unless those fields were set directly.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ModeSettings extends MessageNano {
  public int mode;
  public int level;

  public ModeSettings() {
    clear();
  }

  public ModeSettings clear() {
    mode = 0;
    // level starts at 1, so writeTo and computeSerializedSize compare it with 1 rather than 0.
    level = 1;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (mode != 0) {
      output.writeInt32(1, mode);
    }
    if (level != 1) {
      output.writeInt32(2, level);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
    }
    if (level != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, level);
    }
    return size;
  }

  @Override
  public ModeSettings mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          int value = input.readInt32();
          // Values other than 0 and 1 are consumed and ignored, and mode keeps what it had.
          switch (value) {
            case 0:
            case 1:
              mode = value;
              break;
            default:
              // drop unknown enum values;
              break;
          }
          break;
        }
        case 16: {
          int value = input.readInt32();
          // For example, level 5 in the input leaves level unchanged.
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
              level = value;
              break;
            default:
              // drop unknown enum values;
              break;
          }
          break;
        }
      }
    }
  }
}
