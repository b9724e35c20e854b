/*
 * Carries a nested CounterMessage4 header plus eight signed 64-bit counters and three strings
 * (host, region, tag) in fields 1 to 12. computeSerializedSize and writeTo check the same fields
 * in the same order with the same default tests, so an unset header, zero counters and empty
 * strings cost nothing on the wire. mergeFrom maps each tag back to its field and skips the rest.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Metrics4 extends MessageNano {

  // 字段
  public CounterMessage4 header;
  public long bytesIn;
  public long bytesOut;
  public long packets;
  public long drops;
  public String host;
  public String region;
  public long latency;
  public long retries;
  public long sequence;
  public long checksum;
  public String tag;

  public Metrics4() { reset(); }

  public Metrics4 reset() {
    // The header starts null so it is omitted until set or parsed, while strings start as "" since
    // size and write call equals on them.
    header = null;
    bytesIn = 0L;
    bytesOut = 0L;
    packets = 0L;
    drops = 0L;
    host = "";
    region = "";
    latency = 0L;
    retries = 0L;
    sequence = 0L;
    checksum = 0L;
    tag = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
    if (bytesIn != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, bytesIn);
    if (bytesOut != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, bytesOut);
    if (packets != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, packets);
    if (drops != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, drops);
    if (!host.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, host);
    if (!region.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, region);
    if (latency != 0L) size += CodedOutputByteBufferNano.computeInt64Size(8, latency);
    if (retries != 0L) size += CodedOutputByteBufferNano.computeInt64Size(9, retries);
    if (sequence != 0L) size += CodedOutputByteBufferNano.computeInt64Size(10, sequence);
    if (checksum != 0L) size += CodedOutputByteBufferNano.computeInt64Size(11, checksum);
    if (!tag.equals("")) size += CodedOutputByteBufferNano.computeStringSize(12, tag);
    return size;
  }

  @Override
  public Metrics4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // This local tag shadows the string field of the same name for the whole method, which is why
    // the field is reached as this.tag below.
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        case 10:
          // Created lazily and reused, so a second field 1 merges into the same header rather than
          // replacing it.
          if (header == null) header = new CounterMessage4();
          input.readMessage(header);
          break;
        case 16: bytesIn = input.readInt64(); break;
        case 24: bytesOut = input.readInt64(); break;
        case 32: packets = input.readInt64(); break;
        case 40: drops = input.readInt64(); break;
        case 50: host = input.readString(); break;
        case 58: region = input.readString(); break;
        case 64: latency = input.readInt64(); break;
        case 72: retries = input.readInt64(); break;
        case 80: sequence = input.readInt64(); break;
        case 88: checksum = input.readInt64(); break;
        // Tag 98 is field 12, length-delimited (12 << 3 | 2 = 98); assigning to plain tag here
        // would overwrite the loop variable instead of the field.
        case 98: this.tag = input.readString(); break;
        default:
          // Receives the loop variable, which still holds the wire tag; unknown fields are skipped
          // and not kept.
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (header != null) output.writeMessage(1, header);
    if (bytesIn != 0L) output.writeInt64(2, bytesIn);
    if (bytesOut != 0L) output.writeInt64(3, bytesOut);
    if (packets != 0L) output.writeInt64(4, packets);
    if (drops != 0L) output.writeInt64(5, drops);
    if (!host.equals("")) output.writeString(6, host);
    if (!region.equals("")) output.writeString(7, region);
    if (latency != 0L) output.writeInt64(8, latency);
    if (retries != 0L) output.writeInt64(9, retries);
    if (sequence != 0L) output.writeInt64(10, sequence);
    if (checksum != 0L) output.writeInt64(11, checksum);
    // No local shadows it here, so tag means the string field, written last as field 12.
    if (!tag.equals("")) output.writeString(12, tag);
    super.writeTo(output);
  }
}
