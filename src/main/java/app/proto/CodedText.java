/*
 * Carries an unsigned 32-bit code (field 1, tag 8) and a text string (field 2, tag 18), both left
 * off the wire when they hold their defaults. emptyArray hands out one shared zero-length array
 * for callers that need an empty CodedText list.
 */
package app.proto;

public final class CodedText extends com.google.protobuf.nano.MessageNano {
	private static volatile CodedText[] cachedEmpty;
	public int code;
	public String text;

	public CodedText() {
		reset();
	}

	public static CodedText[] emptyArray() {
		// Double-checked lazy creation. The volatile field lets the unlocked first read see a
		// fully built array, and the second null check inside the lock keeps two threads from each
		// creating one.
		if (cachedEmpty == null) {
			synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
				if (cachedEmpty == null) {
					cachedEmpty = new CodedText[0];
				}
			}
		}
		return cachedEmpty;
	}

	public CodedText reset() {
		code = 0;
		text = "";
		cachedSize = -1;
		return this;
	}

	public CodedText mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// A tag other than 8 is tested against 18 for text; anything else goes to
			// parseUnknownField.
			if (tag != 8) {
				if (tag != 18) {
					if (com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
						continue;
					}
					return this;
				}
				text = input.readString();
				continue;
			}
			code = input.readUInt32();
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (code != 0) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, code);
		}
		if (!text.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, text);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (code != 0) {
			output.writeUInt32(1, code);
		}
		if (!text.equals("")) {
			output.writeString(2, text);
		}
		super.writeTo(output);
	}
}
