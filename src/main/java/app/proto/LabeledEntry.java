/*
 * Carries an index and a version as unsigned 32-bit varints and a name and a description as
 * strings, in fields 1 to 4. It also offers one shared empty array for callers needing an empty
 * list of entries; zero numbers and empty strings are not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LabeledEntry extends MessageNano {

  // 字段
  public int index;
  public String name;
  public int version;
  public String description;

  public LabeledEntry() { reset(); }

  public LabeledEntry reset() {
    index = 0;
    // Strings start as "" rather than null; size and write call equals on them, so they must stay
    // non-null.
    name = "";
    version = 0;
    description = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (index != 0) size += CodedOutputByteBufferNano.computeUInt32Size(1, index);
    if (!name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, name);
    if (version != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, version);
    if (!description.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, description);
    return size;
  }

  @Override
  public LabeledEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
      switch (tag) {
        // readUInt32 keeps the raw 32 bits, so wire values above 2147483647 show up as negative
        // Java ints.
        case 8: index = input.readUInt32(); break;
        case 18: name = input.readString(); break;
        case 24: version = input.readUInt32(); break;
        case 34: description = input.readString(); break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) return this;
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (index != 0) output.writeUInt32(1, index);
    if (!name.equals("")) output.writeString(2, name);
    if (version != 0) output.writeUInt32(3, version);
    if (!description.equals("")) output.writeString(4, description);
    super.writeTo(output);
  }
  /** 空列表的缓存实例 */
  private static volatile LabeledEntry[] cachedArray;

  /**
   * 返回空列表数组实例。
   */
  public static LabeledEntry[] emptyArray() {
    // Double-checked lazy creation: the volatile field lets later callers skip the lock, and the
    // second null test inside the lock stops two threads from both allocating. The one zero-length
    // array is shared, which is harmless because it holds no elements.
    if (cachedArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedArray == null) cachedArray = new LabeledEntry[0];
      }
    }
    return cachedArray;
  }
}
