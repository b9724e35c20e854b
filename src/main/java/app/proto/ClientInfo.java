/*
 * Holds nine client fields as a protocol buffer nano message and converts them to and from the
 * wire format. writeTo and computeSerializedSize test the same conditions in the same order, so
 * the reported size matches the bytes written. Both skip strings equal to "" and longs equal to 0.
 * mergeFrom reads tags until the input ends and overwrites only the fields that appear, so calling
 * reset first is what gives a clean parse into a reused instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ClientInfo extends MessageNano {
  public String label;
  public long sequence;
  public String path;
  public String host;
  public String region;
  public String token;
  public String agent;
  public String locale;
  public long expiry;

  public ClientInfo() {
    reset();
  }

  /**
   * Restores every field default and sets cachedSize to -1, so a serialized size cached before the
   * change is not reused.
   */
  public ClientInfo reset() {
    label = "";
    sequence = 0L;
    path = "";
    host = "";
    region = "";
    token = "";
    agent = "";
    locale = "";
    expiry = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A field left at its default costs no bytes, and a reader that never sees tag 10 keeps label
    // at "", so the round trip still gives the same value.
    if (!label.equals("")) {
      output.writeString(1, label);
    }
    if (sequence != 0L) {
      output.writeInt64(2, sequence);
    }
    if (!path.equals("")) {
      output.writeString(3, path);
    }
    if (!host.equals("")) {
      output.writeString(4, host);
    }
    if (!region.equals("")) {
      output.writeString(5, region);
    }
    if (!token.equals("")) {
      output.writeString(6, token);
    }
    if (!agent.equals("")) {
      output.writeString(7, agent);
    }
    if (!locale.equals("")) {
      output.writeString(8, locale);
    }
    if (expiry != 0L) {
      output.writeInt64(9, expiry);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: with only sequence = 300 set, tag 16 takes one byte and 300 is a two-byte varint,
    // so the size is 3.
    if (!label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, label);
    }
    if (sequence != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, sequence);
    }
    if (!path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, path);
    }
    if (!host.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, host);
    }
    if (!region.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, region);
    }
    if (!token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, token);
    }
    if (!agent.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, agent);
    }
    if (!locale.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, locale);
    }
    if (expiry != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, expiry);
    }
    return size;
  }

  @Override
  public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
      // length-delimited, 16 is field 2 varint, and so on up to 72 for field 9 varint.
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of the input, so parsing stops and returns the message as filled so
        // far.
        case 0:
          return this;
        case 10:
        {
          label = input.readString();
          continue;
        }
        case 16:
        {
          sequence = input.readInt64();
          continue;
        }
        case 26:
        {
          path = input.readString();
          continue;
        }
        case 34:
        {
          host = input.readString();
          continue;
        }
        case 42:
        {
          region = input.readString();
          continue;
        }
        case 50:
        {
          token = input.readString();
          continue;
        }
        case 58:
        {
          agent = input.readString();
          continue;
        }
        case 66:
        {
          locale = input.readString();
          continue;
        }
        case 72:
        {
          expiry = input.readInt64();
          continue;
        }
        default:
        {
          // Tags with no case here are skipped; parseUnknownField returns false on an end-group
          // tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }
}
