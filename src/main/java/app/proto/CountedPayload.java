/*
 * Pairs an optional Payload (field 1, length-delimited) with an unsigned 32-bit count (field 2,
 * varint, tag 16). A repeated header merges into one Payload instance. A count of 0 is left off
 * the wire, so a zero count and a missing one read back the same.
 */
package app.proto;

public final class CountedPayload extends com.google.protobuf.nano.MessageNano {
	public Payload header;
	public int count;

	public CountedPayload() {
		reset();
	}

	public CountedPayload reset() {
		header = null;
		count = 0;
		cachedSize = -1;
		return this;
	}

	public CountedPayload mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			if (tag == 10) {
				if (header == null) {
					header = new Payload();
				}
				input.readMessage(header);
				continue;
			}
			if (tag != 16) {
				if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
					continue;
				}
				return this;
			}
			// readUInt32 stores into a Java int, so counts above 2147483647 appear negative here,
			// yet writeUInt32 writes them back as the same unsigned value.
			count = input.readUInt32();
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (header != null) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, header);
		}
		if (count != 0) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, count);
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
		if (count != 0) {
			output.writeUInt32(2, count);
		}
		super.writeTo(output);
	}
}
