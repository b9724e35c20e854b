/*
 * Carries an optional IndexMessage2 header and a repeated list of Item4 entries as fields 1 and 2.
 * Parsing appends entries rather than replacing the list, growing the array once per run of
 * consecutive field-2 tags. Writing emits the header, then each non-null item in array order.
 * computeSerializedSize counts the same items, so null slots are left out of both.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemListHolder extends MessageNano {

	public IndexMessage2 header;
	public Item4[] items;

	public ItemListHolder() {
		clear();
	}

	public ItemListHolder clear() {
		this.header = null;
		// Starts as an empty array rather than null, though the size and write loops also accept
		// null.
		this.items = Item4.emptyArray();
		this.cachedSize = -1;
		return this;
	}

	public ItemListHolder mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 10: {
				if (this.header == null) {
					this.header = new IndexMessage2();
				}
				input.readMessage(this.header);
				break;
			}
			case 18: {
				// Appends the run of consecutive repeated entries to the existing array
				final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
				final int currentLength = (this.items == null) ? 0 : this.items.length;
				// Example: with 2 items held and a run of 3 entries, the new array has 5 slots.
				// Slots 2 and 3 are read with their trailing tag, and slot 4 is read last.
				final Item4[] newArray = new Item4[currentLength + arrayLength];
				if (currentLength != 0) {
					System.arraycopy(this.items, 0, newArray, 0, currentLength);
				}
				for (int i = currentLength; i < newArray.length - 1; ++i) {
					newArray[i] = new Item4();
					input.readMessage(newArray[i]);
					// Consumes the next entry's tag so the following readMessage starts at its
					// body.
					input.readTag();
				}
				newArray[newArray.length - 1] = new Item4();
				// The last entry is read without consuming the tag after it, which the outer loop
				// then reads as the next field.
				input.readMessage(newArray[newArray.length - 1]);
				this.items = newArray;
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

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.header != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
		}
		if (this.items != null && this.items.length > 0) {
			for (int i = 0; i < this.items.length; ++i) {
				final Item4 element = this.items[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(2, element);
				}
			}
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.header != null) {
			output.writeMessage(1, this.header);
		}
		if (this.items != null && this.items.length > 0) {
			for (int i = 0; i < this.items.length; ++i) {
				final Item4 element = this.items[i];
				if (element != null) {
					output.writeMessage(2, element);
				}
			}
		}
		super.writeTo(output);
	}
}
