/*
 * Wraps one optional CommonHeader as field 1 and skips everything else in the input.
 */
package app.proto;

public final class CommonHeaderHolder extends com.google.protobuf.nano.MessageNano {
	public CommonHeader body;

	public CommonHeaderHolder() {
		reset();
	}

	public CommonHeaderHolder reset() {
		body = null;
		cachedSize = -1;
		return this;
	}

	public CommonHeaderHolder mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// Tag 10 is field 1 with wire type 2; any other tag goes to parseUnknownField, whose
			// false result ends parsing.
			if (tag != 10) {
				if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
					continue;
				}
				return this;
			}
			// The body is created only when absent, so a repeated field-1 tag merges into the same
			// CommonHeader. A null body is simply not written, so an empty holder encodes as zero
			// bytes.
			if (body == null) {
				body = new CommonHeader();
			}
			input.readMessage(body);
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (body != null) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, body);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (body != null) {
			output.writeMessage(1, body);
		}
		super.writeTo(output);
	}
}
