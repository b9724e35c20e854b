/*
 * Holds a single level whose default is 1 rather than 0, sent as field 1 with varint tag 8.
 * Because 1 is the default, it is omitted when writing and restored by reset before reading. So a
 * message with level 1 serializes to zero bytes and parses back as 1.
 */
package app.proto;

public final class Level extends com.google.protobuf.nano.MessageNano {
	public int level;

	public Level() {
		reset();
	}

	public Level reset() {
		level = 1;
		cachedSize = -1;
		return this;
	}

	public Level mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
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
			int value = input.readInt32();
			// values outside the known range 1..4 are ignored
			if (value == 1 || value == 2 || value == 3 || value == 4) {
				level = value;
			}
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// This check must use the same default of 1 as writeTo, or the cached size would disagree
		// with the bytes written.
		if (level != 1) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, level);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (level != 1) {
			output.writeInt32(1, level);
		}
		super.writeTo(output);
	}
}
