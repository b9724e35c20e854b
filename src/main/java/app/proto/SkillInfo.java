/*
 * Holds two bounded int32 fields and two int64 fields as a protobuf message. readFrom maps tags 8,
 * 16, 24 and 32 to fields 1 to 4, computeSerializedSize and writeTo emit the non-zero ones in that
 * order, and three getters read three of the fields under other names.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SkillInfo extends MessageNano {
  public int mode;
  public long total;
  public int state;
  public long elapsed;

  public SkillInfo() {
    clear();
  }

  public SkillInfo clear() {
    mode = 0;
    total = 0L;
    state = 0;
    elapsed = 0L;
    cachedSize = -1;
    return this;
  }

  public SkillInfo readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Field 1 takes only 0 to 4; anything else, such as -1, is read and ignored, leaving mode
        // unchanged.
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              mode = value;
              break;
          }
          break;
        }
        case 16: {
          total = input.readInt64();
          break;
        }
        // Field 3 follows the same 0-to-4 rule as field 1.
        case 24: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              state = value;
              break;
          }
          break;
        }
        case 32: {
          // elapsed is stored as read, with no range check.
          elapsed = input.readInt64();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each zero test matches writeTo's; a total of 1000, for example, adds two varint bytes plus
    // one tag byte.
    if (mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
    }
    if (total != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, total);
    }
    if (state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, state);
    }
    if (elapsed != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, elapsed);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (mode != 0) {
      output.writeInt32(1, mode);
    }
    if (total != 0L) {
      output.writeInt64(2, total);
    }
    if (state != 0) {
      output.writeInt32(3, state);
    }
    if (elapsed != 0L) {
      output.writeInt64(4, elapsed);
    }
    super.writeTo(output);
  }

  /** mode under the name its callers use. */
  public int getSkillType() {
    return mode;
  }

  /** total under the name its callers use. */
  public long getSkillEndTime() {
    // Returns field 2, read from tag 16.
    return total;
  }

  /** state under the name its callers use. */
  public int getLockSkillType() {
    // Returns field 3, limited to 0 to 4 by readFrom unless it was set directly.
    return state;
  }
}
