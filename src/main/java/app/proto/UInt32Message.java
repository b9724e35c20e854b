/*
 * Wraps one unsigned 32-bit value as field 1 with tag 8, a varint. Zero is the default and is
 * omitted on write, so an all-zero message serializes to no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class UInt32Message extends MessageNano {

	public int value;

	public UInt32Message() {
		clear();
	}

	public UInt32Message clear() {
		this.value = 0;
		this.cachedSize = -1;
		return this;
	}

	public UInt32Message mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8: {
				// The unsigned value is kept in a signed int. For example, 4294967295 on the wire
				// reads back as -1.
				this.value = input.readUInt32();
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
		// Size and write share the zero test, so computeSerializedSize matches writeTo.
		if (this.value != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(1, this.value);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.value != 0) {
			output.writeUInt32(1, this.value);
		}
		super.writeTo(output);
	}
}
