/*
 * A protocol-buffer nano message with ten fields numbered 1 to 10: six int64 fields (id, size,
 * created, updated, accessed, expires) and four strings (name, url, kind, tag). reset puts every
 * field at its zero value. writeTo and computeSerializedSize each skip any field still at that
 * value, so the two must test the same conditions in the same order. mergeFrom reads tags until
 * the input ends, and a field that appears again replaces the earlier value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Account extends MessageNano {
  public long id;
  public String name;
  public String url;
  public long size;
  public String kind;
  public String tag;
  public long created;
  public long updated;
  public long accessed;
  public long expires;

  public Account() {
    reset();
  }
  public Account reset() {
    id = 0L;
    name = "";
    url = "";
    size = 0L;
    kind = "";
    tag = "";
    created = 0L;
    updated = 0L;
    accessed = 0L;
    expires = 0L;
    // -1 marks the serialized size as not computed, so the base class recomputes it instead of
    // reusing a count taken before the fields were reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A zero field is left off the wire and comes back as zero on a reader that has run reset. A
    // negative id is still written, and it takes ten varint bytes.
    if (this.id != 0L) {
      output.writeInt64(1, this.id);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (!this.url.equals("")) {
      output.writeString(3, this.url);
    }
    if (this.size != 0L) {
      output.writeInt64(4, this.size);
    }
    if (!this.kind.equals("")) {
      output.writeString(5, this.kind);
    }
    if (!this.tag.equals("")) {
      output.writeString(6, this.tag);
    }
    if (this.created != 0L) {
      output.writeInt64(7, this.created);
    }
    if (this.updated != 0L) {
      output.writeInt64(8, this.updated);
    }
    if (this.accessed != 0L) {
      output.writeInt64(9, this.accessed);
    }
    if (this.expires != 0L) {
      output.writeInt64(10, this.expires);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // This local size hides the field of the same name, which is why the field is read as
    // this.size below.
    int size = super.computeSerializedSize();
    if (this.id != 0L) {
      // For id 300 this adds 3: one tag byte for field 1 and two varint bytes for 300.
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (!this.url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
    }
    if (this.size != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.size);
    }
    if (!this.kind.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.kind);
    }
    if (!this.tag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.tag);
    }
    if (this.created != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.created);
    }
    if (this.updated != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.updated);
    }
    if (this.accessed != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.accessed);
    }
    if (this.expires != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.expires);
    }
    return size;
  }

  @Override
  public Account mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is the field number times 8 plus the wire type, so 8 is field 1 as a varint and
      // 18 is field 2 length-delimited. readTag gives 0 at the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Tags for other fields are skipped. A false return, as at an end-group tag, stops the
          // parse and keeps what was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.id = input.readInt64();
          break;
        }
        case 18: {
          this.name = input.readString();
          break;
        }
        case 26: {
          this.url = input.readString();
          break;
        }
        case 32: {
          this.size = input.readInt64();
          break;
        }
        case 42: {
          this.kind = input.readString();
          break;
        }
        case 50: {
          // Here this.tag is the string field, while the bare tag is the local wire tag read
          // above.
          this.tag = input.readString();
          break;
        }
        case 56: {
          this.created = input.readInt64();
          break;
        }
        case 64: {
          this.updated = input.readInt64();
          break;
        }
        case 72: {
          this.accessed = input.readInt64();
          break;
        }
        case 80: {
          this.expires = input.readInt64();
          break;
        }
      }
    }
  }
}
