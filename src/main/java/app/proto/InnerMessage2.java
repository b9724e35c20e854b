/*
 * Holds an enum-like int mode (field 1) and a string name (field 2). Unlike the optional scalars
 * in the sibling messages, mode is always sized and written, even when 0, while an empty name is
 * omitted.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class InnerMessage2 extends MessageNano {
   public int mode;
   public String name;

   public InnerMessage2() {
      this.reset();
   }

   public InnerMessage2 reset() {
      this.mode = 0;
      this.name = "";
      this.cachedSize = -1;
      return this;
   }

   public InnerMessage2 readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            int value = input.readInt32();
            // only the known enum values 0 and 1 are accepted
            switch(value) {
            case 0:
            case 1:
               this.mode = value;
            // A value such as 5 falls through to this break and is dropped, so mode keeps what it
            // already held, which is 0 after reset.
            default:
               break;
            }
            break;
         case 18:
            // Tag 18 is field 2 with length-delimited wire type.
            this.name = input.readString();
            break;
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // mode has no zero check, so it always adds bytes; this must stay in step with the
      // unconditional writeInt32 in writeTo.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      // equals is called directly on name, so name must be non-null whenever the message is sized
      // or written.
      if (!this.name.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.mode);
      if (!this.name.equals("")) {
         output.writeString(2, this.name);
      }

      super.writeTo(output);
   }
}
