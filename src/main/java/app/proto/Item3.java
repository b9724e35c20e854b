/*
 * Carries an integer priority and a text label as a protobuf nano message. It parses tagged fields
 * into the public fields and writes back only the fields that differ from the defaults set in
 * clear. A field that is absent on the wire comes back as 0 or the empty string.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Item3 extends MessageNano {
  /**
   * The eager constant means every caller of getEmptyArray receives the same zero-length instance.
   */
  private static final Item3[] EMPTY_ARRAY = new Item3[0];

  public static Item3[] getEmptyArray() {
    return EMPTY_ARRAY;
  }

  public int priority;
  public String label;

  public Item3() {
    clear();
  }

  public Item3 clear() {
    priority = 0;
    label = "";
    cachedSize = -1;
    return this;
  }

  public Item3 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // Zigzag decoding maps -1 to wire value 1 and 1 to 2, so small negative priorities fit in
        // one byte rather than ten.
        case 8: priority = input.readSInt32(); break;
        // Tag 18 is field 2 with the length-delimited wire type.
        case 18: label = input.readString(); break;
        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
      }
    }
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (priority != 0) size += CodedOutputByteBufferNano.computeSInt32Size(1, priority);
    // label must be non-null here, or equals throws NullPointerException; writeTo applies the same
    // test, so the size matches the bytes written.
    if (!label.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, label);
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (priority != 0) output.writeSInt32(1, priority);
    if (!label.equals("")) output.writeString(2, label);
    super.writeTo(output);
  }
}
