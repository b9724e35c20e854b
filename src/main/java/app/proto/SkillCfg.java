/*
 * Holds four string fields and one bounded int32 field as a protobuf message, and emptyArray
 * supplies a shared zero-length array. readFrom parses tags into the fields, computeSerializedSize
 * and writeTo emit only non-default fields in field order, and four getters expose fields under
 * other names.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SkillCfg extends MessageNano {
  /**
   * Built lazily once under the library's lazy-init lock; volatile makes the finished array
   * visible to threads that skip the lock.
   */
  private static volatile SkillCfg[] emptyCache;

  public static SkillCfg[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new SkillCfg[0];
        }
      }
    }
    return emptyCache;
  }

  public String name;
  public String summary;
  public int kind;
  public String owner;
  public String note;

  public SkillCfg() {
    clear();
  }

  public SkillCfg clear() {
    name = "";
    summary = "";
    kind = 0;
    owner = "";
    note = "";
    cachedSize = -1;
    return this;
  }

  public SkillCfg readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // String tags are field × 8 + 2: 10, 18, 34 and 42 for fields 1, 2, 4 and 5.
        case 10: {
          name = input.readString();
          break;
        }
        case 18: {
          summary = input.readString();
          break;
        }
        // Field 3 accepts only 0 to 4; a value such as 7 is consumed and dropped, so kind keeps
        // what it held before.
        case 24: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              kind = value;
              break;
          }
          break;
        }
        case 34: {
          owner = input.readString();
          break;
        }
        case 42: {
          note = input.readString();
          break;
        }
        // Unknown tags are skipped without being stored, so re-serializing this message drops
        // them.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Empty strings and a kind of 0 are skipped here and in writeTo alike, so an instance fresh
    // from clear has size 0.
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, name);
    }
    if (!summary.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, summary);
    }
    if (kind != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
    }
    if (!owner.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, owner);
    }
    if (!note.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, note);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!name.equals("")) {
      output.writeString(1, name);
    }
    if (!summary.equals("")) {
      output.writeString(2, summary);
    }
    if (kind != 0) {
      output.writeInt32(3, kind);
    }
    if (!owner.equals("")) {
      output.writeString(4, owner);
    }
    if (!note.equals("")) {
      output.writeString(5, note);
    }
    super.writeTo(output);
  }

  /** kind under the name its callers use. */
  public int getSkillType() {
    return kind;
  }

  /** summary under the name its callers use. */
  public String getDesc() {
    return summary;
  }

  /** owner under the name its callers use. */
  public String getUnlock() {
    // Returns field 4, the same string writeTo emits under tag 34.
    return owner;
  }

  /** note under the name its callers use. */
  public String getUrl() {
    return note;
  }
}
