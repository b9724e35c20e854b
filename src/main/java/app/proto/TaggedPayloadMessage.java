/*
 * Bundles an optional NamedValue3 payload (field 1), an unsigned 64-bit sequence (field 2) and a
 * string label (field 3). readFields creates the payload on first sight and merges into it, and it
 * overwrites the scalars as they appear. computeSerializedSize and writeTo check null, zero and
 * empty in the same order so the size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TaggedPayloadMessage extends MessageNano {
   public NamedValue3 payload;
   public long sequence;
   public String label;

   public TaggedPayloadMessage() {
      this.reset();
   }

   public TaggedPayloadMessage reset() {
      this.payload = null;
      this.sequence = 0L;
      this.label = "";
      this.cachedSize = -1;
      return this;
   }

   public TaggedPayloadMessage readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // Reusing an existing payload makes a repeated field 1, or a mergeFrom call, merge
            // into one object.
            if (this.payload == null) {
               this.payload = new NamedValue3();
            }

            input.readMessage(this.payload);
            break;
         case 16:
            // readUInt64 returns a Java long, so values at or above 2^63 appear negative and must
            // be compared as unsigned.
            this.sequence = input.readUInt64();
            break;
         case 26:
            // Tag 26 is field 3 with length-delimited wire type; a later occurrence replaces the
            // earlier string.
            this.label = input.readString();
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
      if (this.payload != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }

      if (this.sequence != 0L) {
         size += CodedOutputByteBufferNano.computeUInt64Size(2, this.sequence);
      }

      // An empty label is omitted and reads back as the "" set by reset; a null label would throw
      // here.
      if (!this.label.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
      }

      return size;
   }

   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return this.readFields(input);
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
         output.writeMessage(1, this.payload);
      }

      if (this.sequence != 0L) {
         output.writeUInt64(2, this.sequence);
      }

      if (!this.label.equals("")) {
         output.writeString(3, this.label);
      }

      super.writeTo(output);
   }
}
