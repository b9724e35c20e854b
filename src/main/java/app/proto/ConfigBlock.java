/*
 * Holds six protobuf fields and converts them to and from the nano wire format. writeTo and
 * computeSerializedSize must emit the same fields under the same conditions, because the computed
 * size becomes the length prefix when this message is nested. Each scalar is sent only when it
 * differs from the value clear() gives it. mergeFrom reads tags until the input ends and merges
 * into the existing state instead of resetting it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ConfigBlock extends MessageNano {
  public app.proto.ResultHeader header;
  public int kind;
  public int priority;
  public int offset;
  public int limit;
  public int flags;

  public ConfigBlock() {
    clear();
  }

  public ConfigBlock clear() {
    header = null;
    kind = 0;
    // priority defaults to 1, not 0, so both writers compare it against 1, and an instance with
    // priority 1 sends no field 3.
    priority = 1;
    offset = 0;
    limit = 0;
    flags = 0;
    // -1 marks the cached size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (header != null) {
      output.writeMessage(1, header);
    }
    if (kind != 0) {
      output.writeInt32(2, kind);
    }
    if (priority != 1) {
      output.writeInt32(3, priority);
    }
    // offset, limit and flags are sent as unsigned varints; for example, offset 300 costs 3 bytes:
    // one tag byte and two value bytes.
    if (offset != 0) {
      output.writeUInt32(4, offset);
    }
    if (limit != 0) {
      output.writeUInt32(5, limit);
    }
    if (flags != 0) {
      output.writeUInt32(6, flags);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, header);
    }
    if (kind != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
    }
    if (priority != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, priority);
    }
    if (offset != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, offset);
    }
    if (limit != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, limit);
    }
    if (flags != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, flags);
    }
    return size;
  }

  @Override
  public ConfigBlock mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number times 8 plus the wire type, so 10 is field 1 length-delimited
      // and 16 through 48 are fields 2 to 6 as varints, while 0 means the input is exhausted; the
      // position of default among the cases does not affect matching.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // An existing header is merged into rather than replaced, so repeated occurrences of
          // field 1 combine.
          if (header == null) {
            header = new app.proto.ResultHeader();
          }
          input.readMessage(header);
          break;
        }
        case 16: {
          int value = input.readInt32();
          // kind accepts only 0 and 1; any other number is read and discarded, and kind keeps its
          // previous value.
          switch (value) {
            case 0:
            case 1:
              kind = value;
              break;
            default:
              // drop unknown enum values;
              break;
          }
          break;
        }
        case 24: {
          int value = input.readInt32();
          // priority accepts 1 through 4; for example, a value of 7 is consumed and ignored.
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
              priority = value;
              break;
            default:
              // drop unknown enum values;
              break;
          }
          break;
        }
        case 32: {
          offset = input.readUInt32();
          break;
        }
        case 40: {
          limit = input.readUInt32();
          break;
        }
        case 48: {
          flags = input.readUInt32();
          break;
        }
      }
    }
  }
}
