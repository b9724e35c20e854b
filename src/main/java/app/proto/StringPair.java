/*
 * Carries a key and a value string as fields 1 and 2 of a protobuf nano message. Empty strings are
 * treated as unset: they are neither counted nor written, and a field absent from the input stays
 * empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class StringPair extends MessageNano {
  public String key;
  public String value;

  public StringPair() {
    clear();
  }

  public StringPair clear() {
    key = "";
    value = "";
    cachedSize = -1;
    return this;
  }

  public StringPair parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type; a repeated key
        // overwrites the earlier one.
        case 10: key = input.readString(); break;
        case 18: value = input.readString(); break;
        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
      }
    }
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // key and value must be non-null, because equals is called on them here and again in writeTo;
    // the size includes each string's tag and length prefix.
    if (!key.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, key);
    if (!value.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, value);
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!key.equals("")) output.writeString(1, key);
    if (!value.equals("")) output.writeString(2, value);
    super.writeTo(output);
  }
}
