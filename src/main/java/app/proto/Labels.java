/*
 * Carries four optional strings as length-delimited protobuf fields 1 to 4. mergeFields overwrites
 * a string only when its tag appears. writeTo and computeSerializedSize skip empty strings in the
 * same order, so the cached size equals the written length.
 */
package app.proto;

public final class Labels extends com.google.protobuf.nano.MessageNano {
	public String first;
	public String second;
	public String third;
	public String fourth;

	public Labels() {
		reset();
	}

	public Labels reset() {
		first = "";
		second = "";
		third = "";
		fourth = "";
		cachedSize = -1;
		return this;
	}

	public Labels mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				// Tag 10 is (1 << 3) | 2, field 1 with wire type 2; each later field adds 8,
				// giving 18, 26 and 34.
				case 10:
					first = input.readString();
					continue;
				case 18:
					second = input.readString();
					continue;
				case 26:
					third = input.readString();
					continue;
				case 34:
					fourth = input.readString();
					continue;
				default:
					// parseUnknownField skips the unknown field and returns false only for an
					// end-group tag, which stops parsing here.
					if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					continue;
			}
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// An empty string is the default and is never written, so after a round trip it cannot be
		// told apart from an absent field.
		if (!first.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, first);
		}
		if (!second.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, second);
		}
		if (!third.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, third);
		}
		if (!fourth.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, fourth);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (!first.equals("")) {
			output.writeString(1, first);
		}
		if (!second.equals("")) {
			output.writeString(2, second);
		}
		if (!third.equals("")) {
			output.writeString(3, third);
		}
		if (!fourth.equals("")) {
			output.writeString(4, fourth);
		}
		super.writeTo(output);
	}
}
