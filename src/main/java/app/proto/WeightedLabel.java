/*
 * Pairs a string label (field 1, tag 10) with an int64 weight (field 2, tag 16). Each value is
 * written only when it differs from its default, the empty string or 0. computeSerializedSize
 * checks the same conditions, so the cached size matches writeTo.
 */
package app.proto;

public final class WeightedLabel extends com.google.protobuf.nano.MessageNano {
	public String label;
	public long weight;

	public WeightedLabel() {
		reset();
	}

	public WeightedLabel reset() {
		label = "";
		weight = 0L;
		cachedSize = -1;
		return this;
	}

	public WeightedLabel mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			if (tag == 10) {
				label = input.readString();
				continue;
			}
			if (tag != 16) {
				if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
					continue;
				}
				return this;
			}
			weight = input.readInt64();
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (!label.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, label);
		}
		if (weight != 0L) {
			// A negative weight encodes as a ten-byte varint plus its one-byte tag, the largest
			// amount this step can add.
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, weight);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (!label.equals("")) {
			output.writeString(1, label);
		}
		if (weight != 0L) {
			output.writeInt64(2, weight);
		}
		super.writeTo(output);
	}
}
