/*
 * Parses a field-less message by skipping each tag through parseUnknownField until a zero tag
 * marks the end of input or an end-group tag stops the loop. With no writeTo of its own, it
 * serializes nothing.
 */
package app.proto;

public final class EmptyRequest extends com.google.protobuf.nano.MessageNano {
	public EmptyRequest() {
		reset();
	}

	public EmptyRequest reset() {
		cachedSize = -1;
		return this;
	}

	public EmptyRequest mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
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
