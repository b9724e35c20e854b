/*
 * Records seven scalar values as nano protocol buffer fields: two int64 counters (fields 1 and 2),
 * two strings (fields 3 and 4), and three more int64 values (fields 5 to 7). Because every field
 * is scalar, clear resets each one to 0 or an empty string, and the writer omits any field still
 * at that default. mergeFrom assigns each recognised field directly, so when a field is duplicated
 * in the input, the last occurrence wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Settings2 extends MessageNano {
  public long bytesIn;
  public long bytesOut;
  public String host;
  public String path;
  public long latencyMillis;
  public long retries;
  public long timestamp;

  public Settings2() {
    clear();
  }

  public Settings2 clear() {
    bytesIn = 0L;
    bytesOut = 0L;
    host = "";
    path = "";
    latencyMillis = 0L;
    retries = 0L;
    timestamp = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields are written in ascending number order, the same order the size computation below
    // walks them. A zero or empty field adds nothing to either.
    if (this.bytesIn != 0L) {
      output.writeInt64(1, this.bytesIn);
    }
    if (this.bytesOut != 0L) {
      output.writeInt64(2, this.bytesOut);
    }
    if (!this.host.equals("")) {
      output.writeString(3, this.host);
    }
    if (!this.path.equals("")) {
      output.writeString(4, this.path);
    }
    if (this.latencyMillis != 0L) {
      output.writeInt64(5, this.latencyMillis);
    }
    if (this.retries != 0L) {
      output.writeInt64(6, this.retries);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(7, this.timestamp);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // computeInt64Size covers both the tag and the varint. A negative int64 takes ten bytes as a
    // varint, so negative values cost the most.
    int size = super.computeSerializedSize();
    if (this.bytesIn != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.bytesIn);
    }
    if (this.bytesOut != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.bytesOut);
    }
    if (!this.host.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.host);
    }
    if (!this.path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.path);
    }
    if (this.latencyMillis != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.latencyMillis);
    }
    if (this.retries != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.retries);
    }
    if (this.timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.timestamp);
    }
    return size;
  }

  @Override
  public Settings2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.bytesIn = input.readInt64();
          break;
        }
        case 16: {
          this.bytesOut = input.readInt64();
          break;
        }
        // Tags 26 and 34 carry wire type 2, the length-prefixed string form, for fields 3 and 4;
        // the other cases use varint type 0.
        case 26: {
          this.host = input.readString();
          break;
        }
        case 34: {
          this.path = input.readString();
          break;
        }
        case 40: {
          this.latencyMillis = input.readInt64();
          break;
        }
        case 48: {
          this.retries = input.readInt64();
          break;
        }
        case 56: {
          this.timestamp = input.readInt64();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
