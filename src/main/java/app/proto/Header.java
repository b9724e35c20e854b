/*
 * Carries a timestamp and three strings and converts them to and from protocol buffer wire format.
 * computeSerializedSize and writeTo check the same non-default fields in the same order, and
 * readFrom overwrites each field as its tag arrives until input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Header extends MessageNano {
  public long timestamp;
  public String host;
  public String path;
  public String message;
  public Header()
  {
    reset();
  }
  public Header reset()
  {
    timestamp = 0L;
    host = "";
    path = "";
    message = "";
    cachedSize = -1;
    return this;
  }
  @Override
  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (timestamp != 0L) {
      // int64 is a plain varint, so a negative timestamp takes ten bytes, and zero is not written
      // at all.
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
    }
    if (!host.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, host);
    }
    if (!path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, path);
    }
    if (!message.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, message);
    }
    return size;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (timestamp != 0L) {
      output.writeInt64(1, timestamp);
    }
    if (!host.equals("")) {
      output.writeString(2, host);
    }
    if (!path.equals("")) {
      output.writeString(3, path);
    }
    if (!message.equals("")) {
      output.writeString(4, message);
    }
    super.writeTo(output);
  }
  
  public Header readFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0: 
        return this;
      // Tags 8, 18, 26 and 34 are fields 1 to 4; the low three bits give wire type 0 for the
      // varint and 2 for the strings.
      case 8: 
        timestamp = input.readInt64();
        break;
      case 18: 
        host = input.readString();
        break;
      case 26: 
        path = input.readString();
        break;
      case 34: 
        message = input.readString();
        break;
      default: 
        // Unrecognized fields are skipped, and a false result ends the read early.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return readFrom(input);
  }
}
