/*
 * Pairs an unsigned code with a string name, written as fields 1 and 2 only when they are
 * non-default, and offers a lazily created zero-length array through emptyArray.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NamedEntry extends MessageNano {
  /**
   * volatile makes the fully built array visible to threads that read it without taking the lock.
   */
  private static volatile NamedEntry[] _emptyArray;
  public static NamedEntry[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second null test inside the lock stops two threads that both saw null from each
      // creating an array; a zero-length array has no elements to change, so every caller can
      // share this one instance.
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NamedEntry[0];
        }
      }
    }
    return _emptyArray;
  }

  public int code;
  public String name;

  public NamedEntry() {
    clear();
  }

  public NamedEntry clear() {
    code = 0;
    name = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (code != 0) {
      // code is an int sent as unsigned, so a negative code takes five value bytes and reads back
      // as the same int.
      output.writeUInt32(1, code);
    }
    if (!this.name.equals("")) {
      output.writeString(2, name);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (code != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(1, code);
    }
    // An empty name is omitted here exactly as in writeTo, keeping the size equal to the bytes
    // written.
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name);
    }
    return size;
  }

  @Override
  public NamedEntry mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          code = input.readUInt32();
          break;
        }
        case 18: {
          name = input.readString();
          break;
        }
      }
    }
  }
}
