/*
 * Message with an optional NamedValue3 payload (field 1) and a repeated list of Entry8 entries
 * (field 2). readFields reads tags until the end of input, merging into any existing payload and
 * appending each run of entries. computeSerializedSize and writeTo share the same null and empty
 * checks, so the size they compute matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ListContainerMessage extends MessageNano {
   public NamedValue3 payload;
   public Entry8[] entries;

   public ListContainerMessage() {
      this.reset();
   }

   public ListContainerMessage reset() {
      this.payload = null;
      // entries starts as an empty array, not null, so readFields can take its length when
      // appending.
      this.entries = Entry8.emptyArray();
      this.cachedSize = -1;
      return this;
   }

   public ListContainerMessage readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // An existing payload is reused, so a repeated field 1 merges into it.
            if (this.payload == null) {
               this.payload = new NamedValue3();
            }

            input.readMessage(this.payload);
            break;
         case 18:
            // Tag 18 is field 2 with length-delimited wire type; the run of consecutive tag-18
            // entries is counted so the array is resized once. For example, an empty list followed
            // by 4 entries gives 4 slots, filled by three loop passes plus the final read.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.entries == null ? 0 : this.entries.length;
            Entry8[] newArray = new Entry8[i + arrayLength];
            if (i != 0) {
               System.arraycopy(this.entries, 0, newArray, 0, i);
            }

            while(i < newArray.length - 1) {
               newArray[i] = new Entry8();
               input.readMessage(newArray[i]);
               // Consumes the tag of the next entry in the run, which the count above shows is
               // another tag 18.
               input.readTag();
               ++i;
            }

            newArray[i] = new Entry8();
            // The last entry skips readTag so the outer switch sees the tag of whatever field
            // follows.
            input.readMessage(newArray[i]);
            this.entries = newArray;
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

      if (this.entries != null && this.entries.length > 0) {
         for(int i = 0; i < this.entries.length; ++i) {
            Entry8 element = this.entries[i];
            // Null slots are skipped both here and in writeTo.
            if (element != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
         }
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

      if (this.entries != null && this.entries.length > 0) {
         for(int i = 0; i < this.entries.length; ++i) {
            Entry8 element = this.entries[i];
            if (element != null) {
               output.writeMessage(2, element);
            }
         }
      }

      super.writeTo(output);
   }
}
