/*
 * Groups an optional Interval2 with a signed 64-bit timestamp and an unsigned 32-bit count as
 * fields 1 to 3. Parsing merges interval bytes into any existing Interval2 and overwrites the
 * scalars that appear. Writing and size computation both skip a null interval and zero scalars, in
 * the same field order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SessionInfo extends MessageNano {

	public Interval2 interval;
	public long timestamp;
	public int count;

	public SessionInfo() {
		clear();
	}

	public SessionInfo clear() {
		this.interval = null;
		this.timestamp = 0L;
		this.count = 0;
		this.cachedSize = -1;
		return this;
	}

	public SessionInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 10: {
				// Creating the interval lazily means it stays null, and is not written, unless
				// field 1 appeared in the input.
				if (this.interval == null) {
					this.interval = new Interval2();
				}
				input.readMessage(this.interval);
				break;
			}
			case 16: {
				// Uses plain int64 encoding: unlike zigzag, a negative timestamp takes ten bytes
				// on the wire.
				this.timestamp = input.readInt64();
				break;
			}
			case 24: {
				// The count is unsigned on the wire, so values above 2147483647 show as negative
				// ints.
				this.count = input.readUInt32();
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
		if (this.interval != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.interval);
		}
		if (this.timestamp != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
		}
		if (this.count != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.count);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.interval != null) {
			output.writeMessage(1, this.interval);
		}
		if (this.timestamp != 0L) {
			output.writeInt64(2, this.timestamp);
		}
		if (this.count != 0) {
			output.writeUInt32(3, this.count);
		}
		super.writeTo(output);
	}
}
