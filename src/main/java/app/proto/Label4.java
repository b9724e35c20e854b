/*
 * Holds a text string and two 64-bit numbers, weight and priority, as nano protocol buffer fields
 * 1 to 3. It also offers a shared zero-length array to serve as the default value of repeated
 * Label4 fields. Empty text and zero numbers are omitted on write and add nothing to the size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Label4 extends MessageNano {
  /**
   * The volatile modifier makes the array written inside the synchronized block visible to threads
   * that read it on the unlocked fast path.
   */
  private static volatile Label4[] cachedEmptyArray;
  public static Label4[] emptyArray() {
    // This is double-checked locking: the second test inside the lock stops two threads that both
    // saw null from each creating an array, so every caller gets the same instance.
    if (cachedEmptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmptyArray == null) {
          cachedEmptyArray = new Label4[0];
        }
      }
    }
    return cachedEmptyArray;
  }

  public String text;
  public long weight;
  public long priority;

  public Label4() {
    clear();
  }

  public Label4 clear() {
    text = "";
    weight = 0L;
    priority = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.text.equals("")) {
      output.writeString(1, this.text);
    }
    if (this.weight != 0L) {
      output.writeInt64(2, this.weight);
    }
    if (this.priority != 0L) {
      output.writeInt64(3, this.priority);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.text.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
    }
    if (this.weight != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.weight);
    }
    if (this.priority != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.priority);
    }
    return size;
  }

  @Override
  public Label4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 as a length-delimited string, while tags 16 and 24 are varint fields 2
        // and 3.
        case 10: {
          this.text = input.readString();
          break;
        }
        case 16: {
          this.weight = input.readInt64();
          break;
        }
        case 24: {
          this.priority = input.readInt64();
          break;
        }
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
