/*
 * Holds a 64-bit timestamp and a boolean as a protobuf nano message. parseFields, which mergeFrom
 * also calls, reads tagged fields into the public fields until the input ends.
 * computeSerializedSize and writeTo both skip any field still at the default that clear sets, so
 * the two must stay in step. A field left out on the wire reads back as that default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Flag4 extends MessageNano {
  public long timestamp;
  public boolean enabled;

  /**
   * Builds one shared zero-length array on first call, using double-checked locking on the
   * library's lazy-init lock; the volatile field makes the published array visible to other
   * threads.
   */
  public static Flag4[] emptyArray() {
    if (emptyArrayCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArrayCache == null) emptyArrayCache = new Flag4[0];
      }
    }
    return emptyArrayCache;
  }
  private static volatile Flag4[] emptyArrayCache;

  public Flag4() {
    clear();
  }

  public Flag4 clear() {
    timestamp = 0L;
    enabled = false;
    // -1 marks the cached size as stale, so the next size query recomputes it instead of reusing
    // an old length.
    cachedSize = -1;
    return this;
  }

  public Flag4 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // Tag 8 is field 1 with the varint wire type and 16 is field 2; a repeated tag simply
        // overwrites the earlier value.
        case 8: timestamp = input.readInt64(); break;
        case 16: enabled = input.readBool(); break;
        // A false result from the skip stops the parse and returns the message as read so far.
        default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
      }
    }
  }

  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A negative timestamp is sign-extended to a ten-byte varint, so only zero saves space here.
    if (timestamp != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
    if (enabled) size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
    return size;
  }

  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException { return parseFields(input); }

  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (timestamp != 0L) output.writeInt64(1, timestamp);
    if (enabled) output.writeBool(2, enabled);
    super.writeTo(output);
  }
}
