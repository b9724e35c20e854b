/*
 * Wraps an optional Payload as field 1 and a repeated AvatarFrameData list as field 2. Parsing
 * merges a repeated header into one Payload and appends each run of field-2 entries to items, so
 * reading twice accumulates elements. Serialization writes the header, then every non-null item,
 * and computeSerializedSize counts exactly those entries.
 */
package app.proto;

public final class AvatarFrameList extends com.google.protobuf.nano.MessageNano {
	public Payload header;
	public AvatarFrameData[] items;

	public AvatarFrameList() {
		reset();
	}

	public AvatarFrameList reset() {
		header = null;
		items = AvatarFrameData.emptyArray();
		cachedSize = -1;
		return this;
	}

	public AvatarFrameList mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			if (tag == 10) {
				// A second header tag reuses the existing Payload, so its fields merge instead of
				// replacing the object.
				if (header == null) {
					header = new Payload();
				}
				input.readMessage(header);
				continue;
			}
			if (tag != 18) {
				if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
					continue;
				}
				return this;
			}
			// The count covers the current tag plus the consecutive tag-18 entries after it. For
			// example, with 2 items stored and 3 on the wire, newItems has length 5 and the loop
			// fills slots 2 and 3.
			int repeatedCount = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
			int index = items == null ? 0 : items.length;
			AvatarFrameData[] newItems = new AvatarFrameData[index + repeatedCount];
			if (index != 0) {
				System.arraycopy(items, 0, newItems, 0, index);
			}
			while (index < newItems.length - 1) {
				newItems[index] = new AvatarFrameData();
				input.readMessage(newItems[index]);
				// Consumes the tag of the next entry in the run. The last entry is read after the
				// loop without this call, so the outer readTag sees the field that follows.
				input.readTag();
				index++;
			}
			newItems[index] = new AvatarFrameData();
			input.readMessage(newItems[index]);
			items = newItems;
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (header != null) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, header);
		}
		if (items != null && items.length > 0) {
			for (int index = 0; index < items.length; index++) {
				AvatarFrameData item = items[index];
				if (item != null) {
					size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, item);
				}
			}
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (header != null) {
			output.writeMessage(1, header);
		}
		if (items != null && items.length > 0) {
			for (int index = 0; index < items.length; index++) {
				AvatarFrameData item = items[index];
				if (item != null) {
					output.writeMessage(2, item);
				}
			}
		}
		super.writeTo(output);
	}
}
