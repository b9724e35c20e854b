/*
 * Holds one signed 64-bit amount as field 1, varint-encoded with tag 8. An amount of 0 is neither
 * counted nor written, so it encodes as an empty message and reads back as 0 through reset.
 */
package app.proto;

public final class AmountMessage extends com.google.protobuf.nano.MessageNano {
	public long amount;

	public AmountMessage() {
		reset();
	}

	public AmountMessage reset() {
		amount = 0L;
		cachedSize = -1;
		return this;
	}

	public AmountMessage mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			if (tag != 8) {
				if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
					continue;
				}
				return this;
			}
			// A repeated tag 8 overwrites the earlier value, so the last amount in the input wins.
			amount = input.readInt64();
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (amount != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, amount);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (amount != 0L) {
			output.writeInt64(1, amount);
		}
		super.writeTo(output);
	}
}
