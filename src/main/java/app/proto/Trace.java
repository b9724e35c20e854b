/*
 * Records one trace entry of two unsigned 64-bit numbers, five strings and an int64 as a protobuf
 * nano message. readFrom assigns each field as its tag arrives, and computeSerializedSize predicts
 * the byte count. writeTo emits the fields in ascending field number. Both of the last two skip
 * zero numbers and empty strings, so those read back as defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Trace
  extends MessageNano
{
  public long count;
  public long id;
  public String host;
  public String label;
  public String path;
  public String tag;
  public long timestamp;
  public String version;
  
  public Trace()
  {
    clear();
  }
  
  /**
   * Strings are reset to empty rather than null because the size and write checks call equals on
   * each of them, which needs a non-null reference.
   */
  public Trace clear()
  {
    this.id = 0L;
    this.label = "";
    this.tag = "";
    this.count = 0L;
    this.host = "";
    this.path = "";
    this.version = "";
    this.timestamp = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.id != 0L) {
      i += CodedOutputByteBufferNano.computeUInt64Size(1, this.id);
    }
    if (!this.label.equals("")) {
      i += CodedOutputByteBufferNano.computeStringSize(2, this.label);
    }
    if (!this.tag.equals("")) {
      i += CodedOutputByteBufferNano.computeStringSize(3, this.tag);
    }
    if (this.count != 0L) {
      i += CodedOutputByteBufferNano.computeUInt64Size(4, this.count);
    }
    if (!this.host.equals("")) {
      i += CodedOutputByteBufferNano.computeStringSize(5, this.host);
    }
    if (!this.path.equals("")) {
      i += CodedOutputByteBufferNano.computeStringSize(6, this.path);
    }
    if (!this.version.equals("")) {
      i += CodedOutputByteBufferNano.computeStringSize(7, this.version);
    }
    if (this.timestamp != 0L) {
      int j = i + CodedOutputByteBufferNano.computeInt64Size(8, this.timestamp);
      i = j;
    }
    return i;
  }
  
  /**
   * Does not clear first, so a field absent from the input keeps whatever value the object already
   * held.
   */
  public Trace readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int i = input.readTag();
      switch (i)
      {
      default: 
        if (!WireFormatNano.parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        this.id = input.readUInt64();
        break;
      // String fields use wire type 2. Tag 18 is (2 << 3) | 2, and tags 26, 42, 50 and 58 are
      // fields 3, 5, 6 and 7. The number fields use wire type 0, as in tags 8, 32 and 64.
      case 18: 
        this.label = input.readString();
        break;
      case 26: 
        this.tag = input.readString();
        break;
      case 32: 
        this.count = input.readUInt64();
        break;
      case 42: 
        this.host = input.readString();
        break;
      case 50: 
        this.path = input.readString();
        break;
      case 58: 
        this.version = input.readString();
        break;
      case 64: 
        this.timestamp = input.readInt64();
        break;
      }
    }
  }
  
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return readFrom(input);
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.id != 0L) {
      output.writeUInt64(1, this.id);
    }
    // Each field is written under the same condition it was counted under in
    // computeSerializedSize; changing one test without the other makes the cached size disagree
    // with the output.
    if (!this.label.equals("")) {
      output.writeString(2, this.label);
    }
    if (!this.tag.equals("")) {
      output.writeString(3, this.tag);
    }
    if (this.count != 0L) {
      output.writeUInt64(4, this.count);
    }
    if (!this.host.equals("")) {
      output.writeString(5, this.host);
    }
    if (!this.path.equals("")) {
      output.writeString(6, this.path);
    }
    if (!this.version.equals("")) {
      output.writeString(7, this.version);
    }
    if (this.timestamp != 0L) {
      output.writeInt64(8, this.timestamp);
    }
    super.writeTo(output);
  }
}
