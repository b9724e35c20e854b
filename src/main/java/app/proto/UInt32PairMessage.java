/*
 * Carries two unsigned 32-bit values as fields 1 and 2, with tags 8 and 16. Each is read on its
 * own, so a later occurrence of the same field overwrites an earlier one. Each is written only
 * when it is nonzero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class UInt32PairMessage extends MessageNano {

	public int first;
	public int second;

	public UInt32PairMessage() {
		clear();
	}

	/**
	 * Both fields reset to zero, the value that writeTo treats as absent.
	 */
	public UInt32PairMessage clear() {
		this.first = 0;
		this.second = 0;
		this.cachedSize = -1;
		return this;
	}

	public UInt32PairMessage mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8: {
				this.first = input.readUInt32();
				break;
			}
			case 16: {
				this.second = input.readUInt32();
				break;
			}
			default: {
				// Unknown fields are skipped and parsing continues. A false result, such as an
				// end-group tag, ends this message early.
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
		// Sizing and writing test each field the same way, so the cached size matches the bytes.
		if (this.first != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(1, this.first);
		}
		if (this.second != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.second);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.first != 0) {
			output.writeUInt32(1, this.first);
		}
		if (this.second != 0) {
			output.writeUInt32(2, this.second);
		}
		super.writeTo(output);
	}
}
