/*
 * Defines a message with no fields. mergeFields skips every tag it meets until the input ends or
 * an end-group tag stops it. With no writeTo of its own, it serializes nothing beyond what the
 * base class emits.
 */
package app.proto;

public final class EmptyMessage extends com.google.protobuf.nano.MessageNano {
	public EmptyMessage() {
		reset();
	}

	public EmptyMessage reset() {
		cachedSize = -1;
		return this;
	}

	public EmptyMessage mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		int tag;
		do {
			tag = input.readTag();
			if (tag == 0) {
				return this;
			}
		} while (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag));
		return this;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}
}
