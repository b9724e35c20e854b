/*
 * Wraps one unsigned 64-bit value as field 1 with tag 8. A zero value is skipped by both sizing
 * and writing, and parsing leaves it zero when the field is absent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class UInt64Message extends MessageNano {

	public long value;

	public UInt64Message() {
		clear();
	}

	public UInt64Message clear() {
		this.value = 0L;
		this.cachedSize = -1;
		return this;
	}

	public UInt64Message mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8: {
				// The unsigned value is stored in a signed long, so values of 2^63 and above read
				// back negative.
				this.value = input.readUInt64();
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
		// Uses the same zero test as writeTo so the cached size matches the output.
		if (this.value != 0L) {
			size += CodedOutputByteBufferNano.computeUInt64Size(1, this.value);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.value != 0L) {
			output.writeUInt64(1, this.value);
		}
		super.writeTo(output);
	}
}
