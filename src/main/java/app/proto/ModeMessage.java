/*
 * Stores one enum-like mode as field 1, defaulting to 1 rather than 0. Reading accepts only values
 * 1 through 4. Writing omits the field when the mode equals its default of 1.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ModeMessage extends MessageNano {

	public int mode;

	public ModeMessage() {
		clear();
	}

	public ModeMessage clear() {
		// The default is 1, matching the value that computeSerializedSize and writeTo treat as
		// absent.
		this.mode = 1;
		this.cachedSize = -1;
		return this;
	}

	public ModeMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8: {
				// Example: reading 7 leaves mode at whatever it held before (1 after clear) rather
				// than storing 7.
				final int value = input.readInt32();
				// Values outside the known range are ignored
				switch (value) {
				case 1:
				case 2:
				case 3:
				case 4: {
					this.mode = value;
				}
				}
				break;
			}
			default: {
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// Checks the same default as writeTo so the computed size matches the bytes written.
		if (this.mode != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.mode != 1) {
			output.writeInt32(1, this.mode);
		}
		super.writeTo(output);
	}
}
