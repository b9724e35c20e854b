/*
 * Wraps one signed 64-bit value as field 1 using zigzag encoding, so small negative numbers stay
 * short on the wire. A zero value is neither counted nor written. A missing field leaves the value
 * at its cleared zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SInt64Message2 extends MessageNano {

	public long value;

	public SInt64Message2() {
		clear();
	}

	public SInt64Message2 clear() {
		this.value = 0L;
		this.cachedSize = -1;
		return this;
	}

	public SInt64Message2 mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8: {
				// Zigzag maps -1 to 1, 1 to 2 and -2 to 3 before varint encoding.
				// computeSInt64Size must use the same scheme as writeSInt64.
				this.value = input.readSInt64();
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
		if (this.value != 0L) {
			size += CodedOutputByteBufferNano.computeSInt64Size(1, this.value);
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
			output.writeSInt64(1, this.value);
		}
		super.writeTo(output);
	}
}
